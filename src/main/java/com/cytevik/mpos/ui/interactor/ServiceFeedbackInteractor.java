/*
 * Declares the outcome of saving feedback: one success method and two failure overloads, the
 * second carrying an Error model.
 */
package com.cytevik.mpos.ui.interactor;

public interface ServiceFeedbackInteractor extends BaseInteractor {
    void onSaveFeedbackSuccess();

    void onSaveFeedbackFailure();

    void onSaveFeedbackFailure(com.cytevik.mpos.model.Error error);
}
