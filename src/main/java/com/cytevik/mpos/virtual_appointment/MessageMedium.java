/*
 * Channels for sending a message, each mapped by getValue to an integer code; BOTH uses -1.
 */
package com.cytevik.mpos.virtual_appointment;

public enum MessageMedium {
    SMS(0),
    EMAIL(1),
    BOTH(-1);

    int medium;

    MessageMedium(int medium) {
        this.medium = medium;
    }

    public int getValue() {
        return medium;
    }
}
