package com.cytevik.mpos.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import standin.BackendServer;

/**
 * The host's part of a run under Robolectric: starts the manifest's launcher, lets the main
 * looper's timers run, opens each activity the app starts, plays the Dart side's calls on the
 * Flutter stand-in, and writes what the screen in front shows (a PNG and its visible texts).
 */
public final class AppDriver {
    public static final String ENGINE_ID = "cytevik_engine";
    public static final String BRIDGE = "com.cytevik.mpos/bridge";

    private final BackendServer backend;
    private final File outDir;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private int step;
    private int toastsSeen;

    public AppDriver(BackendServer backend, File outDir) {
        this.backend = backend;
        this.outDir = outDir;
        if (outDir != null) {
            outDir.mkdirs();
        }
    }

    /**
     * A test's start on this backend: the launcher and its first 5 s (the splash opens the host). The engine is the one
     * the application made; a test's tearDown empties FlutterEngineCache so that the next test's application makes its own.
     */
    public static AppDriver startApp(BackendServer backend) {
        AppDriver driver = new AppDriver(backend, null);
        // Material's snackbar queue is a process singleton: a snackbar an earlier test of this JVM left showing, its
        // timeout gone with that test's looper, would hold back this test's snackbars. A new process starts it empty.
        try {
            java.lang.reflect.Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        driver.startLauncher();
        driver.runFor(Duration.ofSeconds(5));
        return driver;
    }

    /** Starts the activity the manifest names as launcher, and follows the screens it opens. */
    public Activity startLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, info.activityInfo.name);
        open(launch);
        return front();
    }

    /** Runs the main looper for this much of the app's time (timers included), opening screens. */
    public void runFor(Duration time) {
        long end = time.toMillis();
        for (long t = 0; t < end; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            followStarted();
        }
    }

    /** Waits in real time (for the backend's answers) while the main looper runs. */
    public void settle(Duration maxWait, DartExecutor.Reply reply) {
        long deadline = System.currentTimeMillis() + maxWait.toMillis();
        int requests = backend == null ? 0 : backend.requests().size();
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            followStarted();
            int now = backend == null ? 0 : backend.requests().size();
            if (now != requests) {
                requests = now;
                quietSince = System.currentTimeMillis();
            }
            boolean answered = reply == null || reply.isAnswered();
            if (answered && System.currentTimeMillis() - quietSince > 600) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Plays one call of the Dart side on the bridge channel, as the Flutter module sends it. */
    public DartExecutor.Reply play(String method, String jsonArguments) {
        Object args = jsonArguments == null || jsonArguments.trim().isEmpty()
                ? null : fromJson(jsonArguments.trim());
        DartExecutor.Reply reply = engine().getDartExecutor().callFromDart(BRIDGE, method, args);
        settle(Duration.ofSeconds(15), reply);
        return reply;
    }

    /**
     * Plays the Dart side's login_response for a manager of center c1 (with these "key":value user fields too),
     * the backend stand-in as the pod's server.
     */
    public DartExecutor.Reply logIn(String userId, String... moreUserFields) {
        return play("login_response", "{\"password\":\"secret\",\"response\":{\"credentials\":"
                + "{\"token_type\":\"bearer\",\"access_token\":\"token-1\",\"refresh_token\":\"refresh-1\","
                + "\"signalr_token\":\"signalr-1\",\"pod_api_url\":\"" + backend.url() + "\",\"user\":{\"id\":\"" + userId
                + "\",\"username\":\"anna\",\"center_id\":\"c1\",\"center_name\":\"Demo\",\"role\":\"Manager\","
                + "\"time_zone_id\":1,\"culture_id\":1,\"currency_id\":148" + (moreUserFields.length == 0 ? ""
                : "," + String.join(",", moreUserFields)) + "}}}}");
    }

    /** Plays the Dart side's launch_appt_v1 and runs the app until the session's load has opened the native home. */
    public Activity openHome() {
        play("launch_appt_v1", "{}");
        waitForHome();
        return front();
    }

    /** Runs the app for up to a minute while the session loads, until the native home is in front. */
    public void waitForHome() {
        for (int i = 0; i < 5 && !(front() instanceof com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity); i++) {
            runFor(Duration.ofSeconds(2));
            settle(Duration.ofSeconds(10), null);
        }
    }

    /** Starts the screen from the activity in front, with these extras, and waits for its requests' answers. */
    public Activity open(Class<? extends Activity> screen, Intent extras) {
        Activity from = front();
        from.startActivity((extras == null ? new Intent() : new Intent(extras)).setClass(from, screen));
        settle(Duration.ofSeconds(10), null);
        return front();
    }

    /**
     * Taps the view as a finger does: scrolls it into view as a user would, then touches the screen at its centre, so
     * that whatever is drawn there takes the touch. Fails when the view has no size or its centre is off its window.
     */
    public void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError("out of a finger's reach: " + describe(view) + " " + view.getWidth() + "x"
                    + view.getHeight() + " at " + at[0] + "," + at[1] + " in " + window.getWidth() + "x" + window.getHeight());
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
        followStarted();
    }

    /** Taps the view with this text inside the given one (a row, a dialog's window, a list that is scrolled to it). */
    public void tapText(View within, String text) {
        View found = find(within, text);
        while (found == null && within instanceof androidx.recyclerview.widget.RecyclerView && within.canScrollVertically(1)) {
            within.scrollBy(0, within.getHeight() / 2);
            shadowOf(Looper.getMainLooper()).idle();
            found = find(within, text);
        }
        if (found == null) {
            throw new AssertionError("'" + text + "' not in " + describe(within));
        }
        tap(found);
    }

    /** The home's drawer: its menu button opens it, then the row with this label is tapped. */
    public void tapDrawerItem(String label) {
        Activity home = front();
        tap(home.findViewById(com.cytevik.mpos.R.id.iv_left_menu));
        drawFrames(home.getWindow().getDecorView());
        tapText(home.findViewById(com.cytevik.mpos.R.id.navigationList), label);
        settle(Duration.ofSeconds(10), null);
    }

    /**
     * Draws the window's frames for a second of the app's time, as the display does: a drawer or a pager slides as its
     * scroller moves on each draw, and this host draws none by itself.
     */
    public static void drawFrames(View window) {
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        for (int t = 0; t < 1000; t += 16) {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            window.draw(new Canvas(frame));
        }
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String describe(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** The last request the app sent with this method and a path that starts so (case aside), waiting up to 10 s for one. */
    public BackendServer.Request sent(String method, String pathStart) {
        for (int wait = 0; wait < 20; wait++) {
            BackendServer.Request found = null;
            for (BackendServer.Request r : backend.requests()) {
                if (r.method.equals(method) && r.pathAndQuery.toLowerCase().startsWith(pathStart.toLowerCase())) {
                    found = r;
                }
            }
            if (found != null) {
                return found;
            }
            settle(Duration.ofMillis(500), null);
        }
        throw new AssertionError("no " + method + " " + pathStart + " in " + backend.requests());
    }

    /** Fails unless each text shows on the screen in front, a dialog or a new toast within 10 s. */
    public void assertShows(String... expected) {
        List<String> toasts = new ArrayList<>();
        String shown = "";
        for (int wait = 0; wait < 20; wait++) {
            List<String> now = visibleTexts();
            for (String t : now) {
                if (t.startsWith("[toast] ")) {
                    toasts.add(t);
                }
            }
            shown = now + " " + toasts;
            boolean all = true;
            for (String text : expected) {
                all &= shown.contains(text);
            }
            if (all) {
                return;
            }
            settle(Duration.ofMillis(500), null);
        }
        throw new AssertionError(java.util.Arrays.toString(expected) + " not in " + shown);
    }

    public FlutterEngine engine() {
        return FlutterEngineCache.getInstance().get(ENGINE_ID);
    }

    /**
     * Pauses and resumes the open screen. Android hands a closed screen's result to the one under it before that one
     * resumes; the driver resumes it as soon as the closed one goes, so a test that hands the result on afterwards
     * resumes it again for what its resume does with the result.
     */
    public void pauseAndResume(Activity screen) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == screen) {
                c.pause().resume();
            }
        }
        settle(Duration.ofSeconds(5), null);
    }

    /** The open activities, the one in front last. */
    public List<Activity> screens() {
        dropFinished();
        List<Activity> open = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) {
            open.add(c.get());
        }
        return open;
    }

    /** The activity in front, or null. */
    public Activity front() {
        dropFinished();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void followStarted() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                open(next);
            }
        }
        dropFinished();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & newTask) == newTask) {
            // As Android does, the screens of the task that the new one replaces close first.
            for (ActivityController<? extends Activity> c : stack) {
                c.get().finish();
            }
            dropFinished();
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (!top.get().isFinishing() && stopped.add(top)) {
                top.pause().stop();
            }
        }
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    private void dropFinished() {
        boolean removed = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
                stopped.remove(c);
                it.remove();
                removed = true;
            }
        }
        if (removed && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (stopped.remove(top)) {
                top.restart().resume();
            }
        }
    }

    /** The texts shown in front: the activity's visible views, a showing dialog's, a new toast. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        Activity a = front();
        if (a != null) {
            collect(a.getWindow().getDecorView(), texts);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            texts.add("[dialog]");
            collect(d.getWindow().getDecorView(), texts);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            texts.add("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                texts.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }

    /** Writes NN-name.png and NN-name.txt of the screen in front into the output folder. */
    public void snapshot(String name) throws IOException {
        step++;
        String base = String.format("%02d-%s", step, name.replaceAll("[^A-Za-z0-9_]+", "_"));
        Activity a = front();
        List<String> texts = visibleTexts();
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(a == null ? "(none)" : a.getClass().getName()).append('\n');
        for (String t : texts) {
            sb.append(t).append('\n');
        }
        Files.write(new File(outDir, base + ".txt").toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        if (a == null) {
            return;
        }
        View root = a.getWindow().getDecorView();
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.save();
            canvas.translate(Math.max(0, (w - dv.getWidth()) / 2f), Math.max(0, (h - dv.getHeight()) / 2f));
            dv.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream os = new FileOutputStream(new File(outDir, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** JSON as Flutter's standard codec hands it to Java: maps, lists, Integer/Long, Double, ... */
    public static Object fromJson(String json) {
        try {
            return convert(json.startsWith("[") ? new JSONArray(json) : new JSONObject(json));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("not JSON: " + json, e);
        }
    }

    private static Object convert(Object o) throws org.json.JSONException {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = j.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, convert(j.get(k)));
            }
            return map;
        } else if (o instanceof JSONArray) {
            JSONArray a = (JSONArray) o;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                list.add(convert(a.get(i)));
            }
            return list;
        } else if (o == JSONObject.NULL) {
            return null;
        } else if (o instanceof Long && (Long) o == ((Long) o).intValue()) {
            return ((Long) o).intValue();
        }
        return o;
    }
}
