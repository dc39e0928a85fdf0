package app.remote;

import app.loyalty.EditExpiryRequest;
import app.loyalty.ExtendExpiryRequest;

/**
 * The loyalty points details presenter as its screens see it.
 */
public interface RequestListener {
    /**
     * Loads the earned or redeemed points behind one entry.
     */
    void submitRequest(EditExpiryRequest request);

    /**
     * Extends the expiry of the guest's points entry.
     */
    void submitWithData(String guestId, ExtendExpiryRequest data);
}
