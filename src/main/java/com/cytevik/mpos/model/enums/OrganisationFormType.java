package com.cytevik.mpos.model.enums;

/**
 * Form kinds coded 0 to 2, with NONE at 0; getValue returns the code.
 */
public enum OrganisationFormType {
    NONE(0),
    KEY_VALUE_FORM(1),
    HTML_FORM(2);

    int type;

    OrganisationFormType(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }
}
