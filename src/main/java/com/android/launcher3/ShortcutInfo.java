package com.android.launcher3;

public class ShortcutInfo extends ItemInfo {
}
