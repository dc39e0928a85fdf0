package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.chain.ChainHandler;
import io.mpos.accessories.miura.chain.listener.ChainHandlerListener;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.listener.AccessoryInteractionUpdateEventListener;

/**
 * Completion callbacks for interaction updates; the events themselves come through the lambda in
 * attachToInteractionEventsUpdates.
 */
final class MiuraStatusModule$5 implements ChainHandlerListener {

    private MiuraStatusModule statusModule;
    private AccessoryInteractionUpdateEventListener listener;

    MiuraStatusModule$5(MiuraStatusModule module, AccessoryInteractionUpdateEventListener listener) {
        statusModule = module;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(ChainHandler chainHandler) {
        MiuraStatusModule.notifyInteractionSuccess(this.statusModule, this.listener);
    }

    @Override
    public final void onFailure(ChainHandler chainHandler, MposError mposError) {
        // The handler is unregistered before the listener is notified. Success leaves it
        // registered.
        MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
        MiuraStatusModule.notifyInteractionFailure(this.statusModule, this.listener, mposError);
    }
}
