// Stand-in for Firebase's Provider interface.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
