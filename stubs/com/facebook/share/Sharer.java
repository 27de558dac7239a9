// Stand-in for the Facebook SDK's Sharer: only its Result type.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
