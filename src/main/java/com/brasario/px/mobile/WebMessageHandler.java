/*
 * Declares how web content messages reach native code: a raw message string, or a typed event with
 * its execution and payload JSON objects.
 */
package com.brasario.px.mobile;

import org.json.JSONObject;

public interface WebMessageHandler {
    /**
     * Enum.valueOf is case-sensitive, so a lookup in this set must use log in lower case and the
     * rest in upper case.
     */
    enum  EventType {
        TRACKSURVEY,
        ENGAGEMENTVIEWED,
        ENGAGEMENTCOMPLETED,
        CLOSEWEBVIEW,
        WEBVIEWDIDMOUNT,
        SLIDEVIEWED,
        STEPVIEWED,
        OPENEXTERNALLINK,
        ENGAGEMENTCALLBACK,
        ENGAGEMENTCTA,
        TOUCH_AREA,
        START_DOM_PARSER,
        STOP_DOM_PARSER,
        GET_NATIVE_ELEMENT_RECT,
        log
    }
    void notifyMessage(String message);
    void handleEvent(JSONObject execution, EventType eventType, JSONObject payload);
}
