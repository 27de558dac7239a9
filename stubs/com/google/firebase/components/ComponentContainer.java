// Stand-in for Firebase's component container interface.
package com.google.firebase.components;

public interface ComponentContainer {
}
