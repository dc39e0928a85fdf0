/*
 * Contract for starting a payment on an invoice with a tip request; PaymentPresenter implements
 * it.
 */
package app.payment2;

import android.content.Context;

import com.cytevik.mpos.model.TipAmountRequest;

public interface PaymentSubmitter {
    void pay(Context context, String invoiceId,
             TipAmountRequest request);
}
