// Stand-in of the card SDK's Token (the SDK is not served): the id that stands for a card.
package com.stripe.android.model;

public class Token {

    private final String id;

    public Token(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
