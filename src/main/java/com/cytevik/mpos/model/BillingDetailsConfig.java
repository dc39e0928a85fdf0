/*
 * Groups the billing-field descriptors with the country ids whose forms show a state dropdown,
 * both read from JSON.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillingDetailsConfig
{
    //region PRIVATE_VARIABLE
    @Expose
    @SerializedName("list_billing_details")
    List<BillingDetail> listBillingDetails;
    /**
     * Like the list above, this has no initializer, so it is null rather than empty when its key
     * is absent; check before iterating.
     */
    @Expose
    @SerializedName("countries_to_show_state_dropdown")
    List<Integer> countriesToShowStateDropdown;
    //endregion

    //region PUBLIC_METHODS
    public List<Integer> getCountriesToShowStateDropdown() {
        return countriesToShowStateDropdown;
    }

    public List<BillingDetail> getListBillingDetails() {
        return listBillingDetails;
    }
    //endregion
}
