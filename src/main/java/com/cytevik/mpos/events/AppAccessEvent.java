package com.cytevik.mpos.events;

/**
 * Sticky event: whether the device is on an authorized network.
 */
public class AppAccessEvent {

    private final boolean authorized;

    public AppAccessEvent(boolean authorized) {
        this.authorized = authorized;
    }

    public boolean isAuthorized() {
        return authorized;
    }
}
