/*
 * Runs each task on a single HandlerThread that start creates with the given name and priority.
 * start must come before enqueue, because the handler is null before start and after shutdown.
 */
package task.queue;

import android.os.Handler;
import android.os.HandlerThread;

class HandlerExecutor implements TaskExecutor {

    private Handler handler;
    final String name;
    final int priority;
    private HandlerThread thread;

    HandlerExecutor(String str, int i) {
        this.name = str;
        this.priority = i;
    }

    @Override
    public void enqueue(TaskRequest task) {
        this.handler.post(task.runnable);
    }

    @Override
    public void shutdown() {
        // quit discards messages not yet delivered, and the null check makes a repeated shutdown
        // do nothing.
        if (this.thread != null) {
            this.thread.quit();
            this.thread = null;
            this.handler = null;
        }
    }

    @Override
    public void start() {
        this.thread = new HandlerThread(this.name, this.priority);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }
}
