package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class g implements Provider {
    private final ComponentRegistrar a;

    public g(final ComponentRegistrar a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        // Each get() calls ComponentRuntime.access$5100 with the registrar and returns that same
        // registrar.
        ComponentRegistrar a = this.a;
        ComponentRuntime.access$5100(a);
        return a;
    }
}
