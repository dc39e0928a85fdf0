/*
 * Declares the outcomes of assigning a cash register, loading center invoice settings and saving
 * an ad URL.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.AssignCashRegisterResponse;
import com.cytevik.mpos.model.InvoiceSettings;

public interface SettingsInteractor extends BaseInteractor {
    /**
     * Two booleans accompany the register response and arrive together with it.
     */
    void onAssignCashRegisterSuccess(AssignCashRegisterResponse assignCashRegisterResponse,
                                     boolean openCashRegisterOnLaunch, boolean logOutOnClose);

    void onAssignCashRegisterFailure();

    void onAssignCashRegisterFailure(com.cytevik.mpos.model.Error error);

    void onGetCenterInvoiceSettingsSuccess(InvoiceSettings invoiceSettings);

    void onGetCenterInvoiceSettingsFailure();

    /**
     * This failure overload takes a ServiceError, whereas the register failure above takes the
     * Error model.
     */
    void onGetCenterInvoiceSettingsFailure(com.cytevik.mpos.model.ServiceError error);

    void onSaveAdURLFailure();

    /**
     * Ad URL success carries an isLogout flag; its failure takes no arguments.
     */
    void onSaveAdURLSuccess(boolean isLogout);
}
