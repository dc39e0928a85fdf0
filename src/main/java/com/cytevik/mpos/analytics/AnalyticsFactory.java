/*
 * Maps an AnalyticsTracker.Vendor to the AnalyticsAPI back end that serves it; AnalyticsTracker
 * calls this from its constructor.
 */
package com.cytevik.mpos.analytics;

import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

class AnalyticsFactory {
    public static AnalyticsAPI getVendorImpl(Context context, AnalyticsTracker.Vendor vendor, String mpToken){
        // Starting with the no-op back end means the method returns a usable object even when no
        // case matches.
        AnalyticsAPI analyticsAPI = new DummyAPI();
        switch (vendor){
            case MIXPANEL: analyticsAPI = new ZMixPanelAPI(MixpanelAPI.getInstance(context, mpToken));
                break;
            // No break, so GOOGLE_ANALYTICS falls through and also gets the internal event back
            // end.
            case GOOGLE_ANALYTICS:
            case CYTEVIK_INTERNAL: analyticsAPI = new CytevikInternalEventAPI();
                break;
            case NONE: analyticsAPI = new DummyAPI();
                break;
        }
        return analyticsAPI;
    }
}
