/*
 * Wraps a ComponentProvider in a final public field as a WrappedComponent and adds no behavior.
 */
package com.android.launcher3;

public final class DelegatingWrapper implements WrappedComponent {

    public final ComponentProvider delegate;

    public DelegatingWrapper(ComponentProvider delegate) {
        this.delegate = delegate;
    }
}
