package com.cytevik.mpos.model.enums;

/**
 * Operation codes 0 to 2 for Default, Plus and Minus, through getValue.
 */
public enum GSOperations {
    Default(0),
    Plus(1),
    Minus(2);

    int type;

    GSOperations(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
