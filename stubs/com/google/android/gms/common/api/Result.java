// Stand-in of Play services' API call result (Play services are not served).
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
