/*
 * Named payment flows, each carrying a fixed numeric code.
 */
package com.cytevik.mpos.screens.appointmentdetail;

enum PaymentFlow {
    CHECK_IN(0),
    AUTO_PAY(1),
    POS_V2_PAYMENT(3);

    int code;

    PaymentFlow(int code) {
        this.code = code;
    }
}
