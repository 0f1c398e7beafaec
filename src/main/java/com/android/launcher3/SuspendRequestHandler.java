/*
 * Decoder contract for image data: matches tests a buffered source and MIME type, and handle
 * decodes it, taking a Kotlin continuation so that it can suspend.
 */
package com.android.launcher3;

import java.io.IOException;

import coil.bitmap.BitmapPool;
import coil.decode.DecodeResult;
import coil.decode.Options;
import coil.size.Size;
import kotlin.coroutines.Continuation;
import okio.BufferedSource;

public interface SuspendRequestHandler {

    Object handle(
            BitmapPool pool,
            BufferedSource source,
            Size size,
            Options options,
            Continuation<? super DecodeResult> continuation) throws IOException;

    boolean matches(BufferedSource source, String mimeType);
}
