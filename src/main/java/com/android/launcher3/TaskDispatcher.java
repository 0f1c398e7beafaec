/*
 * Process-wide task executor that forwards execute and isMainThread to a replaceable delegate, at
 * first a BasicTaskExecutor. getInstance creates the single instance lazily with double-checked
 * locking, and the volatile field makes the built object visible to other threads.
 */
package com.android.launcher3;

public class TaskDispatcher extends TaskExecutorBase {

    public static volatile TaskDispatcher instance;
    public TaskExecutorBase delegate = new BasicTaskExecutor();

    public TaskDispatcher() {
        super(0);
    }

    public static TaskDispatcher getInstance() {
        if (instance == null) {
            synchronized (TaskDispatcher.class) {
                if (instance == null) {
                    instance = new TaskDispatcher();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isMainThread() {
        return delegate.isMainThread();
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
