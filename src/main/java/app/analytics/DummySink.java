/*
 * Sink that drops every event and flush, logging a line only when a profile is set; SinkFactory
 * uses it for NONE and as its default.
 */
package app.analytics;

import com.cytevik.mpos.util.AppLog;

import org.json.JSONObject;

class DummySink implements EventSink {
    @Override
    public void track(String eventName, JSONObject jsonObject) {

    }

    @Override
    public void setProfile(JSONObject jsonObject) {
        AppLog.info("I am dummy and u know dummy do not work");

    }

    @Override
    public void flush() {

    }
}
