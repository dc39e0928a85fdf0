package app.remote;

import app.loyalty.LoyaltyPointsRequest;

/**
 * The add-points presenter as its screen sees it.
 */
public interface DataListener {
    /**
     * Loads the reasons of the reason object and action given (loyalty points, add).
     */
    void onRangeSelected(int object, int action);

    void onItemSelected(String guestId, LoyaltyPointsRequest request);
}
