package com.cytevik.mpos.model.enums;

/**
 * A single reason action, Cancel, coded 0, which is read through getReasonActionType rather than
 * getValue.
 */
public enum ReasonActionType {

    Cancel(0);
    int reasonActionType;

    ReasonActionType(int reasonActionType) {
        this.reasonActionType = reasonActionType;
    }

    public int getReasonActionType() {
        return reasonActionType;
    }


}
