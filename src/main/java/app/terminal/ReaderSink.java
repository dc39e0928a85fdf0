/*
 * Receiver for reader step events with identifiers, and for plain reader messages.
 */
package app.terminal;

interface ReaderSink {

    void onReaderEvent(PaymentStep paymentStep, String reference, String identifier, String serialNumber);
    void onReaderMessage(String message);
}
