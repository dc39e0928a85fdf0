/*
 * Implements the audit presenter: each request becomes a Retrofit call from RestClient, is
 * enqueued, and its reply is forwarded to the view held in mAuditView. Every method reads the
 * access token from AppGlobals when it is called, and all but the two save methods also read the
 * center id, so the values sent are whatever AppGlobals holds at that moment. Replies come back
 * through ApiCallback: its success hook feeds a view success callback, and its two error hooks
 * feed the matching error callback and then log through Trace. The three stock methods share one
 * endpoint and differ only in which view callbacks they use.
 */
package com.cytevik.mpos.screens.audit;

import android.content.Context;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.audit.CurrentStock;
import com.cytevik.mpos.model.audit.SaveAuditResponse;
import com.cytevik.mpos.model.audit.SaveConsumableAudit;
import com.cytevik.mpos.model.audit.SaveRetailAudit;
import com.cytevik.mpos.model.audit.SubmitAuditResponse;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.util.Trace;

import retrofit2.Call;

public class AuditPresenter implements AuditContract.AuditPresenter {

    /**
     * Set once in the constructor. Every callback in this class writes to this view.
     */
    private AuditContract.AuditView mAuditView;

    public AuditPresenter(AuditContract.AuditView auditView) {
        mAuditView = auditView;
    }

    /**
     * These parameter names differ from the interface's (floorId, storeId, productTypeId). Java
     * binds by position, so the caller's first int goes into the same argument slot of
     * RestClient's getCurrentStock here as in getScannedProduct and getTotalStock.
     */
    @Override
    public void getCurrentStock(Context context, int storeId, int floorId, int lastAuditDateRange, String searchKey, final boolean showAllProducts) {

        String accessKey = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

        Call<CurrentStock> getCurrentStock = RestClient.get().getCurrentStock(accessKey, centerId, storeId, floorId, lastAuditDateRange, searchKey, showAllProducts);
        // showAllProducts is final so the anonymous callback can capture it and hand it back to
        // the view.
        getCurrentStock.enqueue(new ApiCallback<CurrentStock>(context) {
            @Override
            protected void onSuccess(CurrentStock response) {
                mAuditView.onGetCurrentStock(response, showAllProducts);
            }

            // A failure reported as an APIError: the view gets its message, and the log line adds
            // its code.
            @Override
            protected void onApiError(APIError error) {
                mAuditView.onGetCurrentStockError(error.getMessage());
                Trace.e("Error code: " + error.getCode() + " : " + error.getMessage());
            }

            // A failure delivered as a Throwable has no code, so only its message reaches the view
            // and the log.
            @Override
            protected void onApiError(Throwable t) {
                mAuditView.onGetCurrentStockError(t.getMessage());
                Trace.e("Throwable: " + t.getMessage());
            }
        });
    }

