/*
 * Contract every analytics back end fulfils: register properties sent with every event, post named
 * events with or without properties, and flush queued events.
 */
package com.cytevik.mpos.analytics;

import org.json.JSONObject;

interface AnalyticsAPI {
    void registerSuperProperties(JSONObject superProperties);

    void post(String eventName);

    void post(String eventName, JSONObject properties);

    void flush();
}
