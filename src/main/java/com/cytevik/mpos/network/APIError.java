package com.cytevik.mpos.network;

import java.io.Serializable;

/**
 * The error of a failed RestClient call (ErrorUtils.parseError) or the error part of a response:
 * the HTTP status or server code and the message. Serializable, so responses can parcel it.
 */
public class APIError implements Serializable {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "APIError{code=" + getCode() + ", message=" + getMessage() + "}";
    }
}
