package app.form.model;

import annotation.Expose;
import annotation.SerializedName;

import com.cytevik.mpos.model.ServiceError;

import java.util.List;

public class FormUploadResponse {
    @SerializedName("ErrorMessage")
    @Expose
    private ServiceError errorMessage;
    @SerializedName("Formuploads")
    @Expose
    private List<FormUpload> formuploads = null;

    public ServiceError getErrorMessage() {
        return errorMessage;
    }

    /**
     * Null when the response has no "Formuploads" key. It is not replaced with an empty list.
     */
    public List<FormUpload> getFormuploads() {
        return formuploads;
    }
}
