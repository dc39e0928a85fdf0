/*
 * Click listener that finishes the activity hosting the given GSInvoiceFragment, which closes that
 * screen.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final GSInvoiceFragment fragment;

	CloseClickListener(final GSInvoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		fragment.getActivity().finish();
	}
}
