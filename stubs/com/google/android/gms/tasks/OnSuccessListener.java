// Stand-in for Google Play services' OnSuccessListener: called when a Task succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
