// Stand-in for Firebase's Component: the accessors hand back the object they get.
package com.google.firebase.components;

public final class Component {
    public static Object access$5100(Object o, ComponentContainer c) {
        return o;
    }

    public static Object access$5200(Object o, ComponentContainer c) {
        return o;
    }

    public static Object access$5300(Object o, ComponentContainer c) {
        return o;
    }
}
