package com.android.launcher3;

public final class ProtoMessageBuilder {
    public final int kind;

    public ProtoMessageBuilder(int kind) {
        this.kind = kind;
    }
}
