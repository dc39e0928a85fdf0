/*
 * Declares acceptance-status outcomes, where the failure carries a message string rather than an
 * Error model.
 */
package com.cytevik.mpos.ui.interactor;

public interface TandCInteractor extends BaseInteractor {

    void onTandCAcceptanceStatusSuccess();

    void onTandCAcceptanceStatusFailed(String message);

}
