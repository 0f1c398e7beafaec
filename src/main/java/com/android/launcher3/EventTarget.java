package com.android.launcher3;

public interface EventTarget {

    final class EventData {
    }
}
