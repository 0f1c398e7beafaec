/*
 * INSTANCE, EMPTY_RESULT and discardingSink are static and shared by every caller, so each handle
 * call returns the same result object holding the same ColorDrawable. The continuation parameter
 * is accepted but not used, and the result is returned directly.
 */
package com.android.launcher3;

import android.graphics.drawable.ColorDrawable;

import java.io.IOException;

import coil.bitmap.BitmapPool;
import coil.decode.DecodeResult;
import coil.decode.Options;
import coil.size.Size;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

/**
 * A decoder that never matches; when used it drains and closes the source
 * and returns an empty drawable result.
 */
public final class EmptyDrawableLoader implements SuspendRequestHandler {
    public static final EmptyDrawableLoader INSTANCE = new EmptyDrawableLoader();

    /**
     * The false flag marks the result as not sampled; the single ColorDrawable is shared by every
     * caller.
     */
    public static final DecodeResult EMPTY_RESULT =
            new DecodeResult(new ColorDrawable(), false);
    /**
     * Okio's blackhole sink throws away whatever is written to it.
     */
    public static final Sink discardingSink = Okio.blackhole();

    @Override
    public boolean matches(BufferedSource source, String mimeType) {
        return false; // Never matches to any data request
    }

    @Override
    public Object handle(BitmapPool pool,
                         BufferedSource source,
                         Size size,
                         Options options,
                         Continuation<? super DecodeResult> continuation) throws IOException {
        try {
            // Reading into the blackhole consumes the source to its end without keeping any bytes.
            source.readAll(discardingSink);
        } catch (Throwable e) {
            try {
                // On failure the source is closed with the caught error passed in, so a failure
                // while closing is added as suppressed and the original error still propagates.
                throw e;
            } finally {
                CloseableKt.closeFinally(source, e);
            }
        }
        // The success path closes with no cause, so any close failure is thrown as is.
        CloseableKt.closeFinally(source, null);
        return EMPTY_RESULT;
    }
}
