/*
 * Connects five kinds of status listeners (accessory state, battery, card, key and interaction) to
 * a Miura accessory. Each attach call wraps the caller's listener in a chain handler and registers
 * it with addAndSetupChainHandler. Handlers report back either through a chain listener plus an
 * update lambda, or through a single callback object. Both routes end in notify helpers that skip
 * a null listener and pass mAccessory as the event source. On failure, every nested listener class
 * first removes its handler from the accessory and only then reports the error.
 */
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
import io.mpos.accessories.miura.chain.listener.BatteryCallback;
import io.mpos.accessories.miura.chain.listener.CardCallback;
import io.mpos.accessories.miura.chain.listener.ChainHandlerListener;
import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.events.AccessoryInteractionUpdateEvent;
import io.mpos.shared.accessories.modules.AbstractStatusModule;
import io.mpos.shared.accessories.modules.listener.AccessoryBatteryStatusUpdateListener;
import io.mpos.shared.accessories.modules.listener.AccessoryCardStatusUpdateListener;
import io.mpos.shared.accessories.modules.listener.AccessoryInteractionUpdateEventListener;
import io.mpos.shared.accessories.modules.listener.AccessoryKeyUpdateListener;
import io.mpos.shared.accessories.modules.listener.AccessoryStatusUpdateListener;
import io.mpos.shared.errors.DefaultMposError;

public class MiuraStatusModule extends AbstractStatusModule {

    /**
     * The accessory goes to the base class, and every method below reaches it as mAccessory cast
     * to MiuraPaymentAccessory. A PaymentAccessory of another type is accepted here but fails with
     * ClassCastException at the first attach call.
     */
    public MiuraStatusModule(PaymentAccessory accessory) {
        super(accessory);
    }

    @Override
    public void attachToAccessoryStatusUpdates(AccessoryStatusUpdateListener listener) {
        // Success and failure go through StatusChainListener, which unregisters the handler on
        // failure; state updates go through the lambda. Each call registers a new handler, and
        // nothing here checks for one already attached.
        StatusHandler statusHandler = new StatusHandler((MiuraPaymentAccessory) mAccessory,
                new StatusChainListener(this, listener),
                (chainHandler, status) -> notifyStatusUpdate(listener, chainHandler, status));

        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(statusHandler);
    }

    @Override
    public void attachToBatteryStatusUpdates(AccessoryBatteryStatusUpdateListener listener) {
        // Battery has no separate update lambda: BatteryStatusCallback carries update, success and
        // failure.
        BatteryStatusHandler batteryStatusHandler = new BatteryStatusHandler((MiuraPaymentAccessory) mAccessory, new BatteryStatusCallback(this, listener));
        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(batteryStatusHandler);
    }

    @Override
    public void attachToCardStatusUpdates(AccessoryCardStatusUpdateListener listener) {
        // Cards likewise: CardStatusCallback carries update, success and failure.
        CardStatusHandler cardStatusHandler = new CardStatusHandler((MiuraPaymentAccessory) mAccessory, new CardStatusCallback(this, listener));

        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(cardStatusHandler);
    }

    @Override
    public void attachToKeyPressedUpdates(AccessoryKeyUpdateListener listener) {
        // Key events arrive through the lambda; KeyChainListener only carries success and
        // failure.
        KeyStatusHandler keyStatusHandler = new KeyStatusHandler((MiuraPaymentAccessory) mAccessory,
                new KeyChainListener(this, listener),
                (chainHandler, key) -> notifyKeyUpdate(listener, chainHandler, key)
        );

        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(keyStatusHandler);
    }

    /**
     * Interaction follows the split used for key events: InteractionChainListener carries success
     * and failure, and the three-argument lambda carries each update. The lambda forwards the step
     * number unchanged alongside the event.
     */
    @Override
    public void attachToInteractionEventsUpdates(AccessoryInteractionUpdateEventListener listener) {
        InteractionStatusHandler interactionStatusHandler = new InteractionStatusHandler((MiuraPaymentAccessory) mAccessory,
                new InteractionChainListener(this, listener),
                (chainHandler, updateEvent, stepNumber) -> notifyInteractionUpdate(listener, chainHandler, updateEvent, stepNumber)
        );
        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(interactionStatusHandler);
    }

    // Helpers for the listener classes of this module.

