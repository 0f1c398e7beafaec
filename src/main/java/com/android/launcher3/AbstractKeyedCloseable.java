/*
 * Abstract base that is both a coroutine dispatcher and closeable, declaring no members.
 */
package com.android.launcher3;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class AbstractKeyedCloseable extends CoroutineDispatcher implements Closeable {
}
