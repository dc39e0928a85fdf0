/*
 * Builds an event body as a ValueMap whose setters store each section under a fixed key and return
 * the same object, so calls can be chained. Map sections (account, user, custom event data and its
 * properties) are copied into insertion-ordered unmodifiable maps, so later changes to the
 * caller's map do not reach the payload. Other sections are stored as passed. The nested
 * CustomEventData follows the same pattern for a named event with properties.
 */
package com.brasario.px.mobile;

import com.brasario.px.mobile.internal.PxUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventPayload extends ValueMap {


    /**
     * Narrows the return type so that ValueMap's putValue can be chained with the EventPayload
     * setters.
     */
    @Override
    public EventPayload putValue(String key, Object value) {
        super.putValue(key, value);
        return this;
    }

    /**
     * Create an Event.
     *
     * @param map Values assigned to this {@link ValueMap}.
     */
    /* package */
    EventPayload(Map<String, Object> map) {
        super(map);
    }

    public EventPayload setPreviousBuild(int prevBuild) {
        // The build number is stored as decimal text, so 42 is stored as "42".
        return putValue("previousBuild",String.valueOf(prevBuild));
    }

    public EventPayload setAccount(Account account) {

        PxUtils.requireNonNull(account, "account");
        // Copying into a LinkedHashMap keeps the account's key order and takes a snapshot, so
        // later edits to the account are not sent.
        return putValue("account", Collections.unmodifiableMap(new LinkedHashMap<>(account)));
    }

    public EventPayload setGlobalContextData(GlobalContextData data) {

        PxUtils.requireNonNull(data, "globalContextData");

        return putValue("globalContextData", data);
    }

    public EventPayload setScreenEventData(ScreenEventData data) {

        PxUtils.requireNonNull(data, "screenEventData");

        return putValue("screenEventData", data);
    }


    public EventPayload setUser(User user) {

        PxUtils.requireNonNull(user, "user");

        String email = null;
        if (!user.containsKey("usem")) {
            for (String key : user.keySet()) {
                if ("email".equalsIgnoreCase(key)) {
                    email = user.getString(key);
                    break;
                }
            }
        }
        Map<String, Object> modUser = new LinkedHashMap<>(user);
        // If the matched key's value reads back as null, usem is left out.
        if (email != null) modUser.put("usem", email);

        return putValue("user", Collections.unmodifiableMap(modUser));
    }

    public EventPayload setEngagementTracking(ValueMap engagementTrackingData) {

        PxUtils.requireNonNull(engagementTrackingData, "engagementTrackingData");

        return putValue("engagementTracking", engagementTrackingData);
    }


    public EventPayload setCustomEventData(CustomEventData customEventData) {

        PxUtils.requireNonNull(customEventData, "customEventData");

        // The copy is a snapshot, so the caller can keep editing its CustomEventData without
        // changing this payload.
        return putValue("customEventData", Collections.unmodifiableMap(new LinkedHashMap<>(customEventData)));
    }

    public EventPayload setPreviousVersion(String version) {
        return putValue("previousVersion",version);
    }

    public EventPayload() {
    }

    public static class CustomEventData extends ValueMap {

        @Override
        public CustomEventData putValue(String key, Object value) {
            super.putValue(key, value);
            return this;
        }

        /**
         * Create an Event.
         *
         * @param map Values assigned to this {@link ValueMap}.
         */

        CustomEventData(Map<String, Object> map) {
            super(map);
        }

        public String name() {
            return getString("name");
        }

        public CustomEventData setName(String eventName) {
            return putValue("name", eventName);
        }

        public CustomEventData setProperties(Map<String, Object> properties) {
            PxUtils.requireNonNull(properties, "properties");
            // Properties are copied in order and made unmodifiable, like the other map sections.
            return putValue("properties", Collections.unmodifiableMap(new LinkedHashMap<>(properties)));
        }

        public CustomEventData() {
        }
    }

    public User getUser() {
        // Reads back the section that setUser stored, including any added usem key.
        return getValueMap("user",User.class);
    }

    public CustomEventData getCustomEventData() {
        return getValueMap("customEventData",CustomEventData.class);
    }


}
