/*
 * Factory whose create passes its stored object and the container to Component.access$5100, then
 * returns that same object.
 */
package com.google.firebase.components;

public final class c implements ComponentFactory {
    private final Object a;

    public c(final Object a) {
        this.a = a;
    }

    @Override
    public final Object create(final ComponentContainer componentContainer) {
        Component.access$5100(this.a, componentContainer);
        return this.a;
    }
}
