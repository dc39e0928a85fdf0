// Stand-in of the card SDK's Stripe client (the SDK and the card service are not to be had): it
// turns a card into a token on this machine. A card that fails validation, or a missing
// publishable key, is refused; a valid card gets a new token id, which the service keeps with the
// card. The answer comes on the main looper, as the SDK's does.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Stripe {

    private static final Map<String, Card> TOKENS = new ConcurrentHashMap<>();

    private final String publishableKey;

    public Stripe(Context context, String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public void createToken(final Card card, final TokenCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (publishableKey == null || publishableKey.trim().isEmpty()) {
                    callback.onError(new IllegalArgumentException("Invalid publishable key"));
                } else if (card == null || !card.validateCard()) {
                    callback.onError(new IllegalArgumentException("Invalid card"));
                } else {
                    String id = "tok_" + UUID.randomUUID().toString().replace("-", "");
                    TOKENS.put(id, card);
                    callback.onSuccess(new Token(id));
                }
            }
        });
    }
}
