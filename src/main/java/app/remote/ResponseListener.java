package app.remote;

import app.loyalty.DataResponse;
import app.loyalty.PointsByType;

/**
 * Receives the results of AltApiRequester: the points by type (onListLoaded, or onFailure) and the
 * extended expiry (onDataLoaded, or onError).
 */
public interface ResponseListener {
    void onDataLoaded(DataResponse data);

    void onListLoaded(PointsByType pointsListResponse);

    void onFailure(String errMsg);

    void onError(String errMsg);
}
