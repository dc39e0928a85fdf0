/*
 * Keeps the owner fragment's selectedServiceStaffDetail in step with the occasion spinner, looking
 * the entry up by position in serviceStaffDetails.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.view.View;
import android.widget.AdapterView;

class OccasionItemSelectedListener implements AdapterView.OnItemSelectedListener {
  final AddGiftcardFragment owner;

  OccasionItemSelectedListener(AddGiftcardFragment giftcardFragment) {
    owner = giftcardFragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // position indexes serviceStaffDetails directly, so that list must match the spinner adapter's
    // order and size.
    owner.selectedServiceStaffDetail = owner.serviceStaffDetails.get(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // Null marks that nothing is selected.
    owner.selectedServiceStaffDetail = null;
  }
}
