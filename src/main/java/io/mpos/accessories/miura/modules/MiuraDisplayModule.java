package io.mpos.accessories.miura.modules;

import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.commands.DisplayTextCommand;
import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.paymentdetails.PinInformation;
import io.mpos.shared.accessories.modules.GenericNotificationDisplayModule;
import io.mpos.shared.accessories.modules.listener.DisplayIdleScreenListener;
import io.mpos.shared.accessories.modules.listener.DisplayPinUpdateListener;
import io.mpos.shared.accessories.modules.listener.GenericOperationSuccessFailureListener;

import java.util.Timer;
import java.util.TimerTask;

public class MiuraDisplayModule extends GenericNotificationDisplayModule {

    /**
     * java.util.Timer runs every idle-screen timeout on one background thread, not on the thread
     * that called the module.
     */
    private static final Timer IDLE_SCREEN_TIMER = new Timer(true);
    private Timer timer = IDLE_SCREEN_TIMER;
    private TimerTask idleScreenTimeoutTask;


    public MiuraDisplayModule(PaymentAccessory paymentAccessory) {
        super(paymentAccessory);
        setLineWidth(21);
    }

    /**
     * Each command is queued on the accessory's chain. Its callback removes it from the chain
     * again, whether the chain succeeds or fails.
     */
    @Override
    public void displayText(String[] strings, GenericOperationSuccessFailureListener genericOperationSuccessFailureListener) {
        DisplayTextCommand cmd = new DisplayTextCommand(
                (MiuraPaymentAccessory) mAccessory,
                strings,
                new MiuraDisplayModule$1(this, genericOperationSuccessFailureListener, strings));
        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(cmd);
    }

    @Override
    public void displayIdleScreen(DisplayIdleScreenListener displayIdleScreenListener) {
        final String[] idleScreenText = mAccessory.getIdleScreenText();

        DisplayTextCommand cmd = new DisplayTextCommand(
                (MiuraPaymentAccessory) mAccessory,
                idleScreenText,
                new MiuraDisplayModule$2(this, displayIdleScreenListener));
        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(cmd);
    }

    @Override
    public void displayIdleScreenAfterTimeout() {
        // Cancelling first keeps at most one pending task, so a repeated call restarts the delay
        // instead of queuing a second redisplay.
        cancelDisplayIdleScreenAfterTimeout();
        idleScreenTimeoutTask = new IdleScreenTimeoutTask();
        // The delay is in milliseconds, so the idle screen shows 5 s after the last call.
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

    /**
     * This runs on the timer thread with a null listener. The idle-screen callback checks for
     * null, so the outcome is not reported to anyone.
     */
    private class IdleScreenTimeoutTask extends TimerTask {

        @Override
        public void run() {
            displayIdleScreen(null);
        }
    }
}
