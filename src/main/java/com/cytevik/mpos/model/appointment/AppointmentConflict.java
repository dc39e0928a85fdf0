/*
 * Holds a JSON reply made of a boolean IsConflict, an int Type and an ApiError Error. Only the
 * type and the error have getters.
 */
package com.cytevik.mpos.model.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.network.ApiError;

public class AppointmentConflict {

    @SerializedName("IsConflict")
    @Expose
    private boolean IsConflict;

    @SerializedName("Type")
    @Expose
    private int type;

    @SerializedName("Error")
    @Expose
    private ApiError error;

    /**
     *
     * @return
     * The Error
     */
    public ApiError getError() {
        return error;
    }

    /**
     *
     * @return
     * The Type
     */
    public int getType() {
        return type;
    }

}
