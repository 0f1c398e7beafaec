package com.android.launcher3;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractKeyedCloseable extends DispatcherBase implements Closeable {

    static {
        DispatcherBase.Key baseKey = DispatcherBase.KEY;
        SafeCastFunction safeCast = SafeCastFunction.INSTANCE;
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
    }
}
