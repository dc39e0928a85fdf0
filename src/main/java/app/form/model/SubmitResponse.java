/*
 * Reads a submit result from JSON: a success flag under the lowercase key "success" and an
 * ApiError under "error". Both can be null.
 */
package app.form.model;




import app.audit.model.ApiError;

public class SubmitResponse {

    @com.google.gson.annotations.SerializedName("error")
    @com.google.gson.annotations.Expose
    private ApiError error;
    @com.google.gson.annotations.SerializedName("success")
    @com.google.gson.annotations.Expose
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
        return success;
    }

}
