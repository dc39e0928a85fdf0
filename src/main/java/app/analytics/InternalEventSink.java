/*
 * Sends each tracked event over HTTP to the in-house tracker, but only when the org settings in
 * AppSession enable the tracker for mobile. The JSON properties become a map, are wrapped with
 * device details into a single-event list, and are posted through ApiUtils to the tracker's URL
 * with the save-events path appended. Profile and flush calls only log.
 */
package app.analytics;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.cytevik.mpos.util.ApiUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.DeviceInfoHelper;

import app.session.AppSession;
import app.settings.model.OrgSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import analytics.AnalyticsEvent;

@Instrumented
public class InternalEventSink implements EventSink {

    private void sendEvent(String eventName, JSONObject data) {
        OrgSettings accountInfo = AppSession.getInstance().getAccountInfo();
        // Every link of the settings chain is null-checked before isEnabledMobile is read, so
        // missing settings just log that the tracker is not enabled.
        if (accountInfo != null && accountInfo.getGeneral() != null && accountInfo.getGeneral().getCytevikEventTrackerModel() != null &&
                accountInfo.getGeneral().getCytevikEventTrackerModel().isEnabledMobile()) {
            HashMap properties = null;
            if (data != null) {
                // The instrumentation helpers stand in for plain toString and fromJson; with a raw
                // HashMap as the target, Gson turns JSON numbers into Double values.
                String s = JSONObjectInstrumentation.toString(data);
                properties = GsonInstrumentation.fromJson(new Gson(), s, HashMap.class);
            }

            List<AnalyticsEvent> eventList = new ArrayList<>();
            eventList.add(DeviceInfoHelper.buildRequestInfo(eventName, properties));
            String baseUrl;
            if (accountInfo.getGeneral().getCytevikEventTrackerModel() != null) {
                baseUrl = AppSession.getInstance().getAccountInfo().getGeneral().getCytevikEventTrackerModel().getUrl() + "/api/events/saveEvents";
            } else {
                baseUrl = "https://tracker.example/api/events/saveEvents" + "/" + "api/events/saveEvents";
            }
            AppLog.info("Event tracker url " + baseUrl);
            AppLog.info("Event tracker is enabled");
            ApiUtils.sendAnalyticsEvents(baseUrl, eventList);
        } else {
            AppLog.info("Event tracker not enabled");
        }
    }
    @Override
    public void track(String eventName, JSONObject data) {
        sendEvent(eventName, data);
    }

    @Override
    public void setProfile(JSONObject data) {
        AppLog.info("Internal event has nothing to register");
    }

    @Override
    public void flush() {
        AppLog.info("Internal event has nothing to register");
    }
}
