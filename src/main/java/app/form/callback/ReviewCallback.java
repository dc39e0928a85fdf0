/*
 * Reports a saved form with its CustomerInfo and CardReaderInfo.
 */
package app.form.callback;

import app.payment.model.CardReaderInfo;

import com.cytevik.mpos.model.CustomerInfo;

public interface ReviewCallback {
    void onFormSaved(CustomerInfo customerInfo, CardReaderInfo cardReaderInfo);
}
