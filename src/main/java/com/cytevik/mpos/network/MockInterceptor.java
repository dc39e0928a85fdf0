/*
 * Answers every request locally instead of calling chain.proceed. The first MockResponse key found
 * as a substring of the URL selects an asset file, and that file's JSON becomes the body of a 200
 * response.
 */
package com.cytevik.mpos.network;

import android.text.TextUtils;

import com.cytevik.mpos.util.JsonUtils;
import com.cytevik.mpos.util.Trace;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MockInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        String urlString = url.toString();
        HashMap<String, String> mapMock = MockResponse.getMap();
        String responseFileJson = null;
        // If several keys occur in one URL, which one matches first depends on HashMap iteration
        // order.
        for (String key : mapMock.keySet()) {
            if (urlString.contains(key)) {
                responseFileJson = mapMock.get(key);
                break;
            }
        }
        String    responseString = TextUtils.isEmpty(responseFileJson)?null:JsonUtils.loadJSONFromAsset(responseFileJson);
        // With no matching key, or a null result from loadJSONFromAsset, the reply is still status
        // 200 with an empty body.
        if (responseString == null) responseString = "";
        Trace.d(""+url.toString());
        Trace.d("responseFile=" + responseFileJson);
        Trace.d("responseString=" + responseString);
        return new Response.Builder().code(200).message(responseString)
                .request(chain.request())
                .protocol(Protocol.HTTP_1_0)
                .body(ResponseBody.create(MediaType.parse("application/json"), responseString.getBytes()))
                .addHeader("content-type", "application/json")
                .build();
    }
}
