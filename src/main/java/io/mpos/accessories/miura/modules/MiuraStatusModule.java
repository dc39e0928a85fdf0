package io.mpos.accessories.miura.modules;

import io.mpos.accessories.AccessoryBatteryState;
import io.mpos.accessories.AccessoryState;
import io.mpos.accessories.events.AccessoryCardEvent;
import io.mpos.accessories.events.AccessoryKeyEvent;
import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.chain.ChainHandler;
import io.mpos.accessories.miura.chain.handler.BatteryStatusHandler;
import io.mpos.accessories.miura.chain.handler.CardStatusHandler;
import io.mpos.accessories.miura.chain.handler.InteractionStatusHandler;
import io.mpos.accessories.miura.chain.handler.KeyStatusHandler;
import io.mpos.accessories.miura.chain.handler.StatusHandler;
import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.events.AccessoryInteractionUpdateEvent;
import io.mpos.shared.accessories.modules.AbstractStatusModule;
import io.mpos.shared.accessories.modules.listener.AccessoryBatteryStatusUpdateListener;
import io.mpos.shared.accessories.modules.listener.AccessoryCardStatusUpdateListener;
import io.mpos.shared.accessories.modules.listener.AccessoryInteractionUpdateEventListener;
import io.mpos.shared.accessories.modules.listener.AccessoryKeyUpdateListener;
import io.mpos.shared.accessories.modules.listener.AccessoryStatusUpdateListener;

/**
 * Each attach method wraps the caller's listener in a chain handler and registers it on the
 * accessory. Updates, success and failure then reach the listener with the module's accessory as
 * the source.
 */
public class MiuraStatusModule extends AbstractStatusModule {

    /**
     * Every attach method casts the accessory to MiuraPaymentAccessory. Any other PaymentAccessory
     * is accepted here and fails with ClassCastException on the first attach.
     */
    public MiuraStatusModule(PaymentAccessory accessory) {
        super(accessory);
    }

    @Override
    public void attachToAccessoryStatusUpdates(AccessoryStatusUpdateListener listener) {
        // Success and failure go through MiuraStatusModule$1, which unregisters the handler on
        // failure; state updates go through the lambda. Each call registers a new handler, and
        // nothing here checks for one already attached.
        StatusHandler statusHandler = new StatusHandler((MiuraPaymentAccessory) mAccessory,
                new MiuraStatusModule$1(this, listener),
                (chainHandler, status) -> notifyStatusUpdate(listener, chainHandler, status));

        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(statusHandler);
    }

    @Override
    public void attachToBatteryStatusUpdates(AccessoryBatteryStatusUpdateListener listener) {
        // Battery has no separate update lambda: MiuraStatusModule$3 carries update, success and
        // failure.
        BatteryStatusHandler batteryStatusHandler = new BatteryStatusHandler((MiuraPaymentAccessory) mAccessory, new MiuraStatusModule$3(this, listener));
        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(batteryStatusHandler);
    }

    @Override
    public void attachToCardStatusUpdates(AccessoryCardStatusUpdateListener listener) {
        // Cards likewise: MiuraStatusModule$2 carries update, success and failure.
        CardStatusHandler cardStatusHandler = new CardStatusHandler((MiuraPaymentAccessory) mAccessory, new MiuraStatusModule$2(this, listener));

        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(cardStatusHandler);
    }

    @Override
    public void attachToKeyPressedUpdates(AccessoryKeyUpdateListener listener) {
        // Key events arrive through the lambda; MiuraStatusModule$4 only carries success and
        // failure.
        KeyStatusHandler keyStatusHandler = new KeyStatusHandler((MiuraPaymentAccessory) mAccessory,
                new MiuraStatusModule$4(this, listener),
                (chainHandler, key) -> notifyKeyUpdate(listener, chainHandler, key)
        );

        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(keyStatusHandler);
    }

    @Override
    public void attachToInteractionEventsUpdates(AccessoryInteractionUpdateEventListener listener) {
        // The lambda passes each interaction event on with its step number unchanged.
        InteractionStatusHandler interactionStatusHandler = new InteractionStatusHandler((MiuraPaymentAccessory) mAccessory,
                new MiuraStatusModule$5(this, listener),
                (chainHandler, updateEvent, stepNumber) -> notifyInteractionUpdate(listener, chainHandler, updateEvent, stepNumber)
        );
        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(interactionStatusHandler);
    }

