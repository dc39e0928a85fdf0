package com.cytevik.mpos.model;

import he.c_2;

/**
 * Holds one flag with no accessor; it is false until assigned.
 */
public class SaleSettings3 {

    @c_2("EnableSale")
    private boolean enableSale;

}
