package com.android.launcher3;

import java.util.function.Supplier;

public class ConfigValue<T> {
    public final Supplier<T> factory;

    public ConfigValue(Supplier<T> factory) {
        this.factory = factory;
    }

    public T createValue() {
        return factory.get();
    }
}
