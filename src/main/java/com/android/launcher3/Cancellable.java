package com.android.launcher3;

/**
 * Interface to support cancellable task
 */
public interface Cancellable {
    void cancel();
}
