package com.android.launcher3;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ProtoMessageBase<M extends ProtoMessageBase<M, B>, B> {
    public static final ConcurrentHashMap<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public static <T extends ProtoMessageBase<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);
}
