package com.cytevik.mpos.screens.bookingwizard.model;

import consumables.ErrorInfo;

/**
 * The error may be null.
 */
public class ErrorHolder {
    public ErrorInfo getError() {
        return error;
    }

    @he.a_2
    @he.c_2("Error")
    ErrorInfo error;

}
