package com.android.launcher3;

public final class DiscardingSink implements DataSink {

    @Override
    public void write(byte[] buffer, int offset, int count) {
        // The bytes are dropped
    }
}
