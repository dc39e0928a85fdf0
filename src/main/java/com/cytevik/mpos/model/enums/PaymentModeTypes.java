package com.cytevik.mpos.model.enums;

/**
 * Payment modes with consecutive codes 0 to 9 in declaration order, so each code equals the
 * constant's ordinal; getValue returns it.
 */
public enum PaymentModeTypes {
    CASH(0),
    GIFTCARDS(1),
    MEMNERSHIP(2),
    PACKAGE(3),
    CUSTOM(4),
    CREDITCARD(5),
    CHEQUE(6),
    LOYALITYPOINT(7),
    CASHBACK(8),
    PREPAIDCARD(9);

    int paymentMode;

    PaymentModeTypes(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public int getValue() {
        return paymentMode;
    }
}
