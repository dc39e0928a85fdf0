package com.cytevik.mpos.model;

import he.c_2;

/**
 * Only the name is exposed; the other fields have no accessor here.
 */
public class PaymentMerchant {
    @c_2("Name")
    private String name;
    @c_2("AccountName")
    private String accountName;
    @c_2("LogoUrl")
    private String logoUrl;
    @c_2("Id")
    private String id;

    @c_2("Name")
    public String getName() {
        return name;
    }
}
