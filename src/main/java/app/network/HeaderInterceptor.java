/*
 * Adds app-wide headers to each outgoing request: the application name from the current
 * configuration, the app version, the selected language code, and the stored access token as
 * Authorization when the request does not already carry one.
 */
package app.network;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.LocalizationManager;
import com.cytevik.mpos.util.SecurePreferences;

import app.common.ids.ConfigManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        // Any exception while adding headers is printed and swallowed, and the request still goes
        // out with whatever headers were added before it.
        try {
            if (ConfigManager.getInstance().getCurrentConfiguration() != null) {
                requestBuilder.addHeader("application_name", ConfigManager.getInstance().getCurrentConfiguration().getApplicationName());
            }
            requestBuilder.addHeader("application_version", AppUtils.getAppVersionName());
            if (LocalizationManager.getInstance().selectedLocalizationId != null) {
                requestBuilder.addHeader("X-LanguageCode", LocalizationManager.getInstance().selectedLocalizationId);
            }
            // A request that already has a non-empty Authorization keeps it; the stored token is
            // added only when one exists.
            if (SecurePreferences.getInstance().getString("access_token") != null && (original.headers().get("Authorization") == null || original.headers().get("Authorization").equalsIgnoreCase(""))) {
                requestBuilder.addHeader("Authorization", SecurePreferences.getInstance().getString("access_token"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chain.proceed(!(requestBuilder instanceof Request.Builder) ? requestBuilder.build() : OkHttp3Instrumentation.build(requestBuilder));
    }
}
