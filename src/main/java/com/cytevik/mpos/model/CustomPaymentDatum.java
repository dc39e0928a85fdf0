package com.cytevik.mpos.model;

/**
 * One custom payment type of the center (api/Payments/CustomPaymentData), as the checkout lists
 * it and sends the chosen one: the same keys as CustomPayment.
 */
public class CustomPaymentDatum extends CustomPayment {
}
