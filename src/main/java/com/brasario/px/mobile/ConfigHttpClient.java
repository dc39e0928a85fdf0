/*
 * Opens HttpURLConnection objects for the configuration service: setBaseUrl normalises the host,
 * openConnection2 resolves a path against it and applies the stored timeouts, a JSON content type
 * and a fresh TLS socket factory, and openPostConnection adds chunked output for request bodies.
 * The setters return this for chaining and must run before connections are opened, since each
 * connection reads the fields at open time.
 */
package com.brasario.px.mobile;

import android.os.Build;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

@Instrumented
class ConfigHttpClient {
    /**
     * Filled through String.format with the API key as its single %s; the SDK level and release
     * are read once, when the class initialises.
     */
    static final String CONFIG_PATH = "/rte/v2/mobile/config?apiKey=%s&p=ANDROID&pv=" +
            Build.VERSION.SDK_INT+"&sdk=1.7.4&r="+Build.VERSION.RELEASE;

    private final String apiKey;
    private int connectTimeout;
    String baseUrl;
    private int readTimeout;

    ConfigHttpClient(String apiKey) {
        this.apiKey = apiKey;
        baseUrl = apiKey;
    }

    private void configureTls(HttpURLConnection urlConnection) {
        if (urlConnection instanceof HttpsURLConnection) {
            try
            {
                SSLContext sslcontext = SSLContext.getInstance("TLS");
                // Null arguments make the context use the platform's default key managers, trust
                // managers and random source.
                sslcontext.init(null, null, null);
                SSLSocketFactory NoSSLv3Factory =
                 sslcontext.getSocketFactory();
                ((HttpsURLConnection)urlConnection).setSSLSocketFactory(NoSSLv3Factory);

            }
            catch (NoSuchAlgorithmException e)
            {
            /* the connection keeps its default socket factory */
            }
            catch (KeyManagementException e)
            {
            /* the connection keeps its default socket factory */
            }


        }
    }
    ConfigHttpClient setConnectTimeout(long connectTimeout) {
        this.connectTimeout = (int) connectTimeout;
        return this;
    }
    ConfigHttpClient setReadTimeout(long readTimeout) {
        this.readTimeout = (int) readTimeout;
        return this;
    }
    ConfigHttpClient setBaseUrl(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl))
            baseUrl = apiKey;
        //enforce https by default
        if (!baseUrl.startsWith("http"))
            baseUrl = "https://" + baseUrl;
        // Stripping one trailing slash lets paths that begin with a slash, such as CONFIG_PATH, be
        // appended without doubling it.
        if (baseUrl.endsWith("/"))
            baseUrl = baseUrl.substring(0, baseUrl.length()-1);
        this.baseUrl = baseUrl;
        return this;
    }
    protected HttpURLConnection openConnection2(String pathOrUrl) throws IOException {
        // Anything starting with http is used as a full URL; anything else is appended to baseUrl
        // as is.
        if (!pathOrUrl.startsWith("http"))
            pathOrUrl = baseUrl + pathOrUrl;
        HttpURLConnection urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL(pathOrUrl).openConnection());
        // The fields are 0 unless the setters ran, and HttpURLConnection treats a zero timeout as
        // waiting indefinitely.
        urlConnection.setConnectTimeout(connectTimeout);
        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setRequestProperty("Content-Type", "application/json");
        urlConnection.setDoInput(true);

        configureTls(urlConnection);

        return urlConnection;
    }
    HttpURLConnection openPostConnection(String path) throws IOException {
        HttpURLConnection urlConnection = openConnection2(path);
        urlConnection.setDoOutput(true);
        //forces android to switch to HTTP streaming to prevent issues where the client buffers whole content for POST.
        urlConnection.setChunkedStreamingMode(0);
        return urlConnection;
    }
}
