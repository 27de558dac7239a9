/*
 * Factory whose create passes its stored object and the container to Component.access$5300, then
 * returns that same object.
 */
package com.google.firebase.components;

public final class a_2 implements ComponentFactory {
    private final Object a;

    public a_2(final Object a) {
        this.a = a;
    }

    @Override
    public final Object create(final ComponentContainer componentContainer) {
        Component.access$5300(this.a, componentContainer);
        return this.a;
    }
}
