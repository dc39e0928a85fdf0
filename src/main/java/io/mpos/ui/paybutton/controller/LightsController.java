/*
 * Drives a row of indicator buttons from contactless indicator states by turning each state change
 * into timed colour transitions. setState queues transitions on a blocking deque, and a background
 * QueueWatcher started by the constructor takes them off in order. For each one it posts a redraw
 * to the main thread, sleeps for the transition's on time, and then keeps it as the showing
 * transition. When no new transition arrives within the showing transition's idle time, the
 * watcher redraws it, flipping between its on and idle colours. close queues a sentinel that ends
 * the watcher loop.
 */
package io.mpos.ui.paybutton.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import bolts.Task;

import io.mpos.paymentdetails.ContactlessIndicatorState;
import io.mpos.shared.helper.Log;
import io.mpos.ui.R;

import java.io.Closeable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public class LightsController implements Closeable {
    private static final String TAG = "LightsController";

    /**
     * Matched by identity in the watcher loop, so only this instance stops it; its null colour
     * arrays are never drawn.
     */
    private final Transition POISON_PILL = new Transition(0, null, 0, null);

    private static final int GREY = 0xffaabfd2;
    private static final int GREEN = 0xff44e96a;
    private static final int RED = 0xffe94644;

    /**
     * Each array holds one colour per light, in the same order as the button list; applyColours
     * walks the array length, so the list needs at least four buttons.
     */
    private static final Integer[] ALL_OFF = {GREY, GREY, GREY, GREY};
    private static final Integer[] ONE_ON = {GREEN, GREY, GREY, GREY};
    private static final Integer[] TWO_ON = {GREEN, GREEN, GREY, GREY};
    private static final Integer[] THREE_ON = {GREEN, GREEN, GREEN, GREY};
    private static final Integer[] ALL_ON = {GREEN, GREEN, GREEN, GREEN};
    private static final Integer[] ERROR = {GREY, GREY, GREY, RED};
    private static final Integer[] FAILED = {RED, RED, RED, RED};

    /**
     * With an idle time of Long.MAX_VALUE, the first poll in effect blocks until a real transition
     * is queued.
     */
    private static final Transition START = new Transition(0, ALL_OFF, Long.MAX_VALUE, ALL_OFF);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedBlockingDeque<Transition> queue = new LinkedBlockingDeque<Transition>();
    private Context context;

    private ContactlessIndicatorState currentState;

    public LightsController(List<Button> lights, Context context) {
        this.context = context;
        // The watcher runs on a background thread for the controller's life, and the buttons are
        // only touched through the main-thread handler.
        Task.callInBackground(new QueueWatcher(lights));
    }

    private void pause(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the RuntimeException escapes call(), so an
            // interrupt during an on period ends the watcher.
            Thread.currentThread().interrupt();
            throw new RuntimeException("Unhandled thread interrupt");
        }
    }

    private void transition(long onFor, Integer[] onColour, long idleFor, Integer[] idleColour) {
        Transition newTran = new Transition(
                onFor,
                onColour,
                idleFor,
                idleColour);

        queue.add(newTran);
    }

    @Override
    public void close() {
        queue.add(POISON_PILL);
    }

    public void setState(ContactlessIndicatorState state) {
        // An unchanged state is ignored, so repeated calls do not restart an animation that is
        // already running.
        if (state != currentState) {
            this.currentState = state;

            switch (state) {
                case OFF:
                    transition(0, ALL_OFF);
                    break;
                case IDLE:
                    // The on period is drawn first, then after 200 ms this becomes the showing
                    // transition. Each 5000 ms poll timeout then redraws it with the other colour
                    // set, so one light blinks five seconds on and five seconds off.
                    transition(200, ONE_ON, 5000, ALL_OFF);
                    break;
                case WAITING_FOR_CARD:
                    transition(250, ONE_ON);
                    break;
                case COMPLETED:
                    // Queues four transitions: two lights and three lights for 125 ms each, all
                    // lights for 750 ms, then all off, held until the next state.
                    transition(125, TWO_ON, THREE_ON);
                    transition(750, ALL_ON, ALL_OFF);

                    break;
                case ERROR:
                    transition(300, ERROR);
                    break;
                default:
                    Log.e(TAG, "Bad state " + state);
                    transition(100, FAILED);
            }
        }
    }

    /**
     * Each colour set becomes its own transition with matching on and idle colours and no idle
     * timeout. It is held for at least onFor and then until the next queued transition. Calls with
     * a single array, such as the OFF case, also resolve here.
     */
    private void transition(long onFor, Integer[]... states) {
        for (Integer[] state : states) {
            transition(onFor, state, Long.MAX_VALUE, state);
        }
    }


    private static class Transition {
        private static final Map<Integer, String> COLORS = new HashMap<Integer, String>();

        static {
            COLORS.put(GREY, "-");
            COLORS.put(GREEN, "GREEN");
            COLORS.put(RED, "RED");
        }

        final long onFor;
        final Integer[] onColours;
        final long idleFor;
        final Integer[] idleColours;
        /**
         * Flipped by applyColours after every draw, so the next draw of the same transition uses
         * the other colour set.
         */
        boolean on = true;

        Transition(long onFor, Integer[] onColours, long idleFor, Integer[] idleColours) {
            this.onFor = onFor;
            this.onColours = onColours;
            this.idleFor = idleFor;
            this.idleColours = idleColours;
        }


        void changed() {
            this.on = !on;
        }

        Integer[] getColours() {
            return on ? onColours : idleColours;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(onFor);
            sb.append(coloursAsString(onColours));
            // The idle part is printed only when it differs from the on colours.
            if (!Arrays.equals(onColours, idleColours)) {
                sb.append(" (");
                sb.append(idleFor);
                sb.append(coloursAsString(idleColours));
                sb.append(")");
            }
            return sb.toString();

        }

        static StringBuilder coloursAsString(Integer[] colours) {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (Integer x : colours) {
                sb.append(COLORS.get(x));
                sb.append(",");
            }
            sb.deleteCharAt(sb.lastIndexOf(","));
            sb.append("]");

            return sb;

        }
    }

    private class QueueWatcher implements Callable<Object> {
        private final List<Button> lights;

        QueueWatcher(List<Button> lights) {
            this.lights = lights;
        }

        /**
         * Views must be changed on the main thread, so the redraw is posted there and happens
         * asynchronously while the watcher carries on.
         */
        private void changeLights(final Transition tran) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    applyColours(tran);
                }
            });
        }

        private void applyColours(Transition tran) {
            Integer x[] = tran.getColours();

            for (int i = 0; i < x.length; i++) {
                // Any colour other than GREEN or RED is drawn grey.
                if (x[i].equals(GREEN)) {
                    lights.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.nfc_light_green));
                } else if (x[i].equals(RED)) {
                    lights.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.nfc_light_red));
                } else {
                    lights.get(i).setBackground(ContextCompat.getDrawable(context, R.drawable.nfc_light_grey));
                }
            }

            tran.changed();
        }

        @Override
        public Void call() throws InterruptedException {
            Transition showing = START;
            Transition tran;

            while (true) {
                // The last _shown_ transition determines how long its colours are shown for
                tran = queue.poll(showing.idleFor, TimeUnit.MILLISECONDS);

                // On timeout, toggle the lights of the last shown transition
                if (tran == null) {
                    changeLights(showing);
                    continue;
                }

                if (tran == POISON_PILL) {
                    return null;
                }

                changeLights(tran);
                // Holds the watcher so this transition stays visible for onFor before any waiting
                // transition is taken, even when the queue is not empty.
                pause(tran.onFor);

                // Set the displaying transition after the pause
                showing = tran;
            }
        }
    }
}
