package app.form;

import android.os.Handler;
import android.os.Message;

/**
 * onTick receives the time elapsed since startTime, not the time remaining.
 */
public abstract class CountdownTimer
{
    private long startTime;
    private boolean finished;
    private final long durationMillis;
    private final long intervalMillis;

    private boolean paused = false;

    /**
     * The no-argument Handler binds to the creating thread's looper. Construct on a looper thread;
     * callbacks run there.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            switch (msg.what)
            {

            case MSG_STOP:
                boolean wasPaused = paused;

                break;

            case MSG_TICK:
                synchronized(CountdownTimer.this)
                {

                    // A tick already dequeued after stop() sees paused and does not reschedule,
                    // which ends the chain.
                    if (paused)
                    {
                        return;
                    }

                    long duration = System.currentTimeMillis() - startTime;

                    // A startTime in the future gives a negative duration. Those ticks are
                    // skipped, but rescheduling continues.
                    if (duration >= 0)
                    {
                        onTick(duration);
                    }

                    // finished limits onFinish to one call. Ticks keep coming after it until
                    // stop().
                    if (!finished && duration >= durationMillis)
                    {
                        finished = true;
                        onFinish();
                    }

                    // Scheduled after the callbacks run, so the spacing is the interval plus the
                    // callback time.
                    sendMessageDelayed(obtainMessage(MSG_TICK), intervalMillis);
                }

                break;
            }

        }

    };

    /**
     * Provides a timer that delivers onTick and onFinish events via callbacks
     * on the handler's thread.
     * 
     * @param startTime
     *            the time to use as the basis for deciding whether or not the
     *            timer expires
     * @param durationInMillis
     *            the duration in millis of the timer.
     * @param interval
     *            the interval in millis to deliver tick events
     */
    protected CountdownTimer(long startTime, long durationInMillis,
            long interval)
    {
        // Compared with System.currentTimeMillis(), so this must be wall-clock milliseconds.
        this.startTime = startTime;

        durationMillis = durationInMillis;
        intervalMillis = interval;

    }

    /**
     * Cancels pending timer events and stops future timer events.
     */
    public final synchronized void stop()
    {
        // Set under the same monitor the tick handler locks, so a tick in progress completes
        // before stop() takes effect.
        paused = true;

        handler.removeMessages(MSG_TICK);

    }

    /**
     * Starts the timer.
     * 
     * @return a reference to self
     */
    public final synchronized CountdownTimer start()
    {
        paused = false;

        // Each call starts its own tick chain. Calling start() twice without stop() runs two
        // chains.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));

        return this;

    }

    /**
     * Posted to the handler to fire tick events.
     */
    private static final int MSG_TICK = 1;

    private static final int MSG_STOP = 2;

    /**
     * Is invoked on every tick with the time elapsed since the start time.
     */
    public abstract void onTick(long elapsedTime);

    /**
     * Is invoked once the elapsed time reaches the duration.
     */
    public abstract void onFinish();
}
