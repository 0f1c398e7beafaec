/*
 * Singleton supplier whose get returns createValue of the config registry's current config on each
 * call.
 */
package com.android.launcher3;

public final class DefaultSupplier implements ValueSupplier {
    public static final DefaultSupplier instance = new DefaultSupplier();

    @Override
    public final Object get() {
        return ConfigRegistry.INSTANCE.getConfig().createValue();
    }
}