    /**
     * Sends the same getCurrentStock request with the same arguments. On success the reply goes to
     * onGetScannedProduct with searchKey echoed back, while errors still go to
     * onGetCurrentStockError.
     */
    @Override
    public void getScannedProduct(Context context, int storeId, int floorId, int lastAuditDateRange, final String searchKey, final boolean showAllProducts) {
        String accessKey = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

        Call<CurrentStock> getCurrentStock = RestClient.get().getCurrentStock(accessKey, centerId, storeId, floorId, lastAuditDateRange, searchKey, showAllProducts);
        getCurrentStock.enqueue(new ApiCallback<CurrentStock>(context) {
            @Override
            protected void onSuccess(CurrentStock response) {
                mAuditView.onGetScannedProduct(response, searchKey, showAllProducts);
            }

            @Override
            protected void onApiError(APIError error) {
                mAuditView.onGetCurrentStockError(error.getMessage());
                Trace.e("Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                mAuditView.onGetCurrentStockError(t.getMessage());
                Trace.e("Throwable: " + t.getMessage());
            }
        });
    }

    /**
     * pauseButtonClicked fills the interface's isOnBackPressed slot and is passed to both the
     * success and the error callback. Only the access key and the request body are sent, with no
     * center id.
     */
    @Override
    public void saveRetailAudit(Context context, SaveRetailAudit auditJsonObject, final boolean pauseButtonClicked) {
        final String accessKey = AppGlobals.getInstance().getAccessToken();

        Call<SaveAuditResponse> saveAudit = RestClient.get().saveRetailAudit(accessKey, auditJsonObject);
        saveAudit.enqueue(new ApiCallback<SaveAuditResponse>(context) {
            @Override
            protected void onSuccess(SaveAuditResponse response) {
                // The success path passes the saved flag and the response's error object straight
                // to the view without checking either, so the view must handle a false flag
                // itself.
                mAuditView.onSaveAudit(response.getIsAuditSaved(), pauseButtonClicked, response.getError());
            }

            @Override
            protected void onApiError(APIError error) {
                mAuditView.onSaveAuditError(error.getMessage(), pauseButtonClicked);
                Trace.e("saveRetailAudit Api: Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                mAuditView.onSaveAuditError(t.getMessage(), pauseButtonClicked);
                Trace.e("saveRetailAudit Throwable: " + t.getMessage());
            }
        });
    }

    /**
     * Same flow as saveRetailAudit, but with the consumable endpoint and request type.
     */
    @Override
    public void saveConsumableAudit(Context context, SaveConsumableAudit request, final boolean pauseButtonClicked) {
        final String accessKey = AppGlobals.getInstance().getAccessToken();

        Call<SaveAuditResponse> saveAudit = RestClient.get().saveConsumableAudit(accessKey, request);
        saveAudit.enqueue(new ApiCallback<SaveAuditResponse>(context) {
            @Override
            protected void onSuccess(SaveAuditResponse response) {
                mAuditView.onSaveAudit(response.getIsAuditSaved(), pauseButtonClicked, response.getError());
            }

            @Override
            protected void onApiError(APIError error) {
                mAuditView.onSaveAuditError(error.getMessage(), pauseButtonClicked);
                Trace.e("SaveConsumableAudit Api: Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                mAuditView.onSaveAuditError(t.getMessage(), pauseButtonClicked);
                Trace.e("SaveConsumableAudit Throwable: " + t.getMessage());
            }
        });
    }

    /**
     * floorId is sent before storeId, the same order in which this method receives them.
     */
    @Override
    public void submitAudit(Context context, int floorId, int storeId) {
        String accessKey = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

        Call<SubmitAuditResponse> submitAudit = RestClient.get().submitAudit(accessKey, centerId, floorId, storeId);
        submitAudit.enqueue(new ApiCallback<SubmitAuditResponse>(context) {
            @Override
            protected void onSuccess(SubmitAuditResponse response) {
                // As with saving, the submitted flag and the response's error object go to the
                // view unchecked.
                mAuditView.onSubmitAudit(response.getIsAuditSubmitted(), response.getError());
            }

            @Override
            protected void onApiError(APIError error) {
                mAuditView.onSubmitAuditError(error.getMessage());
                Trace.e("SubmitAudit Api: Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                mAuditView.onSubmitAuditError(t.getMessage());
                Trace.e("SubmitAudit Throwable: " + t.getMessage());
            }
        });
    }

    /**
     * Uses the same endpoint as getCurrentStock, but results and errors go to the total-stock
     * callbacks, and log lines are prefixed with GetTotalStock.
     */
    @Override
    public void getTotalStock(Context context, int floorId, int storeId, int lastAuditDateRange, String searchKey, final boolean showAllProducts) {

        String accessKey = AppGlobals.getInstance().getAccessToken();
        String centerId = AppGlobals.getInstance().getCenterId();

        Call<CurrentStock> getCurrentStock = RestClient.get().getCurrentStock(accessKey, centerId, floorId, storeId, lastAuditDateRange, searchKey, showAllProducts);
        getCurrentStock.enqueue(new ApiCallback<CurrentStock>(context) {
            @Override
            protected void onSuccess(CurrentStock response) {
                mAuditView.onGetTotalStock(response, showAllProducts);
            }

            @Override
            protected void onApiError(APIError error) {
                mAuditView.onGetTotalStockError(error.getMessage());
                Trace.e("GetTotalStock Api: Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onApiError(Throwable t) {
                mAuditView.onGetTotalStockError(t.getMessage());
                Trace.e("GetTotalStock Throwable: " + t.getMessage());
            }
        });
    }
}
