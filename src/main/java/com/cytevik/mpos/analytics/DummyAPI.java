/*
 * No-op back end, used for Vendor.NONE: posting and flushing do nothing, and registering super
 * properties only writes a debug log.
 */
package com.cytevik.mpos.analytics;

import com.cytevik.mpos.util.Trace;

import org.json.JSONObject;

class DummyAPI implements AnalyticsAPI {

    public DummyAPI() {
    }

    @Override
    public void registerSuperProperties(JSONObject superProperties) {
        Trace.d("I am dummy and u know dummy do not work");
    }

    @Override
    public void post(String eventName) {

    }

    @Override
    public void post(String eventName, JSONObject properties) {

    }

    @Override
    public void flush() {

    }
}
