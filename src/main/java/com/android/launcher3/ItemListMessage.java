/*
 * Protocol-buffer-style message holding a list of ItemMessage entries. One default instance is
 * built and registered with ProtoMessageBase during class initialization, and both static
 * accessors return it.
 */
package com.android.launcher3;

import java.util.List;

public final class ItemListMessage extends ProtoMessageBase<ItemListMessage,ProtoMessageBuilder> implements ProtoMessageOrBuilder {
    private static final ItemListMessage defaultInstance;
    /**
     * Starts as the shared empty list rather than a new list per instance.
     */
    private ProtoList<ItemMessage> items = (ProtoList<ItemMessage>) (ProtoList) ProtoArrayList.EMPTY;

    static {
        ItemListMessage itemListMessage = new ItemListMessage();
        defaultInstance = itemListMessage;
        ProtoMessageBase.registerDefaultInstance(ItemListMessage.class, itemListMessage);
    }

    public static ItemListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ItemListMessage getInstance() {
        return defaultInstance;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    /**
     * Returns the stored list object itself, not a copy.
     */
    public final List<ItemMessage> getItemsList() {
        return this.items;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Requests are numbered from 1: 1 yields the byte 1, 3 the schema info, 4 a new empty
        // message, 5 a new builder, 6 the default instance, and any other number null.
        int i2 = method - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    return i2 != 5 ? null : defaultInstance;
                }
                return new ProtoMessageBuilder(1);
            }
            return new ItemListMessage();
        }
        return new MessageSchemaInfo(defaultInstance, "", new Object[]{"", ItemMessage.class});
    }
}
