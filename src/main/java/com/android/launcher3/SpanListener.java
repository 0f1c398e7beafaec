/*
 * Declares a single callback that receives the SpanItem whose span changed.
 */
package com.android.launcher3;

public interface SpanListener {
    void onSpanChanged(SpanItem item);
}
