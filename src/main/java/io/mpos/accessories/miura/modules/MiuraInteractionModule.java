/*
 * Handles user interactions on a Miura accessory: a confirmation prompt and a credit-versus-debit
 * choice. Application selection does nothing, and DCC selection throws
 * UnsupportedOperationException. Confirmation is queued on the accessory's chain handlers, and
 * ConfirmationResultListener removes the chain before reporting. Credit/debit selection instead
 * starts an AskForNumberCommand directly, and CreditDebitNumberListener maps the entered digit,
 * repeating the request on any other input. The most recent credit/debit listener is also kept in
 * a field, so continueWithAction can hand a CREDIT_DEBIT_SELECTION response to it; every other
 * action goes to the superclass.
 */
package io.mpos.accessories.miura.modules;

import io.mpos.accessories.components.interaction.AbortReason;
import io.mpos.accessories.components.interaction.AskForNumberListener;
import io.mpos.accessories.components.interaction.parameters.AskForNumberInteractionParameters;
import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.accessories.miura.commands.ChainHandler;
import io.mpos.accessories.miura.commands.ConfirmationCommand;
import io.mpos.accessories.miura.commands.listeners.InteractionResultListener;
import io.mpos.accessories.miura.interaction.AskForNumberCommand;
import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.AbstractInteractionModule;
import io.mpos.shared.accessories.modules.InteractionResult;
import io.mpos.shared.accessories.modules.listener.DccSelectionRequestListener;
import io.mpos.shared.accessories.modules.listener.InteractionApplicationSelectionListener;
import io.mpos.shared.accessories.modules.listener.InteractionConfirmationListener;
import io.mpos.shared.accessories.modules.listener.InteractionCreditDebitSelectionListener;
import io.mpos.shared.transactions.actionresponse.TransactionActionCreditDebitSelectionResponse;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionAction;
import io.mpos.transactions.actionresponse.TransactionActionResponse;

import java.util.List;

public class MiuraInteractionModule extends AbstractInteractionModule {

    /**
     * Overwritten by every requestCreditDebitSelection call and read only in continueWithAction;
     * it is null until the first request.
     */
    private InteractionCreditDebitSelectionListener creditDebitListener;

    public MiuraInteractionModule(PaymentAccessory paymentAccessory) {
        super(paymentAccessory);
    }

    @Override
    public void requestApplicationSelection(List list, String[] strings,
                                            InteractionApplicationSelectionListener
                                                    interactionApplicationSelectionListener) {
        //Application selection is not handled by this module
    }

    @Override
    public void requestConfirmation(
            final InteractionConfirmationListener interactionConfirmationListener) {
        ConfirmationCommand cmd = new ConfirmationCommand(
                (MiuraPaymentAccessory) mAccessory,
                new ConfirmationResultListener(this, interactionConfirmationListener)
        );
        ((MiuraPaymentAccessory) mAccessory).addAndSetupChainHandler(cmd);
    }

    @Override
    public void continueWithAction(TransactionAction action,
                                      TransactionActionResponse actionResponse) {
        // Only the credit/debit action is intercepted here. The response is cast, so for this
        // action it must be a TransactionActionCreditDebitSelectionResponse.
        if(action == TransactionAction.CREDIT_DEBIT_SELECTION){
            TransactionActionCreditDebitSelectionResponse creditDebitSelectionResponse = (TransactionActionCreditDebitSelectionResponse) actionResponse;
            // If no selection has been requested yet, the response is dropped and no listener
            // hears of it.
            if(creditDebitListener != null){
                creditDebitListener.success(mAccessory, creditDebitSelectionResponse.getType());
            }
        } else {
            super.continueWithAction(action, actionResponse);
        }
    }

    @Override
    public void requestCreditDebitSelection(final InteractionCreditDebitSelectionListener
                                                    interactionCreditDebitSelectionListener) {
        // Stored before the prompt starts so that a response arriving through continueWithAction
        // reaches this listener. A retry from CreditDebitNumberListener stores the same listener
        // again.
        this.creditDebitListener = interactionCreditDebitSelectionListener;

        // CreditDebitNumberListener maps the entered number: "1" is credit, "2" is debit, and
        // anything else asks again.
        AskForNumberInteractionParameters params = new AskForNumberInteractionParameters.Builder(
                new int[] {57, 58, 59}
        ).autoConfirm(true).numberFormat(1,0).build();

        // Unlike confirmation, this command is not queued with addAndSetupChainHandler, and its
        // listener removes no chain handler.
        AskForNumberCommand cmd = new AskForNumberCommand(
                (MiuraPaymentAccessory) mAccessory, params,
                new CreditDebitNumberListener(this, interactionCreditDebitSelectionListener)
        );
        cmd.start();
    }

        @Override
    public void requestDccSelection(Transaction transaction,
                                    DccSelectionRequestListener dccSelectionRequestListener) {
        // Always throws, so callers must not route DCC selection to this accessory.
        throw new UnsupportedOperationException("Not able to request DCC selection on "
                + "unsupported device.");
    }

    static final class ConfirmationResultListener implements InteractionResultListener {
        private MiuraInteractionModule module;
        private InteractionConfirmationListener listener;

        ConfirmationResultListener(MiuraInteractionModule module,
                InteractionConfirmationListener listener) {
            this.module = module;
            this.listener = listener;
        }

        /**
         * The chain is removed first, then the device's result is passed on unchanged.
         */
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

    static final class CreditDebitNumberListener implements AskForNumberListener {
        private MiuraInteractionModule module;
        private InteractionCreditDebitSelectionListener listener;

        CreditDebitNumberListener(MiuraInteractionModule module,
                InteractionCreditDebitSelectionListener listener) {
            this.module = module;
            this.listener = listener;
        }

        @Override
        public final void success(String number) {
            // The comparison is exact, so input such as "01" or " 1" is not taken as credit and
            // falls through to the retry branch.
            if (number.equals("1")) {
                // The null checks here let the selection run with a null listener; the retry
                // branch forwards that null to the next request as well.
                if (this.listener != null) {
                    this.listener.success((MiuraPaymentAccessory)this.module.mAccessory,
                            TransactionActionCreditDebitSelectionResponse.Type.CREDIT);
                }
            } else if (number.equals("2")) {
                if (this.listener != null) {
                    this.listener.success((MiuraPaymentAccessory)this.module.mAccessory,
                            TransactionActionCreditDebitSelectionResponse.Type.DEBIT);
                }
            } else {
                //any other number requests the debit credit type selection again
                this.module.requestCreditDebitSelection(this.listener);
            }

        }

        /**
         * A failure or an abort ends the exchange; unlike an unknown number, neither one prompts
         * again.
         */
        @Override
        public final void failure(MposError error) {
            if (this.listener != null) {
                this.listener.failure((MiuraPaymentAccessory)this.module.mAccessory, error);
            }

        }

        @Override
        public final void aborted(AbortReason reason) {
            // The AbortReason is not forwarded; the caller only learns which accessory aborted.
            if (this.listener != null) {
                this.listener.aborted((MiuraPaymentAccessory)this.module.mAccessory);
            }

        }
    }
}
