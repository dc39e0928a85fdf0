package app.form.model;

import annotation.Expose;
import annotation.SerializedName;

import audit.ApiError;

public class SubmitResponse {

    @SerializedName("error")
    @Expose
    private ApiError error;
    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * @return The error
     */
    public ApiError getError() {
        return error;
    }

    /**
     * @return The success
     */
    public Boolean getSuccess() {
        // Boxed value, so it is null when the response has no "success" key. Check it before
        // unboxing.
        return success;
    }

}
