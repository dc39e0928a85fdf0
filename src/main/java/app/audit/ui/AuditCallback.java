/*
 * Receives the results of the audit network calls, with one success method per kind of request and
 * separate error methods, so each failure reaches its own handler along with any isFromScan or
 * isSave flag.
 */
package app.audit.ui;

import app.audit.model.InventoryAuditResponse;

public interface AuditCallback {
    void onAuditLoaded(InventoryAuditResponse res, boolean isFromScan);
    void onAuditUpdated(InventoryAuditResponse res, String centerId, boolean isFromScan);
    void onTotalStockLoaded(InventoryAuditResponse res, boolean isFromScan);
    void onLoadError(String errMsg);
    void onTotalStockError(String errMsg);
    void onSubmitError(String errMsg);
    void onSaveFailed(String errMsg, boolean isSave);
    void onRetailAuditSaved(boolean isSuccess, boolean isSave, Object error);
    void onAuditSubmitted(boolean isSuccess, Object error);
}
