/*
 * Runs AsyncRequests strictly one at a time. enqueue makes the queue the task's listener and
 * starts the task at once if nothing is running. When a task finishes, onTaskFinished clears
 * current and runNext takes the next task in insertion order.
 */
package net.valnelor.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements AsyncRequest.TaskListener {

    public final ThreadPoolExecutor executor;

    public final ArrayDeque<AsyncRequest> queue = new ArrayDeque<>();

    /**
     * Non-null exactly while a polled task has not yet reported completion; enqueue uses it to
     * decide whether to start right away.
     */
    public AsyncRequest current = null;

    public TaskQueue() {
        // One core thread and a maximum of one, so even tasks that reach the executor directly run
        // one after another.
        executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    @Override
    public void onTaskFinished(AsyncRequest completedTask) {
        current = null;
        runNext();
    }

    public final void runNext() {
        // On an empty queue, poll gives null, so current becomes null and the queue stays idle
        // until the next enqueue.
        current = queue.poll();
        if (current != null) {
            current.execute(executor);
        }
    }

    public void enqueue(AsyncRequest task) {
        task.setListener(this);
        queue.add(task);
        if (current == null) {
            runNext();
        }
    }
}
