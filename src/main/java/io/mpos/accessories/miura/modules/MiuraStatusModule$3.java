package io.mpos.accessories.miura.modules;

import io.mpos.accessories.AccessoryBatteryState;
import io.mpos.accessories.miura.chain.ChainHandler;
import io.mpos.accessories.miura.chain.listener.BatteryCallback;
import io.mpos.shared.accessories.modules.listener.AccessoryBatteryStatusUpdateListener;
import io.mpos.shared.errors.DefaultMposError;

/**
 * Battery callbacks for one attachToBatteryStatusUpdates call, carrying update, success and
 * failure to that call's listener.
 */
final class MiuraStatusModule$3 implements BatteryCallback {

    private MiuraStatusModule statusModule;
    private AccessoryBatteryStatusUpdateListener listener;

    MiuraStatusModule$3(MiuraStatusModule module, AccessoryBatteryStatusUpdateListener listener) {
        this.statusModule = module;
        this.listener = listener;
    }

    @Override
    public final void onBatterySuccess(int i, AccessoryBatteryState accessoryBatteryState) {
        // The callback gives the int first, while the notifier and listener take the state first.
        // Keep the swap if either signature changes.
        MiuraStatusModule.notifyBatterySuccess(this.statusModule, this.listener, accessoryBatteryState, i);
    }

    @Override
    public final void onBatteryUpdate(int i, AccessoryBatteryState accessoryBatteryState) {
        MiuraStatusModule.notifyBatteryUpdate(this.statusModule, this.listener, accessoryBatteryState, i);
    }

    @Override
    public final void onBatteryFailure(ChainHandler chainHandler, DefaultMposError defaultMposError) {
        // The handler is unregistered before notifying. The DefaultMposError reaches the listener
        // as a plain MposError.
        MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
        MiuraStatusModule.notifyBatteryFailure(this.statusModule, this.listener, defaultMposError);
    }
}
