package com.android.launcher3;

public interface TaskContinuation<T> {
}
