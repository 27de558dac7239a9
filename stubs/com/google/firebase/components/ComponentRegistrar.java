// Stand-in for Firebase's component registrar interface.
package com.google.firebase.components;

public interface ComponentRegistrar {
}
