/*
 * Account origins with power-of-two codes 1 to 16, returned by getValue; the distinct bits let
 * codes be ORed without overlap.
 */
package com.cytevik.mpos.model.enums;

public enum AccountsFrom {
    WEB(1),
    WEBSTORE(2),
    CHECKWEB(4),
    MOBILE(8),
    MOBILEPOS(16);

    int account;

    AccountsFrom(int account) {
        this.account = account;
    }

    public int getValue() {
        return account;
    }
}
