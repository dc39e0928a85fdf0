package com.cytevik.mpos.model;

/**
 * No accessors are declared, so the fields can only be read or written reflectively.
 */
public class SalePriceConfig {

    @he.c_2("EnableSale")
    private boolean enableSale;

    @he.c_2("PriceAndValue")
    private AuthorizationSettings priceAndValue;

}
