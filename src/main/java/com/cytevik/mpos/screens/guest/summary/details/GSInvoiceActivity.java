/*
 * Shows a GSInvoiceFragment in the single-container layout. It passes the intent's invoice id,
 * invoice type and title on to the fragment as arguments under the same keys.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

public class GSInvoiceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_with_fragment_container);

		// An absent extra is passed on as a null argument.
		final String invoiceId = getIntent().getStringExtra("InvoiceId");
		final String invoiceType = getIntent().getStringExtra("invoice_type");
		final Fragment fragment = new GSInvoiceFragment();
		final Bundle bundle = new Bundle();
		bundle.putString("InvoiceId", invoiceId);
		bundle.putString("invoice_type", invoiceType);
		bundle.putString("title", getIntent().getStringExtra("title"));
		fragment.setArguments(bundle);

		getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
	}
}
