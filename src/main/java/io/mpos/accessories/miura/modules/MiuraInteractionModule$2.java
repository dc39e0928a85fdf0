package io.mpos.accessories.miura.modules;

import io.mpos.accessories.components.interaction.AbortReason;
import io.mpos.accessories.components.interaction.AskForNumberListener;
import io.mpos.accessories.miura.MiuraPaymentAccessory;
import io.mpos.errors.MposError;
import io.mpos.shared.accessories.modules.listener.InteractionCreditDebitSelectionListener;
import io.mpos.shared.transactions.actionresponse.TransactionActionCreditDebitSelectionResponse;

/**
 * Turns the digit entered for credit/debit selection into a type: "1" is credit and "2" is debit.
 * Any other value, including an empty string, starts a new request with the same listener. There
 * is no retry limit, so wrong input keeps prompting.
 */
final class MiuraInteractionModule$2 implements AskForNumberListener {
        private MiuraInteractionModule module;
        private InteractionCreditDebitSelectionListener listener;

        MiuraInteractionModule$2(MiuraInteractionModule module,
                InteractionCreditDebitSelectionListener listener) {
            this.module = module;
            this.listener = listener;
        }

        @Override
        public final void success(String number) {
            if (number.equals("1")) {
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

        @Override
        public final void failure(MposError error) {
            if (this.listener != null) {
                this.listener.failure((MiuraPaymentAccessory)this.module.mAccessory, error);
            }

        }

        /**
         * The abort reason is not passed on; the listener only receives the accessory.
         */
        @Override
        public final void aborted(AbortReason reason) {
            if (this.listener != null) {
                this.listener.aborted((MiuraPaymentAccessory)this.module.mAccessory);
            }

        }
}
