package com.android.launcher3;

public interface DataSink {
    void write(byte[] buffer, int offset, int count);
}
