/*
 * Process-wide entry point for analytics: init builds a single tracker whose back end comes from
 * AnalyticsFactory, and the post overloads turn properties into a JSONObject, hand them to that
 * back end and flush after every event. getInstance returns null until init runs and again after
 * flushInstance, so callers must init first; the static track helper checks this itself. The
 * vendor chosen at init is fixed for the life of the instance.
 */
package com.cytevik.mpos.analytics;

import android.content.Context;

import com.cytevik.mpos.util.Trace;

import java.util.HashMap;
import java.util.Map;

import app.model.FitnessEventDetails;

import org.json.JSONObject;

public class AnalyticsTracker {
    /**
     * volatile so an instance written inside the synchronized init is seen by the unsynchronized
     * reads in getInstance and track.
     */
    private static volatile AnalyticsTracker instance;
    private AnalyticsAPI analyticsAPI;

    private AnalyticsTracker(Context context, Vendor vendor, String mpToken){
        Trace.d("");
        initVendor(context, vendor, mpToken);
    }

    /**
     * A second call while an instance exists is ignored, even with a different vendor or token.
     */
    public static synchronized void init(Context context, Vendor vendor, String mpToken){

        if(null == instance){
            instance = new AnalyticsTracker(context, vendor, mpToken);
        }
    }

    /**
     * Drops the singleton without flushing its back end; the next init builds a fresh one.
     */
    public static void flushInstance(){
        instance = null;
    }

    public static AnalyticsTracker getInstance(){
        return instance;
    }

    private void initVendor(Context context, Vendor vendor, String token){
        analyticsAPI = AnalyticsFactory.getVendorImpl(context, vendor, token);
    }
    /**
     * Posts a fitness event with its action type and, when one is given, the class name. Nothing
     * is sent before init.
     */
    public static void track(String event, FitnessEventDetails details) {
        // Read once into a local so a concurrent flushInstance cannot null it between the check
        // and the post.
        AnalyticsTracker tracker = instance;
        if (tracker == null) return;
        Map<String, String> properties = new HashMap<>();
        if (details.getActionType() != null) properties.put("ActionType", details.getActionType());
        if (details.getSessionObj() != null) properties.put("ClassName", details.getSessionObj().getClassName());
        tracker.post(event, properties);
    }

    public void post(String event) {
        postInternal(event, null);
    }

    public void post(String event, JSONObject properties) {
        postInternal(event, properties);
    }

    public void post(String event, Map<String, String> properties) {
        postInternal(event, new JSONObject(properties));
    }

    private void postInternal(String event, JSONObject properties) {
        analyticsAPI.post(event, properties);
        // With the Mixpanel back end this sends the queued event at once; the internal back end's
        // flush only logs and the no-op one does nothing.
        analyticsAPI.flush();
        Trace.d("..." + event);
    }

    public void registerSuperProperties(JSONObject properties) {
        analyticsAPI.registerSuperProperties(properties);
    }

    public void registerSuperProperties(Map<String, String> properties) {
        analyticsAPI.registerSuperProperties(new JSONObject(properties));
    }

    public void flush(){
        analyticsAPI.flush();
    }

    public enum Vendor {
        MIXPANEL,
        GOOGLE_ANALYTICS,
        CYTEVIK_INTERNAL,
        NONE
    }
}
