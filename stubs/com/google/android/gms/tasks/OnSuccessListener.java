// Stand-in of Play services' task success callback (Play services are not served).
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
