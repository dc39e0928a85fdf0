package app.remote;

import com.cytevik.mpos.model.ValidationResponse2;

import app.loyalty.LoyaltyPointsResponse;

/**
 * Receives the results of ApiRequester: the reasons (onDataReceived, or onMessage when they fail)
 * and the added points (onSuccess, or onFailure).
 */
public interface ApiResultListener {
    void onMessage(String message);

    void onSuccess(LoyaltyPointsResponse result);

    void onDataReceived(ValidationResponse2 result);

    void onFailure(String errMsg);
}
