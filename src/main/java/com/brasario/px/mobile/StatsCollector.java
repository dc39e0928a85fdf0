/*
 * Gathers counts and named timings on a background HandlerThread. The queue methods post messages
 * (code 1 for a count, 2 for a timing), and StatsHandler replays them into recordValue and
 * recordDuration on that thread. Those two methods keep the running totals and the per-name
 * duration map.
 */
package com.brasario.px.mobile;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

class StatsCollector {

    final StatsHandler handler;
    long recordCount;
    long totalValue;
    final HandlerThread thread;
    long pairTotal;
    long pairCount;
    Map<String, Long> durations = new HashMap<>();

    StatsCollector() {
        // Background priority keeps stats work from competing with the UI thread.
        thread = new HandlerThread("Brasario-Stats", Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        handler = new StatsHandler(thread.getLooper(), this);
    }

    void stop(){
        // Looper.quit discards messages still waiting in the queue, so values queued just before
        // stop may never be recorded.
        thread.quit();
    }

    void queueValue(int count) {
        handler.sendMessage(handler.obtainMessage(1, count, 0));
    }

    void recordDuration(Pair<String, Long> pair) {
        pairCount++;
        pairTotal += pair.second;
        // Sums per name: recording ("load", 5) and then ("load", 7) leaves durations["load"] at
        // 12, pairCount at 2 and pairTotal at 12.
        Long existing = durations.get(pair.first);
        if (existing == null)
            durations.put(pair.first, pair.second);
        else
            durations.put(pair.first, existing + pair.second);
    }

    void queueDuration(String name, long nanos) {
        handler.sendMessage(handler.obtainMessage(2, new Pair<>(name, nanos)));
    }

    void recordValue(int count) {
        recordCount++;
        totalValue += count;
    }

    private static class StatsHandler extends Handler {
        private final StatsCollector collector;

        StatsHandler(Looper looper, StatsCollector c) {
            super(looper);
            this.collector = c;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    collector.recordValue(msg.arg1);
                    break;
                case 2:
                    collector.recordDuration((Pair<String, Long>) msg.obj);
                    break;
                default:
                    // queueValue and queueDuration send only codes 1 and 2, and any other code
                    // fails loudly.
                    throw new AssertionError("Unknown Stats handler message: " + msg);
            }
        }
    }
}
