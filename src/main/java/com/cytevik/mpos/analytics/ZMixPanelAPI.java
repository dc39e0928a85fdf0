/*
 * Adapts the Mixpanel Android client to AnalyticsAPI by forwarding each call one-to-one: post goes
 * to track, super properties and flush to the Mixpanel calls of the same name.
 */
package com.cytevik.mpos.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONObject;

class ZMixPanelAPI implements AnalyticsAPI {
    private final MixpanelAPI mixpanelAPI;

    public ZMixPanelAPI(MixpanelAPI mixpanelAPI){
        this.mixpanelAPI = mixpanelAPI;
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {
        mixpanelAPI.registerSuperProperties(superProperties);
    }

    @Override
    public void post(String eventName) {
        mixpanelAPI.track(eventName);
    }

    @Override
    public void post(String eventName, JSONObject properties) {
        // Mixpanel queues the event and sends it on flush, which AnalyticsTracker calls after
        // every post.
        mixpanelAPI.track(eventName, properties);
    }

    @Override
    public void flush() {
        mixpanelAPI.flush();
    }
}
