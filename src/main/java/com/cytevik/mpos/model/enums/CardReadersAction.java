package com.cytevik.mpos.model.enums;

/**
 * Card reader actions, each mapped to a sequential integer code from 0 to 3 that getValue returns.
 */
public enum CardReadersAction {
    SAVECARD(0),
    PAYMENT(1),
    RECURRING(2),
    CREDITCARDENTRYFORAPPOINTMENT(3);

    int action;

    CardReadersAction(int action) {
        this.action = action;
    }

    public int getValue() {
        return action;
    }
}
