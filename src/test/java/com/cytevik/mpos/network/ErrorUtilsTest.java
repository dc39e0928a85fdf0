/*
 * Checks how ErrorUtils.parseError turns a failed Retrofit response into an APIError: the message
 * comes from a top-level message or Message key, from a JSON string nested under error (whose code
 * also replaces the HTTP status), from error as plain text, or else falls back to a generic text.
 */
package com.cytevik.mpos.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

/** The error of a failed RestClient call, read from the response's error body. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorUtilsTest {

    /**
     * The Robolectric application context, which parseError takes as its second argument.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    private APIError parse(int code, String body) {
        // Wraps the body in a Retrofit error response with the given status, so parseError reads
        // it the way it would read a failed call.
        return ErrorUtils.parseError(Response.error(code, ResponseBody.create(body, MediaType.get("application/json"))), context);
    }

    @Test
    public void messageKeysAndNestedErrorAreRead() {
        APIError small = parse(400, "{\"message\":\"Center not found\"}");
        assertEquals(400, small.getCode());
        assertEquals("Center not found", small.getMessage());

        assertEquals("Invalid token", parse(401, "{\"Message\":\"Invalid token\"}").getMessage());

        // The error value is itself a JSON string, and its inner code 7 replaces the HTTP status
        // 500 as the APIError's code.
        APIError nested = parse(500, "{\"error\":\"{\\\"code\\\":7,\\\"message\\\":\\\"Slot taken\\\"}\"}");
        assertEquals(7, nested.getCode());
        assertEquals("Slot taken", nested.getMessage());

        // When error is not JSON, the whole string becomes the message and the HTTP status stays
        // the code.
        APIError plain = parse(409, "{\"error\":\"Conflict\"}");
        assertEquals(409, plain.getCode());
        assertEquals("Conflict", plain.getMessage());
    }

    @Test
    public void bodyWithoutAnyMessageGivesTheGenericText() {
        // With no message, Message or error key, only the generic text is checked, not the code.
        APIError unknown = parse(502, "{\"status\":\"down\"}");
        assertEquals("Something went wrong", unknown.getMessage());
    }
}
