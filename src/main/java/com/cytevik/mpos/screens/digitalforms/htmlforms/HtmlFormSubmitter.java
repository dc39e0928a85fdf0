/*
 * Contract for submitting an HTML form identified by a payment id and a form id.
 */
package com.cytevik.mpos.screens.digitalforms.htmlforms;

import android.content.Context;

interface HtmlFormSubmitter {

    void submitForm(Context context, String paymentId, String formId);
}
