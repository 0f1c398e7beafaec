package com.android.launcher3;

import kotlin.coroutines.Continuation;

public interface DrawableDecoder {

    boolean matches(DataSource source, String tag);

    Object handle(BitmapRecycler recycler, DataSource source, TargetSize size, DecodeOptions options,
            Continuation<? super DecodedDrawable> continuation);
}
