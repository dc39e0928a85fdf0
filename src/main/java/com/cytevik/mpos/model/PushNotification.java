package com.cytevik.mpos.model;

/**
 * Base of the push notices the app receives (check-in notices and the like): the message type
 * that decides how a notice is shown. Subclasses parse their own "MessageType" key.
 */
public class PushNotification {

    private int messageType;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }
}
