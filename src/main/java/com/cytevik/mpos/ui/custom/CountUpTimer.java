package com.cytevik.mpos.ui.custom;

import android.os.Handler;
import android.os.Message;

/**
 * <p>
 * Schedule a Timer with specified total time, and make sure you receive callbacks
 * of how much time is going.
 * </p>
 */
@SuppressWarnings("unused")
public abstract class CountUpTimer {

    /**
     * Total time to which counter will be counting up to
     */
    private final long mTotalTime;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long mCountupInterval;

    /**
     * boolean representing if the timer was cancelled
     */
    private boolean mCancelled = false;

    /**
     * Start time of the timer in milliseconds, used to check the total elapsed time
     */
    private long mStartTimeMillisInPast;

    /**
     * Flag which denotes whether total given time is crossed
     */
    private boolean isTotalTimeCrossed;

    /**
     * <p>
     * Modified constructor allowing you to set start count up time, as well
     * as total Time and countup Interval
     * </p>
     *
     * @param startTimeMillisInPast Starting time in milliseconds
     * @param totalTime             The number of millis from the start of the countup
     *                              after which {@link #onTotalTimeCrossed()} is called
     * @param countUpInterval       The interval along the way to receive
     *                              {@link #onTick(long)} callbacks
     */
    protected CountUpTimer(long startTimeMillisInPast, long totalTime, long countUpInterval) {
        // Compared against System.currentTimeMillis, so this must be a wall-clock epoch time in
        // milliseconds.
        mStartTimeMillisInPast = startTimeMillisInPast;
        mTotalTime = totalTime;
        mCountupInterval = countUpInterval;
    }

    /**
     * Cancel the countup.
     */
    public final synchronized void cancel() {
        // A tick already queued is removed here, which ends the
        // chain.
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * Start the countup.
     */
    public final synchronized CountUpTimer start() {
        mCancelled = false;
        // The first tick is posted immediately, not after one interval.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisSinceStart The amount of time (in milliseconds)
     *                         since the countup was started.
     */
    public abstract void onTick(long millisSinceStart);

    /**
     * Callback fired after the Total time of the timer crosses.
     */
    public abstract void onTotalTimeCrossed();

    private static final int MSG = 1;
    private static final int MSG1 = 2;

    // handles counting
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case MSG: {
                    synchronized (CountUpTimer.this) {
                        if (mCancelled) {
                            return;
                        }
                        final long millisInPast = System.currentTimeMillis() - mStartTimeMillisInPast;
                        // A start time in the future gives negative elapsed time: ticks are
                        // skipped, but the loop keeps rescheduling.
                        if (millisInPast >= 0) {
                            onTick(millisInPast);
                        }
                        // Fires at most once per instance; the flag is never reset, not even by
                        // start().
                        if (!isTotalTimeCrossed && millisInPast >= mTotalTime) {
                            isTotalTimeCrossed = true;
                            onTotalTimeCrossed();
                        }
                        // Rescheduled after the callbacks return, so each period is the interval
                        // plus the callback time.
                        sendMessageDelayed(obtainMessage(MSG), mCountupInterval);
                    }
                }
                break;
                case MSG1: {
                    if (mCancelled) {
                        return;
                    }
                }
            }
        }
    };
}
