package com.cytevik.mpos.screens.bookingwizard.model;

import com.cytevik.mpos.model.v2invoices.AddOn;

/**
 * Wraps an AddOn with a checked flag for list display. isChecked starts as false.
 */
public class AddOnDisplayModel {
    private boolean isChecked;
    private AddOn addOn;

    public AddOn getAddOn() {
        return addOn;
    }

    public void setAddOn(AddOn addOn) {
        this.addOn = addOn;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
