/*
 * Callbacks the HTML form submitter uses to show loading state and to deliver a submit result.
 */
package com.cytevik.mpos.screens.digitalforms.htmlforms;

import app.form.model.FormSubmitResult;

interface HtmlFormView {
    void setLoading(boolean loading);

    void onFormLoaded(FormSubmitResult formSubmitResult);
}
