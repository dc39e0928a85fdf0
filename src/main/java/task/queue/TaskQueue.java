/*
 * Spreads queued TaskRequests over a fixed pool of Task workers that start creates. Each non-null
 * key stays bound to one worker while it holds it. Workers move between the idle and active sets:
 * enqueue and each worker's idle callback call dispatch, which binds the first eligible pending
 * task's key to the worker and runs the task. Call start before enqueue, because it only registers
 * idle workers.
 */
package task.queue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

class TaskQueue implements TaskExecutor {

    private final LinkedList<TaskRequest> mPendingTasks = new LinkedList();
    private final Set<Task> mIdleWorkers = new HashSet();
    private final Set<Task> mActiveWorkers = new HashSet();
    private final Map<Integer, Task> mStickyAssignments = new HashMap();
    final String namePrefix;
    final int numWorkers;
    final int threadPriority;

    TaskQueue(String str, int i, int i2) {
        this.namePrefix = str;
        this.numWorkers = i;
        this.threadPriority = i2;
    }

    // Takes the first pending task that is not bound to another worker.
    private synchronized TaskRequest takeTask(Task taskWorker) {
        ListIterator<TaskRequest> it = mPendingTasks.listIterator();
        while (it.hasNext()) {
            TaskRequest task = it.next();
            // A keyless task is open to any worker. A keyed task is eligible only if no worker
            // holds its key or this worker does, so tasks sharing a key go to the same worker.
            Task owner = task.getKey() == null ? null : mStickyAssignments.get(task.getKey());
            if (owner == null || owner == taskWorker) {
                it.remove();
                return task;
            }
        }
        return null;
    }

    private void reschedule(Task taskWorker) {
        rescheduleAll(taskWorker);
    }

    private synchronized void rescheduleAll(Task freeWorker) {
        Set<Task> copy = new HashSet(mIdleWorkers);
        mActiveWorkers.remove(freeWorker);
        mIdleWorkers.add(freeWorker);
        // Unless the worker keeps its assignment, its key is released here, so a pending task with
        // that key can go to any idle worker.
        if (!freeWorker.keepsAssignment() && freeWorker.getAssignmentKey() != null) {
            mStickyAssignments.remove(freeWorker.getAssignmentKey());
        }
        // The freed worker gets first pick, and then the workers that were already idle retry,
        // because the released key may unblock tasks they skipped. Example: key 7 is released and
        // a key-7 task is pending; W1 takes it unless an earlier pending task claims W1, in which
        // case idle W2 can now take it.
        dispatch(freeWorker);
        Iterator it = copy.iterator();
        while (it.hasNext()) {
            dispatch((Task) it.next());
        }
    }

    private synchronized void dispatch(Task taskWorker) {
        TaskRequest taskInfo = takeTask(taskWorker);
        if (taskInfo != null) {
            mActiveWorkers.add(taskWorker);
            mIdleWorkers.remove(taskWorker);
            if (taskInfo.getKey() != null) {
                mStickyAssignments.put(taskInfo.getKey(), taskWorker);
            }
            taskWorker.execute(taskInfo);
        }
    }

    @Override
    public synchronized void enqueue(TaskRequest task) {
        mPendingTasks.add(task);
        // Iterates over a copy because dispatch removes workers from mIdleWorkers during the loop.
        Iterator it = new HashSet(mIdleWorkers).iterator();
        while (it.hasNext()) {
            dispatch((Task) it.next());
        }
    }

    @Override
    public synchronized void shutdown() {
        Iterator it = mIdleWorkers.iterator();
        while (it.hasNext()) {
            ((Task) it.next()).quit();
        }
        it = mActiveWorkers.iterator();
        while (it.hasNext()) {
            ((Task) it.next()).quit();
        }
    }

    protected Task createWorker(String str, int i) {
        return new Task(str, i);
    }

    @Override
    public synchronized void start() {
        for (int i = 0; i < numWorkers; i++) {
            // Workers are named by prefix and index; for example, prefix "io" with three workers
            // gives io0, io1 and io2.
            Task taskWorker = createWorker(namePrefix + i, threadPriority);
            taskWorker.setIdleCallback(() -> reschedule(taskWorker));
            mIdleWorkers.add(taskWorker);
        }
    }
}
