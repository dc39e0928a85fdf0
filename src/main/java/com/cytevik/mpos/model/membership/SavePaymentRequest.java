package com.cytevik.mpos.model.membership;

import app.payment.model.CardBillInfo;

/**
 * The body that links a saved card to a membership's recurring payment: the same card and bill
 * date as its twin CardBillInfo, which the other membership screen sends to the same path.
 */
public class SavePaymentRequest extends CardBillInfo {
}
