package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;

public class GiftCardTypesResponse {


    @he.c_2("Error")
    private ApiError error;

    /**
     * Starts as an empty list, so the getter returns null only if this field is overwritten.
     */
    @he.c_2("GiftCardTypes")
    private List<NamedItem3> giftCardTypes = new ArrayList<>();

    /**
     * @return The giftCardTypes
     */
    @he.c_2("GiftCardTypes")
    public List<NamedItem3> getGiftCardTypes() {
        return giftCardTypes;
    }

}
