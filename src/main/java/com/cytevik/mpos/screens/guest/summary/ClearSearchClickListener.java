/*
 * Clears the search query through the shared helper, hides the clear button, and asks the adapter
 * to rebind every visible row.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

    final RequestStateHelper helper;

    ClearSearchClickListener(RequestStateHelper requestStateHelper) {
        helper = requestStateHelper;
    }

    public void onClick(View view) {
        helper.clearSearchQuery();
        helper.clearButton.setVisibility(View.GONE);
        helper.adapter.notifyDataSetChanged();
    }
}
