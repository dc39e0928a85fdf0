/*
 * Wraps an error detail and a success flag for Gson. The constructor sets only the error, so
 * success keeps its default of false.
 */
package request;

import com.google.gson.annotations.SerializedName;

import app.loyalty.ErrorDetail;

public class ErrorResult {
    @SerializedName("success")
    private boolean success;

    @SerializedName("error")
    private ErrorDetail error;

    public ErrorResult(ErrorDetail error) {
        this.error = error;
    }

    public ErrorDetail getError() {
        return error;
    }
}
