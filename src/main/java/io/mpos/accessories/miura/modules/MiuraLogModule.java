/*
 * Fetches and deletes the device log on a Miura accessory. Both operations queue a LogCommand
 * through runLogCommand. LogCommandChainListener removes the finished chain and forwards the
 * outcome to a LogResultListener. For getLog, the command archives the log first, and only on
 * success does GetLogResultListener start a LogFileReader for "mpi.log"; LogFileReadListener turns
 * that file's payload into a String for the caller. Deletion uses the Remove command type and its
 * own result listener.
 */
package io.mpos.accessories.miura.modules;

import io.mpos.accessories.Accessory;
import io.mpos.accessories.miura.LogFileReader;
import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.commands.ChainHandler;
import io.mpos.accessories.miura.commands.LogCommand;
import io.mpos.accessories.miura.commands.listeners.ChainHandlerListener;
import io.mpos.accessories.miura.messages.types.LogCommandType;
import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.AbstractLogModule;
import io.mpos.shared.accessories.modules.AccessoryFile;
import io.mpos.shared.accessories.modules.listener.LogDeleteListener;
import io.mpos.shared.accessories.modules.listener.LogGetListener;
import io.mpos.shared.communicationmodules.SuccessFailureListener;

public class MiuraLogModule extends AbstractLogModule {

    public MiuraLogModule(PaymentAccessory paymentAccessory) {
        super(paymentAccessory);
    }

    @Override
    public void getLog(LogGetListener logGetListener) {
        GetLogResultListener commandResultListener = new GetLogResultListener(this, logGetListener);
        // The archive step must finish before the file is read. Reading starts in
        // GetLogResultListener.onLogReady.
        runLogCommand(LogCommandType.Archive, commandResultListener);
    }

    @Override
    public void deleteLog(LogDeleteListener logDeleteListener) {
        // Follows the same queued path as getLog but with the Remove type; MiuraLogModule$3
        // receives the result.
        runLogCommand(LogCommandType.Remove, new MiuraLogModule$3(this, logDeleteListener));
    }

    /**
     * Shared by both operations: the type decides what the device does, and the LogResultListener
     * decides what follows once the chain ends.
     */
    private void runLogCommand(LogCommandType type, LogResultListener logResultListener) {
        MiuraPaymentAccessory accessory = (MiuraPaymentAccessory) mAccessory;
        accessory.addAndSetupChainHandler(
                new LogCommand(
                        accessory,
                        type,
                        new LogCommandChainListener(this, accessory, logResultListener)
                )
        );
    }

    static final class GetLogResultListener implements LogResultListener {
        private MiuraLogModule module;
        private LogGetListener listener;
        GetLogResultListener(MiuraLogModule module, LogGetListener listener) {
            this.module = module;
            this.listener = listener;
        }

        @Override
        public final void onLogReady(Accessory acc) {
            // A new reader is built for each getLog. The listener and the requested file name are
            // set before start, so the reader has both when it begins.
            LogFileReader logFileReader = new LogFileReader((MiuraPaymentAccessory)
                    acc);
            LogFileReadListener callback = new LogFileReadListener(this.module, logFileReader, this.listener);
            logFileReader.setListener(callback);
            logFileReader.requestFile("mpi.log");
            logFileReader.start();
        }

        @Override
        public final void onLogError(Accessory acc, MposError error) {
            // An archive failure goes straight to the caller, and no file read is attempted.
            this.listener.failure(acc, error);
        }

    }

    static final class LogFileReadListener implements SuccessFailureListener {
        private MiuraLogModule module;
        private LogFileReader fileReader;
        private LogGetListener listener;

        LogFileReadListener(MiuraLogModule module,  LogFileReader fileReader, LogGetListener listener) {
            this.module = module;
            this.fileReader = fileReader;
            this.listener = listener;
        }

        @Override
        public final void onSuccess(Object o) {
            // This name must match the one passed to requestFile in GetLogResultListener, or the file
            // is not found.
            AccessoryFile logFile = this.fileReader.getFile("mpi.log");
            // The file payload is turned into a String and reported together with the module's
            // accessory.
            this.listener.success((MiuraPaymentAccessory)module.mAccessory, new String(logFile
                    .getPayload()));
        }

        @Override
        public final void onFailure(MposError error) {
            this.listener.failure((MiuraPaymentAccessory)module.mAccessory, error);
        }
    }

    static final class LogCommandChainListener implements ChainHandlerListener {
        private MiuraPaymentAccessory accessory;
        private LogResultListener resultListener;
        LogCommandChainListener(MiuraLogModule module, MiuraPaymentAccessory accessory, LogResultListener resultListener) {
            this.accessory = accessory;
            this.resultListener = resultListener;
        }

        @Override
        public final void onChainDone(ChainHandler cmd) {
            // The chain is removed before forwarding, so for getLog the archive command is already
            // gone from the accessory when file reading begins.
            this.accessory.removeChainHandler(cmd);
            this.resultListener.onLogReady(this.accessory);
        }

        @Override
        public final void onChainFailed(ChainHandler cmd, MposError error) {
            this.accessory.removeChainHandler(cmd);
            this.resultListener.onLogError(this.accessory, error);
        }
    }
}
