package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.commands.ChainHandler;
import io.mpos.accessories.miura.commands.listeners.ChainHandlerListener;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessFailureListener;

/**
 * Completion listener for displayText. It unregisters the finished command from the accessory
 * before reporting, on both success and failure.
 */
final class MiuraDisplayModule$1 implements ChainHandlerListener {
        private MiuraDisplayModule displayModule;
        private GenericOperationSuccessFailureListener listener;

        private String[] texts;

        MiuraDisplayModule$1(MiuraDisplayModule module, GenericOperationSuccessFailureListener listener, String[] texts) {
            this.displayModule = module;
            this.listener = listener;
            this.texts = texts;
        }

        @Override
        public final void onChainDone(ChainHandler cmd) {
            ((MiuraPaymentAccessory)this.displayModule.mAccessory).removeChainHandler(cmd);
            // The listener is called without a null check, so displayText needs a non-null
            // listener.
            this.listener.onOperationSuccess(this.displayModule.mAccessory, this.texts);
        }

        @Override
        public final void onChainFailed(ChainHandler cmd, MposError error) {
            ((MiuraPaymentAccessory)this.displayModule.mAccessory).removeChainHandler(cmd);
            this.listener.onOperationFailure(this.displayModule.mAccessory, error);
        }
    }
