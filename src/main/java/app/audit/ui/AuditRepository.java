/*
 * Wraps the audit web calls. Each method reads the access token, and most also read the center id,
 * from AppSession. It then enqueues an asynchronous request through ApiClient2 and turns the
 * outcome into one call on the AuditCallback given at construction. Success, an API error and a
 * thrown failure each map to their own callback method, and both error paths also log the message.
 * The three load methods share one stock endpoint and differ only in its final flag and in which
 * callback gets the result. Results arrive later, so the callback has not run yet when a method
 * returns.
 */
package app.audit.ui;

import android.content.Context;

import com.cytevik.mpos.util.AppLog;

import app.audit.model.AuditRequest;
import app.audit.model.AuditSaveResponse;
import app.audit.model.AuditSubmitResponse;
import app.audit.model.InventoryAuditResponse;
import app.audit.model.RetailAuditRequest;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class AuditRepository {
    /**
     * Single receiver for every result; it is set once in the constructor and used from the
     * enqueued callbacks.
     */
    private AuditCallback callback;

    public AuditRepository(AuditCallback callback) {
        this.callback = callback;
    }

    /**
     * Requests one page of current stock. Two center ids are sent, the session's centerID and the
     * caller's centerId, and each reaches the service as given. The final false argument tells
     * this plain load apart from loadAuditForUpdate.
     */
    public void loadAudit(Context context, int productCurrentPage, int productPerPage, int auditType, String centerId, final boolean isFromScan) {
        String token = AppSession.getInstance().getAccessToken();
        String centerID = AppSession.getInstance().getCenterId();
        ApiClient2.getService().getCurrentStock(token, centerID, productCurrentPage, productPerPage, auditType, centerId,isFromScan,false).enqueue(new BaseCallback<InventoryAuditResponse>(context) {
            @Override
            protected void onSuccess(InventoryAuditResponse res) {
                // isFromScan is echoed back unchanged so the receiver can tell the two kinds of
                // request apart.
                callback.onAuditLoaded(res, isFromScan);
            }

            @Override
            protected void onApiError(ApiError error) {
                // Both failure kinds go to onLoadError, so the receiver cannot tell an API error
                // from a thrown failure.
                callback.onLoadError(error.getMessage());
                AppLog.error("Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                // The Throwable's message may be null, and that null is what onLoadError receives.
                callback.onLoadError(t.getMessage());
                AppLog.error("Throwable: " + t.getMessage());
            }
        });
    }

    /**
     * Same request as loadAudit but with the final flag set to true. Success goes to
     * onAuditUpdated together with the caller's centerId, not the session's.
     */
    public void loadAuditForUpdate(Context context, int productCurrentPage, int productPerPage, int auditType, String centerId, final boolean isFromScan) {
        String token = AppSession.getInstance().getAccessToken();
        String centerID = AppSession.getInstance().getCenterId();
        ApiClient2.getService().getCurrentStock(token, centerID, productCurrentPage, productPerPage, auditType, centerId,isFromScan,true).enqueue(new BaseCallback<InventoryAuditResponse>(context) {
            @Override
            protected void onSuccess(InventoryAuditResponse res) {
                callback.onAuditUpdated(res, centerId,isFromScan);
            }

            @Override
            protected void onApiError(ApiError error) {
                callback.onLoadError(error.getMessage());
                AppLog.error("Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                callback.onLoadError(t.getMessage());
                AppLog.error("Throwable: " + t.getMessage());
            }
        });
    }


    /**
     * Uses the same arguments and flag as loadAudit; only the callbacks differ. A total-stock
     * result therefore goes to onTotalStockLoaded and its failures to onTotalStockError.
     */
    public void loadTotalStock(Context context, int productCurrentPage, int productPerPage, int auditType, String centerId, final boolean isFromScan) {
        String token = AppSession.getInstance().getAccessToken();
        String centerID = AppSession.getInstance().getCenterId();
        ApiClient2.getService().getCurrentStock(token, centerID, productCurrentPage, productPerPage, auditType, centerId,isFromScan,false).enqueue(new BaseCallback<InventoryAuditResponse>(context) {
            @Override
            protected void onSuccess(InventoryAuditResponse res) {
                callback.onTotalStockLoaded(res, isFromScan);
            }

            @Override
            protected void onApiError(ApiError error) {
                callback.onTotalStockError(error.getMessage());
                AppLog.error("GetTotalStock Api: Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                callback.onTotalStockError(t.getMessage());
                AppLog.error("GetTotalStock Throwable: " + t.getMessage());
            }
        });
    }


    /**
     * Posts an AuditRequest through createAudit and passes isSave through to every callback. A
     * response that reaches onSuccess can still carry a false saved flag and a server error, and
     * both go to onRetailAuditSaved rather than onSaveFailed.
     */
    public void saveConsumableAudit(Context context, AuditRequest obj, boolean isSave) {
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().createAudit(token, obj).enqueue(new BaseCallback<AuditSaveResponse>(context) {
            @Override
            protected void onSuccess(AuditSaveResponse res) {
                // Consumable saves report through onRetailAuditSaved, the same method
                // saveRetailAudit uses.
                callback.onRetailAuditSaved(res.isAuditSaved(), isSave, res.getError());
            }

            @Override
            protected void onApiError(ApiError error) {
                callback.onSaveFailed(error.getMessage(), isSave);
                AppLog.error("SaveConsumableAudit Api: Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                callback.onSaveFailed(t.getMessage(), isSave);
                AppLog.error("SaveConsumableAudit Throwable: " + t.getMessage());
            }
        });
    }

    /**
     * Same flow as saveConsumableAudit, but it posts a RetailAuditRequest to saveRetailInventory.
     * Both share the success and failure callbacks, so isSave is the only per-call value the
     * receiver gets back.
     */
    public void saveRetailAudit(Context context,RetailAuditRequest obj,boolean isSave){
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().saveRetailInventory(token,obj).enqueue(new BaseCallback<AuditSaveResponse>(context) {
            @Override
            protected void onSuccess(AuditSaveResponse res) {
                callback.onRetailAuditSaved(res.isAuditSaved(),isSave,res.getError());
            }

            @Override
            protected void onApiError(ApiError error) {
                callback.onSaveFailed(error.getMessage(),isSave);
                AppLog.error("saveRetailAudit Api: Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                callback.onSaveFailed(t.getMessage(),isSave);
                AppLog.error("saveRetailAudit Throwable: " + t.getMessage());
            }
        });
    }

    /**
     * Submits the audit for the session's center and passes selFileId to the service as given. A
     * successful response still reports its own flag and error through onAuditSubmitted, so a
     * false flag arrives there and not at onSubmitError.
     */
    public void submitAudit(Context context, int auditType, int selFileId) {
        String token = AppSession.getInstance().getAccessToken();
        String centerId = AppSession.getInstance().getCenterId();
        ApiClient2.getService().submitInventoryAudit(token, centerId, auditType, selFileId).enqueue(new BaseCallback<AuditSubmitResponse>(context) {
            @Override
            protected void onSuccess(AuditSubmitResponse res) {
                callback.onAuditSubmitted(res.isAuditSubmitted(), res.getError());
            }

            @Override
            protected void onApiError(ApiError error) {
                callback.onSubmitError(error.getMessage());
                AppLog.error("SubmitAudit Api: Error code: " + error.getCode() + " : " + error.getMessage());
            }

            @Override
            protected void onError(Throwable t) {
                callback.onSubmitError(t.getMessage());
                AppLog.error("SubmitAudit Throwable: " + t.getMessage());
            }
        });
    }
}
