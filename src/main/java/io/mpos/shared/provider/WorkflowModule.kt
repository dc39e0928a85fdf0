/*
 * Chooses which payment workflow the transaction component hands out. The choice rests on the
 * bound transaction's type and, for charges, also on its workflow type.
 */
package io.mpos.shared.provider

import dagger.Module
import dagger.Provides
import io.mpos.internal.workflows.PaymentWorkflow
import io.mpos.internal.workflows.giftcard.GiftCardTransactionWorkflow
import io.mpos.internal.workflows.payment.ChargePaymentWorkflow
import io.mpos.internal.workflows.payment.PaymentWorkflowForRefund
import io.mpos.shared.transactions.DefaultTransaction
import io.mpos.transactions.TransactionType
import io.mpos.transactions.TransactionWorkflowType
import javax.inject.Provider

@Module
class WorkflowModule {

    // Picks the workflow that fits the transaction's type; unknown or missing types fail
    @Provides
    fun providePaymentWorkflow(paymentWorkflowForCharge: Provider<ChargePaymentWorkflow>,
                               giftCardTransactionWorkflow: Provider<GiftCardTransactionWorkflow>,
                               paymentWorkflowForRefund: Provider<PaymentWorkflowForRefund>,
                               transaction: DefaultTransaction): PaymentWorkflow {
        return when (transaction.type) {
            TransactionType.CHARGE -> {
                // Identity check on the enum: a CHARGE whose workflow is GIFT_CARD gets the gift
                // card workflow, and any other charge gets the charge workflow.
                if (transaction.workflow === TransactionWorkflowType.GIFT_CARD) {
                    giftCardTransactionWorkflow.get()
                } else paymentWorkflowForCharge.get()
            }

            // Pre-authorisations reuse the charge workflow.
            TransactionType.PREAUTHORIZE -> paymentWorkflowForCharge.get()

            TransactionType.REFUND -> paymentWorkflowForRefund.get()

            // These gift card operations always use the gift card workflow, whatever the
            // transaction's workflow type is.
            TransactionType.ACTIVATION, TransactionType.BALANCE_INQUIRY, TransactionType.CASHOUT -> giftCardTransactionWorkflow.get()

            else -> throw IllegalStateException("")
        }
    }
}
