package com.cytevik.mpos.model.enums;

/**
 * Card brands with integer codes from getValue: VISA to VISAELECTRON run 0 to 9 consecutively,
 * while OTHER jumps to 21.
 */
public enum CardBrand {
    VISA(0),
    MASTERCARD(1),
    MAESTRO(2),
    AMEX(3),
    DINERSCLUB(4),
    DISCOVER(5),
    BEAM(6),
    DEBITCARD(7),
    NETSNETS(8),
    VISAELECTRON(9),
    OTHER(21);


    private final int card;

    CardBrand(int card) {
        this.card = card;
    }

    public int getValue() {
        return card;
    }

}
