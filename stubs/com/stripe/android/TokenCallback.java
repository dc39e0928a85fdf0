// Stand-in of the card SDK's token callback (the SDK is not served): the answer of
// Stripe.createToken, an error or the token made for the card.
package com.stripe.android;

import com.stripe.android.model.Token;

public interface TokenCallback {
    void onError(Exception error);

    void onSuccess(Token token);
}
