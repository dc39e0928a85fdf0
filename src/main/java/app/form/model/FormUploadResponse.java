/*
 * Wraps an upload listing response: an optional error object plus the list of FormUpload entries.
 * The list is null when the JSON has no Formuploads key.
 */
package app.form.model;




import com.cytevik.mpos.model.ServiceError;

import java.util.List;

public class FormUploadResponse {
    @com.google.gson.annotations.SerializedName("ErrorMessage")
    @com.google.gson.annotations.Expose
    private ServiceError errorMessage;
    @com.google.gson.annotations.SerializedName("Formuploads")
    @com.google.gson.annotations.Expose
    private List<FormUpload> formuploads = null;

    public ServiceError getErrorMessage() {
        return errorMessage;
    }

    public List<FormUpload> getFormuploads() {
        return formuploads;
    }
}
