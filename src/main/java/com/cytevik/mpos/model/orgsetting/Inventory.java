/*
 * Holds the one inventory setting bound by Gson from the "inventory" section. Its Boolean stays
 * null when the key is absent, so callers must handle null before unboxing.
 */
package com.cytevik.mpos.model.orgsetting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Inventory {

    @Expose
    @SerializedName("Allow_to_restock_returned_products")
    private Boolean allowToRestockReturnedProducts;

    public Boolean getAllowToRestockReturnedProducts() {
        return allowToRestockReturnedProducts;
    }

    public void setAllowToRestockReturnedProducts(Boolean allowToRestockReturnedProducts) {
        this.allowToRestockReturnedProducts = allowToRestockReturnedProducts;
    }
}
