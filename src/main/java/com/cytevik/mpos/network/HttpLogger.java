/*
 * Receives each line produced by OkHttp's logging interceptor and forwards it to Trace.d.
 */
package com.cytevik.mpos.network;

import com.cytevik.mpos.util.Trace;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs HTTP traffic; long messages are logged in chunks of 4000 characters.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private static final boolean PRETTY_PRINT = false;


    @Override public void log(String message) {
        try {
            // A message of exactly 4000 characters also enters the loop, as one chunk; 9000
            // characters gives chunks of 4000, 4000 and 1000.
            if (4000 <= message.length()) {
                while (!message.isEmpty()) {
                    int length = Math.min(4000, message.length());
                    Trace.d(message.substring(0, length));
                    message = message.substring(length);
                }
            } else {

                Trace.d( message);

            }
        } catch (Exception e) {
            Trace.d( message);
        }
    }


}
