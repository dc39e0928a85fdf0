package com.cytevik.mpos.model;

/**
 * Both validity flags are primitives and default to false until filled in.
 */
public class ValidationResponse {
    @he.c_2("Error") private ApiError error;
    @he.c_2("EmailValid") private boolean isEmailValid;
    @he.c_2("MobileValid") private boolean isMobileValid;

    public ApiError getError() {
        return error;
    }

    public boolean isEmailValid() {
        return isEmailValid;
    }
}
