/*
 * Contract for executing an OkHttp request and returning its response, possibly throwing
 * IOException.
 */
package app.image;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface HttpInterceptor {
    Response execute(Request request) throws IOException;
}
