package com.cytevik.mpos.model.membership;

/**
 * The body that links a saved card to a membership's recurring payment. The screens that send it
 * set none of its fields.
 */
public class SavePaymentRequest {
}
