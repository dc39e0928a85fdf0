package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.chain.ChainHandler;
import io.mpos.accessories.miura.chain.listener.ChainHandlerListener;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.listener.AccessoryKeyUpdateListener;

/**
 * Completion callbacks for key updates; key events themselves come through the lambda in
 * attachToKeyPressedUpdates.
 */
final class MiuraStatusModule$4 implements ChainHandlerListener {

    private MiuraStatusModule statusModule;
    private AccessoryKeyUpdateListener listener;

    MiuraStatusModule$4(MiuraStatusModule module, AccessoryKeyUpdateListener listener) {
        this.statusModule = module;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(ChainHandler chainHandler) {
        MiuraStatusModule.notifyKeySuccess(this.statusModule, this.listener);
    }

    @Override
    public final void onFailure(ChainHandler chainHandler, MposError mposError) {
        // The handler is unregistered before the listener learns of the failure. Success leaves it
        // registered.
        MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
        MiuraStatusModule.notifyKeyFailure(this.statusModule, this.listener, mposError);
    }
}
