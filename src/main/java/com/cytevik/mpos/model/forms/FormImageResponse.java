/*
 * Gson model for a response holding an error object and a list of Formupload entries; either one
 * stays null when its key is absent.
 */
package com.cytevik.mpos.model.forms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormImageResponse {

    @SerializedName("ErrorMessage")
    @Expose
    private com.cytevik.mpos.model.Error errorMessage;
    /**
     * Null until set from JSON or by setFormuploads.
     */
    @SerializedName("Formuploads")
    @Expose
    private List<Formupload> formuploads = null;

    public List<Formupload> getFormuploads() {
        return formuploads;
    }

    public void setFormuploads(List<Formupload> formuploads) {
        this.formuploads = formuploads;
    }

    public com.cytevik.mpos.model.Error getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(com.cytevik.mpos.model.Error errorMessage) {
        this.errorMessage = errorMessage;
    }

}
