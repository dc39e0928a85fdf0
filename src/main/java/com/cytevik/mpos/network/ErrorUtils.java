/*
 * Turns an unsuccessful Retrofit response into an APIError by reading the error body as JSON. It
 * tries the "message" key, then "Message". If neither exists, it reads "error", which may be plain
 * text or a nested JSON string with its own code and message. Without an error body, the message
 * becomes the localized something_went_wrong text.
 */
package com.cytevik.mpos.network;

import android.content.Context;

import com.cytevik.mpos.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ErrorUtils {

	public static APIError parseError(Response<?> response, Context context) {

		final String ERROR_MSG_KEY_SMALL = "message";
		final String ERROR_MSG_KEY_CAPS = "Message";

		JSONObject json = null;
		APIError apiError = new APIError();
		try {
			apiError.setCode(response.code());
			if (response.errorBody() != null) {
				// errorBody().string() consumes the body, so it can be read only once; a body that
				// is not JSON throws here before json is assigned.
				json = new JSONObject(response.errorBody().string());
				try {
					apiError.setMessage(json.getString(ERROR_MSG_KEY_SMALL));
					return apiError;
				} catch (JSONException e) {
					apiError.setMessage(json.getString(ERROR_MSG_KEY_CAPS));
					return apiError;
				}
			} else {
				apiError.setMessage(context.getResources().getString(R.string.something_went_wrong));
			}
		} catch (JSONException | IOException e) {
			// Fall back to the "error" field, which may itself hold a JSON object with code and message
			if (json != null) {
				try {
					String error = json.getString("error");
					if (error != null && error.contains("message") && error.contains("code")) {
						apiError.setCode(new JSONObject(error).getInt("code"));
						apiError.setMessage(new JSONObject(error).getString("message"));
					} else {
						apiError.setMessage(error);
					}
				} catch (JSONException e1) {
					apiError.setMessage(context.getResources().getString(R.string.something_went_wrong));
				}
				return apiError;
			} else {
				apiError.setMessage(context.getResources().getString(R.string.something_went_wrong));
			}
			return new APIError();
		}
		return apiError;
	}
}
