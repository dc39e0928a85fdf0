/*
 * Gson wrapper holding one ErrorDetail under the lowercase key error.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import app.loyalty.ErrorDetail;

public class ErrorResponse2 {
    @SerializedName("error")
    private ErrorDetail error;
}
