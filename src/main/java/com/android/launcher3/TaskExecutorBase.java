package com.android.launcher3;

public abstract class TaskExecutorBase {
    public final int mode;

    public TaskExecutorBase(int mode) {
        this.mode = mode;
    }

    public abstract boolean isMainThread();

    public abstract void execute(Runnable task);
}
