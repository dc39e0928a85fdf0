package com.cytevik.mpos.model;

import he.a_2;
import he.c_2;

public class AccessRestrictions {

    @a_2
    @c_2("BlockAccessToEntireApplication")
    private Boolean blockAccessToEntireApplication;
    @a_2
    @c_2("BlockAccessToGuestData")
    private Boolean blockAccessToGuestData;

    /**
     * Both getters may return null. Unboxing one in a condition throws NullPointerException, so
     * compare with Boolean.TRUE.
     */
    public Boolean getBlockAccessToEntireApplication() { return blockAccessToEntireApplication; }

    public Boolean getBlockAccessToGuestData() {return blockAccessToGuestData; }

}
