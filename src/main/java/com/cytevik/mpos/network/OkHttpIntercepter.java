/*
 * Adds the application name, the app version and, when a token is stored, an Authorization header
 * to each outgoing request before passing it on. Any exception while gathering these values is
 * printed, and the request proceeds with whatever headers were already added.
 */
package com.cytevik.mpos.network;

import app.common.ids.ConfigManager;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.Utilities;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpIntercepter implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        try {
            if (ConfigManager.getInstance().getCurrentConfiguration() != null) {
                builder.addHeader("application_name", ConfigManager.getInstance().getCurrentConfiguration().getApplicationName());
            }
            builder.addHeader("application_version", Utilities.getAppVersion());
            if (SecurePreferences.getInstance().getString("access_token") != null) {
                // A non-empty Authorization header set by the caller is kept, so the stored token
                // never overwrites credentials a request supplies itself.
                if (request.headers().get("Authorization") == null || request.headers().get("Authorization").equalsIgnoreCase("")) {
                    builder.addHeader("Authorization", SecurePreferences.getInstance().getString("access_token"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        request = builder.build();
        return chain.proceed(request);
    }
}
