/*
 * Payment actions a screen can start: paying with a saved card, or fetching cards for a key.
 */
package payment;

import android.content.Context;

import com.cytevik.mpos.model.PaymentRequest3;

public interface PaymentProcessor {
     void payByCard(Context ctx, PaymentRequest3 card);
     void submitToken(Context ctx, String pubKey);
}
