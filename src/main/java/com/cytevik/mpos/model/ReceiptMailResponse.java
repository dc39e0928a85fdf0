package com.cytevik.mpos.model;

public class ReceiptMailResponse {
    @he.c_2("Error")
    private ApiError error;

    @he.c_2("IsReceiptMailSent")
    private boolean isReceiptMailSent;

    @he.c_2("Error")
    public ApiError getError() {
        return error;
    }

    /**
     * False when never set. Read getError to tell a failure from an unset value.
     */
    @he.c_2("IsReceiptMailSent")
    public boolean isReceiptMailSent() {
        return isReceiptMailSent;
    }
}
