/*
 * Screen-category event whose payload, when screen data is given, holds it under the
 * "screenEventData" key. The nested Builder requires screen data with a non-empty screen name
 * before it builds.
 */
package com.brasario.px.mobile;

import com.brasario.px.mobile.internal.PxUtils;

import java.util.Date;
import java.util.Map;

class ScreenPayload extends Event2 {

    ScreenPayload(String idOrName, Date timestamp, Map<String, Object> attributes,
                  String userId, String anonymousId, String sessionId, ScreenEventData screenData, boolean beta) {
        super(EventCategory.SCREEN, idOrName, timestamp, attributes, userId, anonymousId, sessionId, beta);

        EventPayload payload = null;
        // Null or empty screen data leaves the payload null, so getPayloadMap then returns null.
        if (!PxUtils.isNullOrEmpty(screenData)) {
            payload = new EventPayload();
            payload.put("screenEventData", screenData);
        }
        setPayload(payload);
    }

    public ValueMap getPayloadMap() {
        // Reads the stored entry back, typed as ScreenEventData.
        return getPayload() == null ? null : (ScreenEventData) getPayload().getValueMap("screenEventData", ScreenEventData.class);
    }

    @Override
    public String toString() {
        return "ScreenPayload{" +
                "payload=\"" + ((ScreenEventData) getPayloadMap()).screenName() + "\"" +
                "}";
    }

    public static class Builder extends Event2.EventBuilder<ScreenPayload, Builder> {
        private ScreenEventData screenData;

        public ScreenPayload.Builder screenEventData(ScreenEventData screenData) {
            PxUtils.assertNotNull(screenData, "ScreenEventData");
            this.screenData = screenData;
            return this;
        }

        @Override
        ScreenPayload.Builder self() {
            return this;
        }

        @Override
        protected ScreenPayload build(String typeName, Date timestamp,
                                      Map<String, Object> attributes,
                                      String userId, String anonymousId, String sessionId, boolean beta) {
            // Throws NullPointerException when no screen data was set or its screen name is empty,
            // so each built payload names a screen.
            if (screenData == null || PxUtils.isEmpty(screenData.screenName())) {
                throw new NullPointerException("Name is required");
            }
            return new ScreenPayload(typeName, timestamp, attributes,
                    userId, anonymousId, sessionId, screenData, beta);
        }
    }
}