    static MiuraPaymentAccessory getMiuraAccessory(MiuraStatusModule module) {
        // Lets the static nested listener classes, which hold the module only as a plain field,
        // get the cast accessory when they need removeChainHandler on failure.
        return (MiuraPaymentAccessory) module.mAccessory;
    }

    /**
     * Battery callbacks deliver (int, state), but the listener takes (accessory, state, int), so
     * this helper reorders the arguments. With a null listener the update is dropped silently,
     * with no error or log.
     */
    static void notifyBatteryUpdate(MiuraStatusModule module, AccessoryBatteryStatusUpdateListener listener,
            AccessoryBatteryState state, int i) {
        if (listener != null) {
            listener.update(module.mAccessory, state, i);
        }
    }

    /**
     * Success uses the same argument order and null rule as notifyBatteryUpdate.
     */
    static void notifyBatterySuccess(MiuraStatusModule module, AccessoryBatteryStatusUpdateListener listener,
            AccessoryBatteryState state, int i) {
        if (listener != null) {
            listener.success(module.mAccessory, state, i);
        }
    }

    /**
     * Card updates pass the event through as is; only the accessory is added in front.
     */
    static void notifyCardUpdate(MiuraStatusModule module, AccessoryCardStatusUpdateListener listener,
            AccessoryCardEvent event) {
        if (listener != null) {
            listener.update(module.mAccessory, event);
        }
    }

    /**
     * Takes MposError, so BatteryStatusCallback can pass its DefaultMposError straight in; that
     * compiles only because DefaultMposError is assignable to MposError.
     */
    static void notifyBatteryFailure(MiuraStatusModule module, AccessoryBatteryStatusUpdateListener listener, MposError e) {
        if (listener != null) {
            listener.failure(module.mAccessory, e);
        }
    }

    /**
     * Card success carries the same event type as an update, so a listener can tell the two apart
     * only by which of its methods is called.
     */
    static void notifyCardSuccess(MiuraStatusModule module, AccessoryCardStatusUpdateListener listener,
            AccessoryCardEvent event) {
        if (listener != null) {
            listener.success(module.mAccessory, event);
        }
    }

    /**
     * Reached only after CardStatusCallback has removed the handler, so the error is the last call
     * this listener gets from that handler's route.
     */
    static void notifyCardFailure(MiuraStatusModule module, AccessoryCardStatusUpdateListener listener, MposError e) {
        if (listener != null) {
            listener.failure(module.mAccessory, e);
        }
    }

    /**
     * Interaction success carries no payload beyond the accessory, unlike the card and battery
     * successes.
     */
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

    /**
     * Key success, like interaction success, reports only the accessory; the key events themselves
     * arrive through notifyKeyUpdate.
     */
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

    /**
     * Status success reports only the accessory; each state change comes earlier through
     * notifyStatusUpdate.
     */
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
     * Unlike the static helpers, this is an instance method because it is reached from the lambda
     * in attachToInteractionEventsUpdates, which captures both this module and the listener. The
     * chain handler argument is not passed on to the listener.
     */
    private void notifyInteractionUpdate(AccessoryInteractionUpdateEventListener listener, ChainHandler chainHandler, AccessoryInteractionUpdateEvent updateEvent, int stepNumber) {
        if (listener != null) {
            listener.update(mAccessory, updateEvent, stepNumber);
        }
    }

    /**
     * Reached from the lambda in attachToKeyPressedUpdates; the listener gets the accessory and
     * the key event.
     */
    private void notifyKeyUpdate(AccessoryKeyUpdateListener listener, ChainHandler chainHandler, AccessoryKeyEvent keyEvent) {
        if (listener != null) {
            listener.update(mAccessory, keyEvent);
        }
    }

    /**
     * Reached from the lambda in attachToAccessoryStatusUpdates, once per state the handler
     * reports; success and failure take the separate StatusChainListener route.
     */
    private void notifyStatusUpdate(AccessoryStatusUpdateListener listener, ChainHandler chainHandler, AccessoryState accessoryState) {
        if (listener != null) {
            listener.update(mAccessory, accessoryState);
        }
    }

    /**
     * Binds one status listener to the module for one registered StatusHandler; a new instance is
     * made on each attach call, so several listeners never share one.
     */
    static final class StatusChainListener implements ChainHandlerListener {

        private MiuraStatusModule statusModule;
        private AccessoryStatusUpdateListener listener;

        StatusChainListener(MiuraStatusModule module, AccessoryStatusUpdateListener listener) {
            statusModule = module;
            this.listener = listener;
        }

