package com.android.launcher3;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class CloseHelper {

    /**
     * Closes the source; a failure to close is added to cause, or thrown when there is none.
     */
    public static void closeWithCause(Closeable source, Throwable cause) {
        try {
            source.close();
        } catch (IOException e) {
            if (cause == null) {
                throw new UncheckedIOException(e);
            }
            cause.addSuppressed(e);
        }
    }
}
