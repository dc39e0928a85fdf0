/*
 * Forwards events, profile data and flushes to a MixpanelAPI client; setProfile registers super
 * properties, which Mixpanel attaches to later events.
 */
package app.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

class MixpanelSink implements EventSink {
    private final MixpanelAPI mixpanel;

    public MixpanelSink(MixpanelAPI client) {
        mixpanel = client;
    }

    @Override
    public void track(String eventName, JSONObject data) {
        mixpanel.track(eventName, data);
    }

    @Override
    public void setProfile(JSONObject data) {
        mixpanel.registerSuperProperties(data);
    }


    @Override
    public void flush() {
        mixpanel.flush();
    }
}
