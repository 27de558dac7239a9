/*
 * Factory whose create passes its stored object and the container to Component.access$5200, then
 * returns that same object.
 */
package com.google.firebase.components;

public final class b_2 implements ComponentFactory {
    private final Object a;

    public b_2(final Object a) {
        this.a = a;
    }

    @Override
    public final Object create(final ComponentContainer componentContainer) {
        Component.access$5200(this.a, componentContainer);
        return this.a;
    }
}
