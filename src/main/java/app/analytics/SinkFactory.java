/*
 * Maps a SinkType to its EventSink: MIXPANEL to a Mixpanel client built from the token,
 * CYTEVIK_INTERNAL and GOOGLE_ANALYTICS to InternalEventSink, and NONE to DummySink.
 */
package app.analytics;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class SinkFactory {
    public static EventSink create(Context context, Analytics.SinkType type, String token) {
        EventSink sink = new DummySink();
        // A null type throws NullPointerException at this switch.
        switch (type) {
            case MIXPANEL:
                sink = new MixpanelSink(MixpanelAPI.getInstance(context, token));
                break;
            case CYTEVIK_INTERNAL:
            case GOOGLE_ANALYTICS:
                sink = new InternalEventSink();
                break;
            case NONE:
                sink = new DummySink();
                break;
        }
        return sink;
    }

}
