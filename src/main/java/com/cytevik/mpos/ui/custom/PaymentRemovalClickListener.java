/*
 * Base click listener that stores the id of a payment to remove and whether it has tips, for
 * subclasses to read in their onClick.
 */
package com.cytevik.mpos.ui.custom;

import android.view.View;

public abstract class PaymentRemovalClickListener implements View.OnClickListener {

    protected String transactionId;
    protected boolean hasTips;

    public PaymentRemovalClickListener(String transactionId, boolean hasTips) {

        this.transactionId = transactionId;
        this.hasTips = hasTips;
    }
}
