/*
 * Turns an unsuccessful Retrofit response into an ApiError whose code defaults to the HTTP status
 * and whose message comes from the JSON error body, trying the keys message, Message and then
 * error. IOException and JSONException are caught inside, so an ApiError comes back on every path,
 * and the localized something_went_wrong text is used when the body is missing or has no usable
 * key.
 */
package app.network;

import android.content.Context;

import com.cytevik.mpos.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import resources2.Localizer;

import retrofit2.Response;

public class ErrorParser {

    public static ApiError parseError(Response<?> response, Context context) {
        JSONObject jsonObject = null;
        ApiError error = null;
        try {
            error = new ApiError();
            error.setCode(response.code());
            if(response.errorBody() == null){
                error.setMessage(Localizer.getInstance().getString(R.string.something_went_wrong));
                return error;
            }
            // Reads the whole error body as a string; an IOException or non-JSON text lands in the
            // catch with jsonObject still null.
            jsonObject = new JSONObject(response.errorBody().string());
            try {
                error.setMessage(jsonObject.getString("message"));
            } catch (JSONException e) {
                // If neither message nor Message exists this throws, and the catch then tries the
                // error key.
                error.setMessage(jsonObject.getString("Message"));
            }
            if(error.getMessage()!=null){
                if( error.getMessage().isEmpty() ){
                    // An error value containing both words is parsed as nested JSON, so
                    // {"message":"","error":"{\"code\":12,\"message\":\"Bad\"}"} yields the
                    // message Bad, while the code stays the HTTP status.
                    if(jsonObject.has("error")){
                        String errorText = jsonObject.getString("error");
                        if(errorText!=null && errorText.contains("message") && errorText.contains("code")){
                            error.setMessage(new JSONObject(errorText).getString("message"));
                        }else {
                            error.setMessage(errorText);
                        }
                    }
                }
            }
        } catch (IOException | JSONException e) {
            if(jsonObject != null) {
                try {
                    String errorText = jsonObject.getString("error");
                    if(errorText!=null && errorText.contains("message") && errorText.contains("code")){
                        try {
                            // On this path the nested code replaces the HTTP status, with -1 when
                            // it cannot be read as an int.
                            error.setCode(new JSONObject(errorText).getInt("code"));
                        } catch (Exception e1) {
                            error.setCode(-1);
                            e1.printStackTrace();
                        }
                        try {
                            error.setMessage(new JSONObject(errorText).getString("message"));
                        } catch (JSONException e1) {
                            error.setMessage(Localizer.getInstance().getString(R.string.something_went_wrong));
                        }
                    }else {
                        error.setMessage(errorText);
                    }
                } catch (JSONException e1) {
                    error.setMessage(Localizer.getInstance().getString(R.string.something_went_wrong));
                }
            }
            else {
                // body could not be read or parsed: an empty error is returned
                error.setMessage(Localizer.getInstance().getString(R.string.something_went_wrong));
                return new ApiError();
            }
        }
        return error;
    }

}
