/*
 * Carries a single url string that is fixed at construction.
 */
package com.cytevik.mpos.events.signalr;

public class TurnOnDisplayEvent {

    private String url;

    public TurnOnDisplayEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
