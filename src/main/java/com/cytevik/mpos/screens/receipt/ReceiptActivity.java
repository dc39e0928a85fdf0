/*
 * Shows the receipt screen. It puts a ReceiptFragment, built from the "InvoiceId" intent extra,
 * into the invoice container, and passes activity results and back presses on to that fragment.
 * After onCreate, receiptFragment always refers to either the restored fragment or a new one.
 */
package com.cytevik.mpos.screens.receipt;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

public class ReceiptActivity extends BaseActivity {
    private ReceiptFragment receiptFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment gets every result, whatever the request code. This relies on onCreate
        // having set receiptFragment.
        this.receiptFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key only does what the fragment's
        // handleBackPress does.
        if(receiptFragment != null)
            this.receiptFragment.handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inovice_new);
        String invoiceId = getIntent().getStringExtra("InvoiceId");

        // On recreation the fragment manager has already restored the fragment. Reusing it here
        // avoids adding a second copy on top of it.
        if (savedInstanceState != null) {
            receiptFragment = (ReceiptFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_invoice_container);
            if (receiptFragment != null)
                return;
        }
        // Create new fragment and transaction
        receiptFragment = ReceiptFragment.newInstance(invoiceId);

        // Show the fragment in the invoice container
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_invoice_container, receiptFragment);
        // Adding the first fragment to the back stack lets it be popped like any later fragment.
        transaction.addToBackStack(null);

        transaction.commit();
    }

}
