package com.android.launcher3;

public interface DrawableDecoder {

    boolean matches(DataSource source, String tag);

    Object handle(BitmapRecycler recycler, DataSource source, TargetSize size, DecodeOptions options,
            Resumable<? super DecodedDrawable> continuation);
}