        @Override
        public final void onSuccess(ChainHandler chainHandler) {
            MiuraStatusModule.notifyStatusSuccess(this.statusModule, this.listener);
        }

        @Override
        public final void onFailure(ChainHandler chainHandler, MposError mposError) {
            // Removal comes before notification. A listener that re-attaches from inside its
            // failure callback therefore finds the old handler already gone, instead of briefly
            // having two registered.
            MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
            MiuraStatusModule.notifyStatusFailure(this.statusModule, this.listener, mposError);
        }
    }

    /**
     * One object takes all three card outcomes. Only onCardFailure receives the chain handler, so
     * that is the one place where the handler can be unregistered.
     */
    static final class CardStatusCallback implements CardCallback {

        private MiuraStatusModule statusModule;
        private AccessoryCardStatusUpdateListener listener;

        CardStatusCallback(MiuraStatusModule module, AccessoryCardStatusUpdateListener listener) {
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
            MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
            MiuraStatusModule.notifyCardFailure(this.statusModule, this.listener, mposError);
        }
    }

    /**
     * The handler calls back with (int, state). The static helpers flip this to the listener's
     * (state, int) order, so the two orders must not be confused when either side changes.
     */
    static final class BatteryStatusCallback implements BatteryCallback {

        private MiuraStatusModule statusModule;
        private AccessoryBatteryStatusUpdateListener listener;

        BatteryStatusCallback(MiuraStatusModule module, AccessoryBatteryStatusUpdateListener listener) {
            this.statusModule = module;
            this.listener = listener;
        }

        @Override
        public final void onBatterySuccess(int i, AccessoryBatteryState accessoryBatteryState) {
            MiuraStatusModule.notifyBatterySuccess(this.statusModule, this.listener, accessoryBatteryState, i);
        }

        @Override
        public final void onBatteryUpdate(int i, AccessoryBatteryState accessoryBatteryState) {
            MiuraStatusModule.notifyBatteryUpdate(this.statusModule, this.listener, accessoryBatteryState, i);
        }

        @Override
        public final void onBatteryFailure(ChainHandler chainHandler, DefaultMposError defaultMposError) {
            // Same remove-then-notify order as the other failure paths, so a failed battery
            // handler is off the accessory before the listener learns of the error.
            MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
            MiuraStatusModule.notifyBatteryFailure(this.statusModule, this.listener, defaultMposError);
        }
    }

    /**
     * Carries only success and failure for key handlers. Individual key events bypass this class
     * and arrive through the lambda built in attachToKeyPressedUpdates.
     */
    static final class KeyChainListener implements ChainHandlerListener {

        private MiuraStatusModule statusModule;
        private AccessoryKeyUpdateListener listener;

        KeyChainListener(MiuraStatusModule module, AccessoryKeyUpdateListener listener) {
            this.statusModule = module;
            this.listener = listener;
        }

        @Override
        public final void onSuccess(ChainHandler chainHandler) {
            MiuraStatusModule.notifyKeySuccess(this.statusModule, this.listener);
        }

        @Override
        public final void onFailure(ChainHandler chainHandler, MposError mposError) {
            // Unregisters the failing KeyStatusHandler before the listener is told, matching every
            // other failure path in this module.
            MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
            MiuraStatusModule.notifyKeyFailure(this.statusModule, this.listener, mposError);
        }
    }

    /**
     * Carries success and failure for interaction handlers; updates with step numbers go through
     * notifyInteractionUpdate instead.
     */
    static final class InteractionChainListener implements ChainHandlerListener {

        private MiuraStatusModule statusModule;
        private AccessoryInteractionUpdateEventListener listener;

        InteractionChainListener(MiuraStatusModule module, AccessoryInteractionUpdateEventListener listener) {
            statusModule = module;
            this.listener = listener;
        }

        @Override
        public final void onSuccess(ChainHandler chainHandler) {
            MiuraStatusModule.notifyInteractionSuccess(this.statusModule, this.listener);
        }

        @Override
        public final void onFailure(ChainHandler chainHandler, MposError mposError) {
            // Removes the failing InteractionStatusHandler first, then reports the error, keeping
            // the order shared by all failure paths here.
            MiuraStatusModule.getMiuraAccessory(this.statusModule).removeChainHandler(chainHandler);
            MiuraStatusModule.notifyInteractionFailure(this.statusModule, this.listener, mposError);
        }
    }
}
