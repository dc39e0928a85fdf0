/*
 * Declares the one call that applies a discount request to an invoice.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;

import com.cytevik.mpos.model.DiscountRequest;

interface DiscountInteractor {
    void applyDiscount(Context context, String invoiceId, DiscountRequest request);
}
