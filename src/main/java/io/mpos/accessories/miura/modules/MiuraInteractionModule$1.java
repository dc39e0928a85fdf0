package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.commands.ChainHandler;
import io.mpos.accessories.miura.commands.listeners.InteractionResultListener;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.InteractionResult;
import io.mpos.shared.accessories.modules.listener.InteractionConfirmationListener;

/**
 * Result listener for requestConfirmation. The command leaves the accessory chain before the
 * listener is called, on both paths. The listener is not null-checked, so requestConfirmation
 * needs a non-null one.
 */
final class MiuraInteractionModule$1 implements InteractionResultListener {
        private MiuraInteractionModule module;
        private InteractionConfirmationListener listener;

        MiuraInteractionModule$1(MiuraInteractionModule module,
                InteractionConfirmationListener listener) {
            this.module = module;
            this.listener = listener;
        }

        @Override
        public final void onConfirmationResult(ChainHandler cmd, InteractionResult result) {
            ((MiuraPaymentAccessory)this.module.mAccessory).removeChainHandler(cmd);
            this.listener.success(this.module.mAccessory, result);
        }

        @Override
        public final void onConfirmationFailed(ChainHandler cmd, MposError error) {
            ((MiuraPaymentAccessory)this.module.mAccessory).removeChainHandler(cmd);
            this.listener.failure(this.module.mAccessory, error);
        }

}
