package com.stripe.core.hardware.reactive

/**
 *  Requests basic info from the reader.
 */
internal class RequestReaderInfoAction(
    private val handler: ReaderInfoHandler
) : () -> Unit {
    /**
     * Each call sends a new request to the controller; nothing here stops repeated calls.
     */
    override fun invoke() {
        handler.readerInfoController.requestReaderInfo()
    }
}
