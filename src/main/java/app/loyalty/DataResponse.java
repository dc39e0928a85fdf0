/*
 * Parsed reply for calls that return only a success flag and an error. A missing status key leaves
 * getStatus returning false.
 */
package app.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataResponse {

	@Expose
	@SerializedName("error")
	private ErrorDetail error;

	@Expose
	@SerializedName("status")
	private boolean status;

	public ErrorDetail getError() {
		return error;
	}

	public boolean getStatus() {
		return status;
	}
}