    // Helpers for the listener classes of this module, which cannot reach the protected accessory field themselves.

    static MiuraPaymentAccessory getMiuraAccessory(MiuraStatusModule module) {
        return (MiuraPaymentAccessory) module.mAccessory;
    }

    /**
     * Every notifier tolerates a null listener. The handler stays registered and its events are
     * simply dropped, while failures still unregister it.
     */
    static void notifyBatteryUpdate(MiuraStatusModule module, AccessoryBatteryStatusUpdateListener listener,
            AccessoryBatteryState state, int i) {
        if (listener != null) {
            listener.update(module.mAccessory, state, i);
        }
    }

    static void notifyBatterySuccess(MiuraStatusModule module, AccessoryBatteryStatusUpdateListener listener,
            AccessoryBatteryState state, int i) {
        if (listener != null) {
            listener.success(module.mAccessory, state, i);
        }
    }

    static void notifyCardUpdate(MiuraStatusModule module, AccessoryCardStatusUpdateListener listener,
            AccessoryCardEvent event) {
        if (listener != null) {
            listener.update(module.mAccessory, event);
        }
    }

    static void notifyBatteryFailure(MiuraStatusModule module, AccessoryBatteryStatusUpdateListener listener, MposError e) {
        if (listener != null) {
            listener.failure(module.mAccessory, e);
        }
    }

    static void notifyCardSuccess(MiuraStatusModule module, AccessoryCardStatusUpdateListener listener,
            AccessoryCardEvent event) {
        if (listener != null) {
            listener.success(module.mAccessory, event);
        }
    }

    static void notifyCardFailure(MiuraStatusModule module, AccessoryCardStatusUpdateListener listener, MposError e) {
        if (listener != null) {
            listener.failure(module.mAccessory, e);
        }
    }

    static void notifyInteractionSuccess(MiuraStatusModule module, AccessoryInteractionUpdateEventListener listener) {
        if (listener != null) {
            listener.success(module.mAccessory);
        }
    }

    static void notifyInteractionFailure(MiuraStatusModule module, AccessoryInteractionUpdateEventListener listener, MposError e) {
        if (listener != null) {
            listener.failure(module.mAccessory, e);
        }
    }

    static void notifyKeySuccess(MiuraStatusModule module, AccessoryKeyUpdateListener listener) {
        if (listener != null) {
            listener.success(module.mAccessory);
        }
    }

    static void notifyKeyFailure(MiuraStatusModule module, AccessoryKeyUpdateListener listener, MposError e) {
        if (listener != null) {
            listener.failure(module.mAccessory, e);
        }
    }

    static void notifyStatusSuccess(MiuraStatusModule module, AccessoryStatusUpdateListener listener) {
        if (listener != null) {
            listener.success(module.mAccessory);
        }
    }

    static void notifyStatusFailure(MiuraStatusModule module, AccessoryStatusUpdateListener listener, MposError e) {
        if (listener != null) {
            listener.failure(module.mAccessory, e);
        }
    }

    /**
     * The chainHandler argument is not used by this or the next two lambda targets.
     */
    private void notifyInteractionUpdate(AccessoryInteractionUpdateEventListener listener, ChainHandler chainHandler, AccessoryInteractionUpdateEvent updateEvent, int stepNumber) {
        if (listener != null) {
            listener.update(mAccessory, updateEvent, stepNumber);
        }
    }

    private void notifyKeyUpdate(AccessoryKeyUpdateListener listener, ChainHandler chainHandler, AccessoryKeyEvent keyEvent) {
        if (listener != null) {
            listener.update(mAccessory, keyEvent);
        }
    }

    private void notifyStatusUpdate(AccessoryStatusUpdateListener listener, ChainHandler chainHandler, AccessoryState accessoryState) {
        if (listener != null) {
            listener.update(mAccessory, accessoryState);
        }
    }

}
