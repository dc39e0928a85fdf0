package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.commands.LogCommand;
import io.mpos.accessories.miura.messages.types.LogCommandType;
import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.shared.accessories.modules.AbstractLogModule;
import io.mpos.shared.accessories.modules.listener.LogDeleteListener;
import io.mpos.shared.accessories.modules.listener.LogGetListener;

/**
 * Both operations run a LogCommand on the accessory chain. getLog then reads "mpi.log" from the
 * accessory, while deleteLog only reports the outcome.
 */
public class MiuraLogModule extends AbstractLogModule {

    public MiuraLogModule(PaymentAccessory paymentAccessory) {
        super(paymentAccessory);
    }

    @Override
    public void getLog(LogGetListener logGetListener) {
        MiuraLogModule$1 commandResultListener = new MiuraLogModule$1(this, logGetListener);
        // The archive step must finish before the file is read. Reading starts in
        // MiuraLogModule$1.onLogReady.
        runLogCommand(LogCommandType.Archive, commandResultListener);
    }

    @Override
    public void deleteLog(LogDeleteListener logDeleteListener) {
        runLogCommand(LogCommandType.Remove, new MiuraLogModule$3(this, logDeleteListener));
    }

    /**
     * The chain listener removes the command from the accessory before forwarding the result, on
     * success and failure alike.
     */
    private void runLogCommand(LogCommandType type, LogResultListener logResultListener) {
        MiuraPaymentAccessory accessory = (MiuraPaymentAccessory) mAccessory;
        accessory.addAndSetupChainHandler(
                new LogCommand(
                        accessory,
                        type,
                        new MiuraLogModule$4(this, accessory, logResultListener)
                )
        );
    }
}
