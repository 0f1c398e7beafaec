/*
 * Declares an empty marker type with no methods to implement.
 */
package com.android.launcher3;

public interface SpanTag {
}
