/*
 * Provider whose get passes its stored registrar to ComponentRuntime.access$5100, then returns
 * that same registrar.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class g implements Provider {
    private final ComponentRegistrar a;

    public g(final ComponentRegistrar a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        ComponentRuntime.access$5100(this.a);
        return this.a;
    }
}
