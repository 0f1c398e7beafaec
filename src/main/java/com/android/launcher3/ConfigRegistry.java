package com.android.launcher3;

public final class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();

    public volatile ConfigValue<?> config = ConfigValues.LONG_VALUE;

    public ConfigValue<?> getConfig() {
        return config;
    }
}
