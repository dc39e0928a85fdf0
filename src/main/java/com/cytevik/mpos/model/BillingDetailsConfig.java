package com.cytevik.mpos.model;

import he.a_2;
import he.c_2;

import java.util.List;

/**
 * Both lists lack initializers. The getters return null until the lists are assigned, and hand out
 * the held list otherwise.
 */
public class BillingDetailsConfig
{
    //region PRIVATE_VARIABLE
    @a_2
    @c_2("list_billing_details")
    List<BillingDetail> listBillingDetails;
    @a_2
    @c_2("countries_to_show_state_dropdown")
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
