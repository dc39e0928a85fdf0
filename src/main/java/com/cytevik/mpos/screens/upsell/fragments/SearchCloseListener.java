package com.cytevik.mpos.screens.upsell.fragments;

import androidx.appcompat.widget.SearchView;

/**
 * Returns true on every close and never touches owner.
 */
class SearchCloseListener implements SearchView.OnCloseListener {
  final AddPackagesFragment owner;

  SearchCloseListener(AddPackagesFragment fragment) {
    owner = fragment;
  }

  // Consumes the close event so the default close handling is skipped.
  @Override public boolean onClose() {
    return true;
  }
}
