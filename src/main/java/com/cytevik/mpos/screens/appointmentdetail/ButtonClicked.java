/*
 * Maps each of three buttons to a fixed int code; POS_V2_PAYMENT has ordinal 2 but code 3.
 */
package com.cytevik.mpos.screens.appointmentdetail;

enum ButtonClicked {

    CHECK_IN(0),
    AUTO_PAY(1),
    POS_V2_PAYMENT(3);

    int source;

    ButtonClicked(int source) {
        this.source = source;
    }

    public int getValue() {
        return source;
    }
}
