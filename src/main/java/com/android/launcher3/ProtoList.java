package com.android.launcher3;

import java.util.List;

public interface ProtoList<E> extends List<E> {
}
