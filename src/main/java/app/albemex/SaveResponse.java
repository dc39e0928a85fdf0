package app.albemex;

import app.network.ApiError;

/**
 * No accessors here; success defaults to false and error to null.
 */
public class SaveResponse {
    @he.c_2("success")
    @he.a_2
    private boolean success;
    @he.c_2("error")
    private ApiError error;
}
