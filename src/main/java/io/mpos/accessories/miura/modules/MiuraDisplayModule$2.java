package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.commands.ChainHandler;
import io.mpos.accessories.miura.commands.listeners.ChainHandlerListener;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.listener.DisplayIdleScreenListener;

/**
 * Completion listener for displayIdleScreen. The listener may be null, because the timeout task
 * passes null, so each report is guarded. The command is removed from the chain on either path.
 */
final class MiuraDisplayModule$2 implements ChainHandlerListener {
        private MiuraDisplayModule displayModule;
        private DisplayIdleScreenListener listener;
        MiuraDisplayModule$2(MiuraDisplayModule module, DisplayIdleScreenListener listener) {
            this.displayModule = module;
            this.listener = listener;
        }

        @Override
        public final void onChainDone(ChainHandler cmd) {
            ((MiuraPaymentAccessory)this.displayModule.mAccessory).removeChainHandler(cmd);
            if (this.listener != null) {
                this.listener.success(this.displayModule.mAccessory);
            }

        }

        @Override
        public final void onChainFailed(ChainHandler cmd, MposError error) {
            ((MiuraPaymentAccessory)this.displayModule.mAccessory).removeChainHandler(cmd);
            if (this.listener != null) {
                this.listener.failure(this.displayModule.mAccessory, error);
            }

        }

}
