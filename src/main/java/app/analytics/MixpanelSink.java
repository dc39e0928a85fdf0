package app.analytics;

import ng.n_2;

import org.json.JSONObject;

/**
 * Adapter that forwards each EventSink call to one method of the given client.
 */
class MixpanelSink implements EventSink {
    private final n_2 mixpanel;

    public MixpanelSink(n_2 client) {
        mixpanel = client;
    }

    @Override
    public void track(String eventName, JSONObject data) {
        mixpanel.F(eventName, data);
    }

    @Override
    public void setProfile(JSONObject data) {
        mixpanel.B(data);
    }


    @Override
    public void flush() {
        mixpanel.p();
    }
}
