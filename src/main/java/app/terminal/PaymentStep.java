package app.terminal;

/**
 * Reasons sent with reader events through ReaderSink to sendConnectFailure.
 */
enum PaymentStep {

    timeOut,
    multipleReader,
    otherMessage

}
