package com.android.launcher3;

import java.util.function.Function;

/**
 * Gives its argument back as an AbstractKeyedCloseable, or null when it is not one.
 */
public final class SafeCastFunction implements Function<Object, AbstractKeyedCloseable> {
    public static final SafeCastFunction INSTANCE = new SafeCastFunction();

    @Override
    public AbstractKeyedCloseable apply(Object o) {
        return o instanceof AbstractKeyedCloseable ? (AbstractKeyedCloseable) o : null;
    }
}
