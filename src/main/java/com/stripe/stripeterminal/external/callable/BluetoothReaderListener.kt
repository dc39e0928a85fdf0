package com.stripe.stripeterminal.external.callable

import com.stripe.stripeterminal.external.models.ReaderDisplayMessage
import com.stripe.stripeterminal.external.models.ReaderEvent
import com.stripe.stripeterminal.external.models.ReaderInputOptions
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate
import com.stripe.stripeterminal.external.models.TerminalException

/**
 * Every method has an empty default body, so implementers override only the events they need and
 * any other event is ignored.
 */
public interface BluetoothReaderListener {

    /**
     * Called to notify a listener that a reader display message is requested.
     *
     * @param message The message that the reader is requesting to display
     */
    public fun onRequestReaderDisplayMessage(message: ReaderDisplayMessage) {}

    /**
     * Called to notify a listener that the reader input is requested.
     *
     * @param options Options required for the desired input
     */
    public fun onRequestReaderInput(options: ReaderInputOptions) {}

    /**
     * Called to notify a listener of a generic reader event.
     *
     * @param event An event that has occurred on the reader, which may be informational or may
     * require action
     */
    public fun onReportReaderEvent(event: ReaderEvent) {}

    /**
     * Called to notify a listener that a reader software update is available.
     *
     * @param update The available update
     */
    public fun onReportAvailableUpdate(update: ReaderSoftwareUpdate) {}

    /**
     * Called to notify a listener that a reader software update is being installed.
     *
     * @param update The update that is being installed
     * @param cancelable A cancelable operation corresponding to the installation
     *
     * @see ReaderSoftwareUpdate
     * @see Cancelable
     */
    public fun onStartInstallingUpdate(update: ReaderSoftwareUpdate, cancelable: Cancelable?) {}

    /**
     * Called to notify a listener of [ReaderSoftwareUpdate] installation progress.
     *
     * @param progress The reported completion progress
     */
    public fun onReportReaderSoftwareUpdateProgress(progress: Float) {}

    /**
     * Called to notify a listener of the installation status for a reader software update.
     *
     * @param update The update that was being installed
     * @param e null if the update install was successful, or a [TerminalException] if the update
     * failed or was canceled.
     *
     * @see ReaderSoftwareUpdate
     */
    public fun onFinishInstallingUpdate(update: ReaderSoftwareUpdate?, e: TerminalException? = null) {}

    /**
     * Carries no details beyond the event itself; the default implementation ignores it.
     */
    public fun onReportLowBatteryWarning() {}
}
