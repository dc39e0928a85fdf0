/*
 * Names the stages a payment or save-card screen moves through, from connecting to a reader to
 * success or failure; StripeReaderDisplayListener sets presentCard.
 */
package com.cytevik.zenotistripeterminal;

enum PaymentScreenStatus {
    connectingToDevice,
    disconnected,
    multipleReaders,
    configFailure,
    initializingPayment,
    initializePaymentFailed,
    presentCard,
    processingPayment,
    processPaymentFailed,
    paymentSucces,
    paymentFailed,
    initializingSaveCard,
    initializeSaveCardFailure,
    processSaveCard,
    saveCardSuccess,
    saveCardFailure;
}
