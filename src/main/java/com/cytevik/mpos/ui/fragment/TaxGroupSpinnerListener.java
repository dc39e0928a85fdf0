/*
 * Passes the tax group at the chosen spinner position in ServicePricingFragment's taxGroupList to
 * that fragment's onTaxGroupSelected, so spinner positions must line up with that list. Choosing
 * nothing does nothing.
 */
package com.cytevik.mpos.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cytevik.mpos.ui.custom.LabelledSpinner;

class TaxGroupSpinnerListener implements LabelledSpinner.OnItemChosenListener{
    final ServicePricingFragment servicePricingFragment;

    TaxGroupSpinnerListener(ServicePricingFragment servicePricingFragment) {
        this.servicePricingFragment = servicePricingFragment;
    }

    @Override
    public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id) {
        servicePricingFragment.onTaxGroupSelected(servicePricingFragment.taxGroupList.get(position));
    }

    @Override
    public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

    }


}
