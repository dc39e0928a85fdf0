package com.cytevik.mpos.model.enums;

/**
 * Message kinds coded 0 to 2, with UNKNOWN set apart at 21; getValue returns the code.
 */
public enum MessageType {
    INFORMATION(0),
    ALERT(1),
    ANDROID(2),
    UNKNOWN(21);

    int messageType;

    MessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getValue() {
        return messageType;
    }
}
