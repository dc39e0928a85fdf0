/*
 * Contract each analytics backend implements: record an event, set profile data, flush.
 */
package app.analytics;

import org.json.JSONObject;

interface EventSink {
    void track(String eventName, JSONObject data);

    void setProfile(JSONObject data);

    void flush();
}
