/*
 * Maps a string key to an integer index defined by each implementation.
 */
package com.android.launcher3;

public interface KeyIndexResolver {

    int indexOf(String key);

}
