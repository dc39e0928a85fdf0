package com.cytevik.mpos.model;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsResponse {



    @he.c_2("Error")
    private ApiError error;

    /**
     * Starts as an empty list, so the getter returns null only if this field is overwritten.
     */
    @he.c_2("CreditCardsOnFile")
    private List<CreditCard> creditCardsOnFile = new ArrayList<>();

    /**
     * @return The creditCardsOnFile
     */
    @he.c_2("CreditCardsOnFile")
    public List<CreditCard> getCreditCardsOnFile() {
        return creditCardsOnFile;
    }

}
