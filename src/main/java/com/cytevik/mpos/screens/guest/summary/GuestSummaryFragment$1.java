package com.cytevik.mpos.screens.guest.summary;

import android.view.View;

/**
 * Clear-selection handler: empties the selection, hides the selection bar and redraws the list.
 */
class GuestSummaryFragment$1 implements View.OnClickListener {
    final GuestSummaryFragment fragment;

    GuestSummaryFragment$1(GuestSummaryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.clearMap();
        // 8 is View.GONE, so the bar takes no layout space while hidden.
        this.fragment.itemSelectionLayout.setVisibility(8);
        this.fragment.sectionAdapter.notifyDataSetChanged();
    }
}
