// Stand-in for Firebase's ComponentRuntime: the accessors hand back the registrar they get.
package com.google.firebase.components;

public final class ComponentRuntime {
    public static ComponentRegistrar access$5100(ComponentRegistrar r) {
        return r;
    }

    public static final class Builder {
        public static ComponentRegistrar access$5100(ComponentRegistrar r) {
            return r;
        }
    }
}
