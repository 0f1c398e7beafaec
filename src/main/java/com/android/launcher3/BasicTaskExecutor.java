package com.android.launcher3;

import android.os.Looper;

public class BasicTaskExecutor extends TaskExecutorBase {

    public BasicTaskExecutor() {
        super(0);
    }

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void execute(Runnable task) {
        ExecutorHolder.EXECUTOR.execute(task);
    }
}
