/*
 * Holds shared SpanValue presets, each built once in the static initializer when the class is
 * first initialized, with its value field set right after construction. Several presets carry the
 * same number but are separate objects, so an identity check tells them apart while comparing
 * their value fields does not. The values range from -3 up to 6.
 */
package com.android.launcher3;

public final class SpanPresets {
    /**
     * Each field stays bound to one object, but that object's value is assigned outside any
     * constructor, so the final modifier does not fix the number itself.
     */
    public static final SpanValue tinySpan;
    public static final SpanValue compactSpan;
    public static final SpanValue narrowSpan;
    public static final SpanValue mediumSpan;
    public static final SpanValue wideSpan;
    public static final SpanValue largeSpan;
    /**
     * Together with offsetSpanA and offsetSpanB, this gives four distinct objects that all hold
     * -2.
     */
    public static final SpanValue negativeSpanA;
    public static final SpanValue negativeSpanB;
    public static final SpanValue mediumWideSpan;
    public static final SpanValue maxSpan;
    public static final SpanValue zeroSpan;
    /**
     * Set to -1, which keeps it apart from zeroSpan at 0 and minSpan at -3.
     */
    public static final SpanValue unsetSpan;
    public static final SpanValue minSpan;
    public static final SpanValue offsetSpanA;
    public static final SpanValue offsetSpanB;

    static {
        // Every block creates a fresh object before assigning it, so no two presets share an
        // instance, even when they hold the same number.
        SpanValue spanValue0 = new SpanValue();
        spanValue0.value = 3;
        tinySpan = spanValue0;

        SpanValue spanValue1 = new SpanValue();
        spanValue1.value = 3;
        compactSpan = spanValue1;

        SpanValue spanValue2 = new SpanValue();
        spanValue2.value = 3;
        narrowSpan = spanValue2;

        SpanValue spanValue3 = new SpanValue();
        spanValue3.value = 5;
        mediumSpan = spanValue3;

        SpanValue spanValue6 = new SpanValue();
        spanValue6.value = 5;
        wideSpan = spanValue6;

        SpanValue spanValue7 = new SpanValue();
        spanValue7.value = 5;
        largeSpan = spanValue7;

        SpanValue spanValue8 = new SpanValue();
        spanValue8.value = -2;
        negativeSpanA = spanValue8;

        SpanValue spanValue9 = new SpanValue();
        spanValue9.value = -2;
        negativeSpanB = spanValue9;

        SpanValue spanValue12 = new SpanValue();
        spanValue12.value = 5;
        mediumWideSpan = spanValue12;

        SpanValue spanValue13 = new SpanValue();
        // At 6, this is the largest number among the presets.
        spanValue13.value = 6;
        maxSpan = spanValue13;

        new SpanValue().value = 5;

        SpanValue spanValue18 = new SpanValue();
        spanValue18.value = 0;
        zeroSpan = spanValue18;

        SpanValue spanValue19 = new SpanValue();
        spanValue19.value = -1;
        unsetSpan = spanValue19;

        SpanValue spanValue20 = new SpanValue();
        // At -3, this is the smallest number among the presets.
        spanValue20.value = -3;
        minSpan = spanValue20;

        SpanValue spanValue21 = new SpanValue();
        spanValue21.value = -2;
        offsetSpanA = spanValue21;

        SpanValue spanValue23 = new SpanValue();
        spanValue23.value = -2;
        offsetSpanB = spanValue23;
    }
}
