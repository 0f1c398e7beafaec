/*
 * Callback pair told when a menu item is entered and exited, receiving both menu and item.
 */
package com.android.launcher3;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemListener {

    void onItemEnter(MenuBuilder menu, MenuItem item);

    void onItemExit(MenuBuilder menu, MenuItem item);
}
