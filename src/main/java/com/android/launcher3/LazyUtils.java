package com.android.launcher3;

import java.util.function.Supplier;

public final class LazyUtils {

    public static LazyValue lazy(Supplier<?> initializer) {
        return new LazyValue(initializer);
    }
}
