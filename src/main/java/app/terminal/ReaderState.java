/*
 * States of the reader and payment view across connection, software update, payment and card
 * saving; TerminalListener2 sends disconnected and presentCard.
 */
package app.terminal;

enum ReaderState {
    connectingToDevice,
    softwareUpdate,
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
    saveCardFailure
}
