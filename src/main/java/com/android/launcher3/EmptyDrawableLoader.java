package com.android.launcher3;

import android.graphics.drawable.ColorDrawable;

import kotlin.coroutines.Continuation;

/**
 * A decoder that never matches; when used it drains and closes the source
 * and returns an empty drawable result.
 */
public final class EmptyDrawableLoader implements DrawableDecoder {
    public static final EmptyDrawableLoader INSTANCE = new EmptyDrawableLoader();

    public static final DecodedDrawable EMPTY_DRAWABLE_STATE =
            new DecodedDrawable(new ColorDrawable(), false);
    public static final DataSink defaultHandler = new DiscardingSink();

    @Override
    public boolean matches(DataSource context, String tag) {
        return false; // Never matches to any data request
    }

    @Override
    public Object handle(BitmapRecycler imageRequest,
                         DataSource context,
                         TargetSize rect,
                         DecodeOptions option,
                         Continuation<? super DecodedDrawable> continuation) {
        // The source is drained into a discarding sink before it is closed.
        try {
            context.readAll(defaultHandler);
        } catch (Throwable e) {
            // On failure the source is closed with the error as cause and the same error is
            // rethrown. The empty result is returned only after a successful read.
            try {
                throw e;
            } finally {
                CloseHelper.closeWithCause(context, e);
            }
        }
        CloseHelper.closeWithCause(context, null);
        // One shared instance is returned on every call, so all callers receive the same
        // ColorDrawable.
        return EMPTY_DRAWABLE_STATE;
    }
}
