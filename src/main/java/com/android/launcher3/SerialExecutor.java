/*
 * Runs submitted tasks one after another on a single worker at a time, borrowing threads from
 * ExecutorHolder.EXECUTOR. execute queues the task and, when no worker is active, wraps this
 * object in a FutureTask whose call drains the queue. The worker clears active under the same lock
 * once the queue is empty, so a later execute starts a new one. shutdown only refuses new tasks,
 * while shutdownNow also cancels the worker and hands back the pending ones.
 */
package com.android.launcher3;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Executor that runs one task at a time and in the order they were submitted.
 */
public class SerialExecutor extends AbstractExecutorService implements Callable {

    public ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public boolean shutdownRequested = false;
    /**
     * Current worker, or null once the queue has drained; guarded by this object's lock.
     */
    public FutureTask<Void> active = null;

    public boolean awaitTermination(long timeout, TimeUnit unit)
            throws InterruptedException {
        FutureTask<Void> current;
        // The lock is not held while waiting so the worker can keep polling tasks
        synchronized (this) {
            current = active;
        }
        // Waits only on the worker seen on entry; a worker started afterwards is not waited for.
        if (current == null) {
            return true;
        }
        try {
            current.get(timeout, unit);
        } catch (TimeoutException e) {
            return false;
        } catch (ExecutionException | CancellationException e) {
            // Ignore
        }
        return true;
    }

	@Override
    public Object call() {
        while (true) {
            Runnable next;
            synchronized (this) {
                next = tasks.poll();
                // Clearing active in the same locked block as the empty poll keeps execute from
                // queuing a task that no worker will pick up.
                if (next == null) {
                    active = null;
                    break;
                }
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                // Ignore, so that the tasks after it still run
            }
        }
        return null;
    }

    public synchronized void execute(Runnable r) {
        if (shutdownRequested) {
            throw new RejectedExecutionException("Task " + r.toString() +
                    " rejected from " + this.toString());
        }
        tasks.offer(r);
        if (active == null) {
            active = new FutureTask<>(this);
            ExecutorHolder.EXECUTOR.execute(active);
        }
    }

    public synchronized boolean isShutdown() {
        return shutdownRequested;
    }

    public synchronized boolean isTerminated() {
        return shutdownRequested && active == null;
    }

    public synchronized void shutdown() {
        shutdownRequested = true;
    }

    public synchronized List<Runnable> shutdownNow() {
        shutdownRequested = true;
        if (active != null) {
            // Interrupts the running task; tasks still queued are returned below instead of being
            // run.
            active.cancel(true);
        }
        try {
            return new ArrayList<>(tasks);
        } finally {
            tasks.clear();
        }
    }
}
