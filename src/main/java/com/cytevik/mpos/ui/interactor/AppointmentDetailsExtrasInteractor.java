/*
 * Callbacks for listing, adding and removing add-ons on a service. Every failure comes in two
 * overloads, with or without an Error, and add and remove failures return the AddOn involved.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.Error;
import com.cytevik.mpos.model.v2invoices.AddOn;

import java.util.List;

public interface AppointmentDetailsExtrasInteractor extends BaseInteractor {

    void onGetAddOnsOfServiceSuccess(List<AddOn> addOnsList);

    void onGetAddOnsOfServiceFailure(Error error);

    void onGetAddOnsOfServiceFailure();

    void onAddAddOnToServiceSuccess(AddOn addOn);

    void onAddAddOnToServiceFailure(Error error, AddOn addOn);

    void onAddAddOnToServiceFailure(AddOn addOn);

    void onRemoveAddOnToServiceSuccess(AddOn addOn);

    void onRemoveAddOnToServiceFailure(Error error, AddOn addOn);

    void onRemoveAddOnToServiceFailure(AddOn addOn);
}
