/*
 * Defines the audit screen's view and presenter interfaces. The presenter sends stock, save and
 * submit requests, and the view receives each outcome through a success or error callback.
 */
package com.cytevik.mpos.screens.audit;

import android.content.Context;

import com.cytevik.mpos.model.audit.CurrentStock;
import com.cytevik.mpos.model.audit.SaveConsumableAudit;
import com.cytevik.mpos.model.audit.SaveRetailAudit;
import com.cytevik.mpos.presenter.BasePresenter;
import com.cytevik.mpos.view.BaseView;

public interface AuditContract {

    interface AuditView extends BaseView {

        /**
         * showAllProducts is echoed back with the stock, so the view knows which mode the result
         * was fetched in.
         */
        void onGetCurrentStock(CurrentStock response, boolean showAllProducts);

        void onGetCurrentStockError(String message);

        void onGetTotalStock(CurrentStock response, boolean showAllProducts);

        void onGetTotalStockError(String message);

        /**
         * Also returns the searchText that was sent, so the view can tie the reply to the scanned
         * code.
         */
        void onGetScannedProduct(CurrentStock response, String searchText, boolean showAllProducts);

        /**
         * isOnBackpressed is carried through the save unchanged and appears in both the success
         * and the error callback.
         */
        void onSaveAudit(boolean isAuditSaved, boolean isOnBackpressed, Object response);

        void onSaveAuditError(String message, boolean isOnBackpressed);

        void onSubmitAudit(boolean isAuditSubmitted, Object response);

        void onSubmitAuditError(String message);
    }

    interface AuditPresenter extends BasePresenter {

        /**
         * All three stock requests take the same arguments in the same order: floor id, store id,
         * product type id, search key and the show-all flag.
         */
        void getCurrentStock(Context context, int floorId, int storeId, int productTypeId, String key, boolean showAllProducts);

        void getTotalStock(Context context, int floorId, int storeId, int productTypeId, String key, boolean showAllProducts);

        void getScannedProduct(Context context, int floorId, int storeId, int productTypeId, String key, boolean showAllProducts);

        void saveRetailAudit(Context context, SaveRetailAudit auditJsonObject, boolean isOnBackPressed);

        void saveConsumableAudit(Context context, SaveConsumableAudit request, boolean isOnBackPressed);

        void submitAudit(Context context, int floorId, int storeId);
    }
}
