/*
 * Sends each event straight to the internal event-tracker service, one event per request, but only
 * when app settings are loaded and have mobile event tracking switched on. Properties are turned
 * into a HashMap through Gson, wrapped by AnalyticsUtils.getEvents into an AnalyticsEvent, and
 * passed in a one-element list to APIUtilities.callAnalyticsApi. Registering super properties and
 * flushing only write a debug log.
 */
package com.cytevik.mpos.analytics;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import analytics.AnalyticsEvent;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.util.APIUtilities;
import com.cytevik.mpos.util.AnalyticsUtils;
import com.cytevik.mpos.util.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CytevikInternalEventAPI implements AnalyticsAPI {

    @Override
    public void registerSuperProperties(JSONObject superProperties) {
        Trace.d("Internal event has nothing to register");
    }

    @Override
    public void post(String eventName) {

        postEvents(eventName, null);
    }

    @Override
    public void post(String eventName, JSONObject properties) {
        postEvents(eventName, properties);
    }

    private void postEvents(String eventName, JSONObject properties) {
        // Settings are read from AppGlobals on each post, so switching tracking there affects the
        // next event; with no settings loaded nothing is sent.
        if (AppGlobals.getInstance().getAppSettingsResponse() != null
                && AppGlobals.getInstance().getAppSettingsResponse().isEventTrackerEnabledforMobile()) {
            // Stays null when no properties are given, and getEvents then receives null.
            HashMap analyticMap = null;
            if (null != properties) {
                Gson gson = new Gson();
                // properties is a non-null JSONObject here, so both checks take the New Relic
                // instrumentation helpers; Gson reads numbers into a raw HashMap as Double, so a
                // property {"count":3} arrives as 3.0.
                String jsonString = !(properties instanceof JSONObject) ? properties.toString():JSONObjectInstrumentation.toString(properties )
;
                analyticMap = !(gson instanceof  Gson)?gson.fromJson(jsonString, HashMap.class): GsonInstrumentation.fromJson( gson ,  jsonString, HashMap.class);
            }
            List<AnalyticsEvent> listAnalyticsReqModels = new ArrayList<>();
            AnalyticsEvent analyticsReqModel = AnalyticsUtils.getEvents(eventName, analyticMap);
            listAnalyticsReqModels.add(analyticsReqModel);
            String path = "https://tracker.example/api/events/saveEvents/api/events/saveEvents";
            if (AppGlobals.getInstance().getAppSettingsResponse()!= null){
                 path = AppGlobals.getInstance().getAppSettingsResponse().getEventTrackerEndPoint() + "/api/events/saveEvents";
            }
            Trace.d("Event tracker url " + path);
            Trace.d("Event tracker is enabled");
            // The list holds only this event, so every post becomes its own request.
            APIUtilities.callAnalyticsApi(path, listAnalyticsReqModels);
        } else {
            Trace.d("Event tracker not enabled");
        }
    }

    @Override
    public void flush() {
        Trace.d("Internal event has nothing to register");
    }
}
