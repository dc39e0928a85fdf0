package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.chain.ChainHandler;
import io.mpos.accessories.miura.chain.listener.ChainHandlerListener;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.listener.AccessoryStatusUpdateListener;

/**
 * Completion callbacks for overall status updates, built once per attachToAccessoryStatusUpdates
 * call.
 */
final class MiuraStatusModule$1 implements ChainHandlerListener {

    private MiuraStatusModule statusModule;
    private AccessoryStatusUpdateListener listener;

    MiuraStatusModule$1(MiuraStatusModule module, AccessoryStatusUpdateListener listener) {
        statusModule = module;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(ChainHandler chainHandler) {
        MiuraStatusModule.notifyStatusSuccess(this.statusModule, this.listener);
    }

    @Override
    public final void onFailure(ChainHandler chainHandler, MposError mposError) {
        // On failure the handler is unregistered before the listener hears of it. Success leaves
        // the handler registered.
        MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
        MiuraStatusModule.notifyStatusFailure(this.statusModule, this.listener, mposError);
    }
}
