/*
 * Callbacks a hosting screen implements so an HTML form can report saving, change the save button,
 * refresh guest status and close.
 */
package com.cytevik.mpos.screens.digitalforms.htmlforms;

public interface HtmlFormListner {

    void onFormSaved();

    void setSaveButton(int visibility);

    void updateGuestFormStatus();

    void updateGuestFormUI();

    void updateFormBanner();

    void invalidateCallback();
    void closeCallback(boolean isFormSkippable, boolean isTermsUpdated);
    void closeCallFillNext(boolean isFormSkippable, boolean isFormClosable);
}
