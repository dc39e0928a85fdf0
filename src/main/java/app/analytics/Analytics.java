/*
 * Routes app analytics events to one EventSink chosen at initialization. initialize creates the
 * single instance once, and getInstance returns null until it has run. Every tracked event goes to
 * the sink and is then flushed at once.
 */
package app.analytics;

import android.content.Context;

import com.cytevik.mpos.util.AppLog;

import java.util.Map;

import org.json.JSONObject;

public class Analytics {

    private static volatile Analytics instance;
    private EventSink sink;

    private Analytics(Context context, SinkType type, String token) {
        AppLog.info("");
        setSink(context, type, token);
    }

    public static Analytics getInstance() {
        return instance;
    }

    /**
     * Synchronized and guarded by the null check, so only the first call's context, type and token
     * take effect; later calls are ignored.
     */
    public static synchronized void initialize(Context context, SinkType type, String token) {
        if (instance == null) {
            instance = new Analytics(context, type, token);
        }
    }

    private void setSink(Context context, SinkType type, String token) {
        sink = SinkFactory.create(context, type, token);
    }

    /**
     * Flushing after each track pushes every event out immediately instead of batching.
     */
    private void dispatch(String eventName, JSONObject data) {
        sink.track(eventName, data);
        sink.flush();
        AppLog.info("..." + eventName);
    }

    public void trackEvent(String eventName) {
        dispatch(eventName, null);
    }

    public void trackEventWithProperties(String eventName,
                                         Map<String, String> properties) {
        // Each map entry becomes a string property of the event's JSON object.
        dispatch(eventName, new JSONObject(properties));
    }

    public void trackEventWithJson(String eventName,
                                   JSONObject properties) {
        dispatch(eventName, properties);
    }

    public void setProfile(JSONObject props) {
        sink.setProfile(props);
    }

    public enum SinkType {
        MIXPANEL, GOOGLE_ANALYTICS, CYTEVIK_INTERNAL, NONE
    }
}
