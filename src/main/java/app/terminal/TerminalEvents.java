/*
 * Callback contract for Stripe Terminal activity: payment and connection status, battery state,
 * reader discovery, connection results, software update installs, reader events, display messages
 * and input requests. TerminalListener2 implements it by forwarding to the plugin, and
 * ReaderResultCallback calls onReaderConnectionResult on TerminalManager's event listener.
 */
package app.terminal;

import com.stripe.stripeterminal.external.callable.Cancelable;
import com.stripe.stripeterminal.external.models.ConnectionStatus;
import com.stripe.stripeterminal.external.models.PaymentStatus;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.ReaderDisplayMessage;
import com.stripe.stripeterminal.external.models.ReaderEvent;
import com.stripe.stripeterminal.external.models.ReaderInputOptions;
import com.stripe.stripeterminal.external.models.ReaderSoftwareUpdate;
import com.stripe.stripeterminal.external.models.TerminalException;

import java.util.List;

public interface TerminalEvents {
    void onPaymentStatusChange(PaymentStatus paymentStatus);
    void onReaderProgress(String progress);
    void onConnectionStatusChange(ConnectionStatus connectionStatus);
    void onBatteryLow();
    void onReadersDiscovered(List<? extends Reader> list);
    void onLowBatteryChange(boolean isLow);
    /**
     * ReaderResultCallback passes the reader with a null error on success, and a null reader with
     * a ReaderResult coded 400 on failure.
     */
    void onReaderConnectionResult(boolean success, Reader reader, ReaderResult error);
    /**
     * A null exception means the install succeeded, as TerminalListener2 reads it.
     */
    void onFinishInstallingUpdate(ReaderSoftwareUpdate readerSoftwareUpdate, TerminalException ex);
    void onReportAvailableUpdate(ReaderSoftwareUpdate readerSoftwareUpdate);
    void onReportReaderEvent(ReaderEvent readerEvent);
    void onRequestReaderDisplayMessage(ReaderDisplayMessage readerDisplayMessage);
    void onRequestReaderInput(ReaderInputOptions readerInputOptions);
    void onStartInstallingUpdate(ReaderSoftwareUpdate readerSoftwareUpdate, Cancelable cancelable);
}
