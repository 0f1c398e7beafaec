package com.android.launcher3;

public final class ConfigValues {
    public static final ConfigValue<Long> LONG_VALUE = new ConfigValue<>(() -> 0L);
}
