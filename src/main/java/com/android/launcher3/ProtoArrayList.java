package com.android.launcher3;

import java.util.ArrayList;

public final class ProtoArrayList<E> extends ArrayList<E> implements ProtoList<E> {
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>();
}
