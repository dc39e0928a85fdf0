/*
 * Gson target for an appointment conflict check, holding a conflict flag, an integer type and an
 * APIError. Missing keys leave the flag false, the type 0 and the error null.
 */
package com.cytevik.mpos.model.appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.network.APIError;

public class AppointmentConflictResponse {
    /**
     * The JSON key comes from the annotation, so the capitalised Java field name does not affect
     * mapping.
     */
    @Expose
    @SerializedName("IsConflict")
    private boolean IsConflict;

    @Expose
    @SerializedName("Type")
    private int type;

    @Expose
    @SerializedName("Error")
    private APIError error;

    /**
     * Reads the IsConflict field, which setConflict writes.
     */
    public boolean isConflict() {
        return IsConflict;
    }

    public void setConflict(boolean conflict) {
        IsConflict = conflict;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public APIError getError() {
        return error;
    }

    public void setError(APIError error) {
        this.error = error;
    }
}
