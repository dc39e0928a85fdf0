/*
 * Keeps the owner fragment's selectedNamedItem in step with the sold-by spinner, looking the entry
 * up by position in namedItems.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.view.View;
import android.widget.AdapterView;

class SoldByItemSelectedListener implements AdapterView.OnItemSelectedListener {
  final AddGiftcardFragment owner;

  SoldByItemSelectedListener(AddGiftcardFragment giftcardFragment) {
    owner = giftcardFragment;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // position indexes namedItems directly, so that list must share the spinner adapter's order
    // and size.
    owner.selectedNamedItem = owner.namedItems.get(position);
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    // Null marks that nothing is selected.
    owner.selectedNamedItem = null;
  }
}
