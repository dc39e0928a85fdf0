/*
 * A read-only result that Gson parses into a success flag and an error detail. When the JSON omits
 * them, success stays false and error stays null.
 */
package request;

import com.google.gson.annotations.SerializedName;

import app.loyalty.ErrorDetail;

public class StatusResult {
    @SerializedName("success")
    private boolean success;

    @SerializedName("error")
    private ErrorDetail error;

    public ErrorDetail getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }
}
