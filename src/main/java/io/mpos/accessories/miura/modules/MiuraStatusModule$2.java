package io.mpos.accessories.miura.modules;

import io.mpos.accessories.events.AccessoryCardEvent;
import io.mpos.accessories.miura.chain.ChainHandler;
import io.mpos.accessories.miura.chain.listener.CardCallback;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.listener.AccessoryCardStatusUpdateListener;

/**
 * Card callbacks for one attachToCardStatusUpdates call, carrying update, success and failure to
 * that call's listener.
 */
final class MiuraStatusModule$2 implements CardCallback {

    private MiuraStatusModule statusModule;
    private AccessoryCardStatusUpdateListener listener;

    MiuraStatusModule$2(MiuraStatusModule module, AccessoryCardStatusUpdateListener listener) {
        statusModule = module;
        this.listener = listener;
    }

    @Override
    public final void onCardSuccess(AccessoryCardEvent cardEvent) {
        MiuraStatusModule.notifyCardSuccess(this.statusModule, this.listener, cardEvent);
    }

    @Override
    public final void onCardUpdate(AccessoryCardEvent cardEvent) {
        MiuraStatusModule.notifyCardUpdate(this.statusModule, this.listener, cardEvent);
    }

    @Override
    public final void onCardFailure(ChainHandler chainHandler, MposError mposError) {
        // The handler is unregistered before the listener is told, so it is already gone when the
        // failure arrives.
        MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
        MiuraStatusModule.notifyCardFailure(this.statusModule, this.listener, mposError);
    }
}
