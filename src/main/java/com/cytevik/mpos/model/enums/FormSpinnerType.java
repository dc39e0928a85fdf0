package com.cytevik.mpos.model.enums;

/**
 * Two spinner kinds, STATUS and TIMELINE, coded 1 and 2 through getValue.
 */
public enum FormSpinnerType {
    STATUS(1),
    TIMELINE(2);

    int formType;

    FormSpinnerType(int formType) {
        this.formType = formType;
    }

    public int getValue() {
        return formType;
    }
}
