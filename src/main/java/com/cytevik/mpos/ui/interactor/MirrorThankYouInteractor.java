/*
 * Declares the outcome of sending an email receipt: one success method and two failure overloads,
 * the second carrying an Error model.
 */
package com.cytevik.mpos.ui.interactor;

public interface MirrorThankYouInteractor extends BaseInteractor {
    void onSendEmailReceipt();

    void onSendEmailReceiptFailed();

    void onSendEmailReceiptFailed(com.cytevik.mpos.model.Error error);
}
