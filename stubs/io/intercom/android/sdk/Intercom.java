// Stand-in of the Intercom messenger SDK's Intercom (the SDK is not served, and messaging is a
// service): keeps the registered user, its attributes and the visibility set, and shows nothing.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

import java.util.HashMap;
import java.util.Map;

public class Intercom {
    public enum Visibility { VISIBLE, GONE }

    public static final Visibility VISIBLE = Visibility.VISIBLE;
    public static final Visibility GONE = Visibility.GONE;

    private static Intercom client;

    private final String apiKey;
    private final String appId;
    private String userId;
    private final Map<String, Object> attributes = new HashMap<>();
    private Visibility inAppMessageVisibility = Visibility.VISIBLE;
    private int messengerOpened;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(apiKey, appId);
    }

    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom is not initialized");
        }
        return client;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        userId = registration.getUserId();
    }

    public synchronized void updateUser(UserAttributes userAttributes) {
        // The attributes are merged into a local map only; the SDK sends them to Intercom's
        // servers, which this stub never contacts.
        attributes.putAll(userAttributes.getCustomAttributes());
    }

    public synchronized void logout() {
        userId = null;
        attributes.clear();
    }

    public synchronized void reset() {
        logout();
    }

    public synchronized void displayMessenger() {
        messengerOpened++;
    }

    public synchronized void setInAppMessageVisibility(Visibility visibility) {
        inAppMessageVisibility = visibility;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, Object> getAttributes() {
        return new HashMap<>(attributes);
    }

    public synchronized Visibility getInAppMessageVisibility() {
        return inAppMessageVisibility;
    }
}
