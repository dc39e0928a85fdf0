package app.remote;

import com.cytevik.mpos.model.ValidationResponse2;

import app.loyalty.LoyaltyPointsResponse;

/**
 * The add-points screen as its presenter sees it: progress, the loaded reasons, the added points
 * and the messages of failed requests.
 */
public interface ApiProgressListener {
    void showProgress(boolean show);

    void onMessage(String message);

    void onSuccess(LoyaltyPointsResponse result);

    void onDataReceived(ValidationResponse2 result);

    void onFailure(String errMsg);
}
