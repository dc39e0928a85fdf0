/*
 * Drives text and idle-screen output on a Miura payment accessory. Each request is wrapped in a
 * DisplayTextCommand and queued on the accessory through addAndSetupChainHandler. Completion comes
 * back through one of two nested ChainHandlerListener classes; each removes the finished chain
 * from the accessory first and then reports to the caller's listener. One daemon Timer, shared by
 * every instance, fires the delayed idle screen. Each module keeps at most one pending timeout
 * task, so scheduling a new one replaces the earlier one.
 */
package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.commands.ChainHandler;
import io.mpos.accessories.miura.commands.DisplayTextCommand;
import io.mpos.accessories.miura.commands.listeners.ChainHandlerListener;
import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.errors.MposError;
import io.mpos.paymentdetails.PinInformation;
import io.mpos.shared.accessories.modules.GenericNotificationDisplayModule;
import io.mpos.shared.accessories.modules.listener.DisplayIdleScreenListener;
import io.mpos.shared.accessories.modules.listener.DisplayPinUpdateListener;
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessFailureListener;

import java.util.Timer;
import java.util.TimerTask;

public class MiuraDisplayModule extends GenericNotificationDisplayModule {

    /**
     * Static, so all display modules share one background thread. The true flag makes it a daemon
     * thread, which does not keep the JVM running.
     */
    private static final Timer IDLE_SCREEN_TIMER = new Timer(true);
    /**
     * Instance field pointing at the shared timer; both scheduling and cancelling go through it.
     */
    private Timer timer = IDLE_SCREEN_TIMER;
    /**
     * Pending task created by displayIdleScreenAfterTimeout, or null when none is scheduled or
     * after cancelDisplayIdleScreenAfterTimeout has cleared it.
     */
    private TimerTask idleScreenTimeoutTask;


    public MiuraDisplayModule(PaymentAccessory paymentAccessory) {
        super(paymentAccessory);
        setLineWidth(21);
    }

    @Override
    public void displayText(String[] strings, GenericOperationSuccessFailureListener genericOperationSuccessFailureListener) {
        // The same array goes to the command and to the listener, so onOperationSuccess reports
        // exactly the lines that were sent. DisplayTextChainListener calls the given listener
        // without a null check, so callers must pass one.
        DisplayTextCommand cmd = new DisplayTextCommand(
                (MiuraPaymentAccessory) mAccessory,
                strings,
                new DisplayTextChainListener(this, genericOperationSuccessFailureListener, strings));
        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(cmd);
    }

    @Override
    public void displayIdleScreen(DisplayIdleScreenListener displayIdleScreenListener) {
        // The lines come from the accessory rather than from the caller, so every idle-screen
        // request shows the accessory's own idle text.
        final String[] idleScreenText = mAccessory.getIdleScreenText();

        DisplayTextCommand cmd = new DisplayTextCommand(
                (MiuraPaymentAccessory) mAccessory,
                idleScreenText,
                new IdleScreenChainListener(this, displayIdleScreenListener));
        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(cmd);
    }

    @Override
    public void displayIdleScreenAfterTimeout() {
        // Cancelling first keeps only one task pending. For example, calls at 0 s and 3 s show the
        // idle screen once, at 8 s, not at 5 s.
        cancelDisplayIdleScreenAfterTimeout();
        // A fresh task is needed each time because a TimerTask can be scheduled only once;
        // scheduling a cancelled task again throws IllegalStateException.
        idleScreenTimeoutTask = new IdleScreenTimeoutTask();
        timer.schedule(idleScreenTimeoutTask, 5000);
    }

    @Override
    public void cancelDisplayIdleScreenAfterTimeout() {
        if(idleScreenTimeoutTask != null){
            idleScreenTimeoutTask.cancel();
            idleScreenTimeoutTask = null;
        }
    }

    @Override
    public void displayPinUpdate(PinInformation pinInformation, String[] strings, DisplayPinUpdateListener displayPinUpdateListener) {
        //Pin update progress is not shown on this accessory
    }

    private class IdleScreenTimeoutTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the timer's thread, not the caller's. The null listener is allowed because
            // IdleScreenChainListener checks for it before reporting.
            displayIdleScreen(null);
        }
    }

    static final class DisplayTextChainListener implements ChainHandlerListener {
        private MiuraDisplayModule displayModule;
        private GenericOperationSuccessFailureListener listener;

        private String[] texts;

        DisplayTextChainListener(MiuraDisplayModule module, GenericOperationSuccessFailureListener listener, String[] texts) {
            this.displayModule = module;
            this.listener = listener;
            this.texts = texts;
        }

        /**
         * Both outcomes remove the chain from the accessory before notifying, so the accessory no
         * longer holds the finished command when the caller hears back.
         */
        @Override
        public final void onChainDone(ChainHandler cmd) {
            ((MiuraPaymentAccessory)this.displayModule.mAccessory).removeChainHandler(cmd);
            this.listener.onOperationSuccess(this.displayModule.mAccessory, this.texts);
        }

        @Override
        public final void onChainFailed(ChainHandler cmd, MposError error) {
            ((MiuraPaymentAccessory)this.displayModule.mAccessory).removeChainHandler(cmd);
            this.listener.onOperationFailure(this.displayModule.mAccessory, error);
        }
    }

    static final class IdleScreenChainListener implements ChainHandlerListener {
        private MiuraDisplayModule displayModule;
        private DisplayIdleScreenListener listener;
        IdleScreenChainListener(MiuraDisplayModule module, DisplayIdleScreenListener listener) {
            this.displayModule = module;
            this.listener = listener;
        }

        @Override
        public final void onChainDone(ChainHandler cmd) {
            ((MiuraPaymentAccessory)this.displayModule.mAccessory).removeChainHandler(cmd);
            // This guard is needed because the timeout path calls displayIdleScreen with a null
            // listener.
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
}
