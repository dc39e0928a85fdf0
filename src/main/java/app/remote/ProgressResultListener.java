package app.remote;

import app.loyalty.DataResponse;
import app.loyalty.PointsByType;

/**
 * A loyalty points details screen as its presenter sees it.
 */
public interface ProgressResultListener {
    void showProgress(boolean show);

    void onDataLoaded(DataResponse data);

    void onListLoaded(PointsByType pointsListResponse);

    void onFailure(String errMsg);

    void onError(String errMsg);
}
