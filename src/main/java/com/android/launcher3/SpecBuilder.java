package com.android.launcher3;

public abstract class SpecBuilder<M, B extends SpecBuilder<M, B>> {
    public final M instance;

    public SpecBuilder(M defaultInstance) {
        instance = defaultInstance;
    }
}
