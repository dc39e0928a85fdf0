// Stand-in of Play services' API result callback (Play services are not served).
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
