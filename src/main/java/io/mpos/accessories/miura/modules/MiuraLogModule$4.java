package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.commands.ChainHandler;
import io.mpos.accessories.miura.commands.listeners.ChainHandlerListener;
import io.mpos.errors.MposError;

/**
 * Shared chain listener for both log commands. It removes the finished command from the accessory
 * first, then forwards the result. The module argument is not stored.
 */
final class MiuraLogModule$4 implements ChainHandlerListener {
        private MiuraPaymentAccessory accessory;
        private LogResultListener resultListener;
        MiuraLogModule$4(MiuraLogModule module, MiuraPaymentAccessory accessory, LogResultListener resultListener) {
            this.accessory = accessory;
            this.resultListener = resultListener;
        }

        @Override
        public final void onChainDone(ChainHandler cmd) {
            this.accessory.removeChainHandler(cmd);
            this.resultListener.onLogReady(this.accessory);
        }

        @Override
        public final void onChainFailed(ChainHandler cmd, MposError error) {
            this.accessory.removeChainHandler(cmd);
            this.resultListener.onLogError(this.accessory, error);
        }
    }
