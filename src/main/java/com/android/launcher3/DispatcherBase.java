package com.android.launcher3;

public abstract class DispatcherBase {
    public static final Key KEY = new Key();

    public static final class Key {
    }
}
