/*
 * Child graph for one transaction. Its builder takes the DefaultTransaction and a Configuration,
 * and WorkflowModule and ProcessorModule use that transaction to choose a workflow and a
 * processor. Dagger requires both non-null instances to be set before build(), which otherwise
 * throws.
 */
package io.mpos.shared.provider.di

import dagger.BindsInstance
import dagger.Subcomponent
import io.mpos.internal.workflows.PaymentWorkflow
import io.mpos.shared.provider.ProcessorModule
import io.mpos.shared.provider.WorkflowModule
import io.mpos.shared.provider.configuration.Configuration
import io.mpos.shared.transactions.DefaultTransaction
import io.mpos.shared.workflows.DefaultTransactionWorkflow

@Subcomponent(modules = [WorkflowModule::class, ProcessorModule::class])
interface TransactionComponent {

    /**
     * Comes from WorkflowModule, so a transaction type that it does not handle makes this call
     * throw IllegalStateException.
     */
    fun paymentWorkflow(): PaymentWorkflow

    fun defaultTransactionWorkflow(): DefaultTransactionWorkflow

    @Subcomponent.Builder
    interface Builder {

        fun build(): TransactionComponent

        @BindsInstance
        fun transaction(transaction: DefaultTransaction): Builder

        /**
         * Bound without a qualifier, so this is the Configuration that unqualified injections
         * inside this graph receive.
         */
        @BindsInstance
        fun configuration(configuration: Configuration): Builder
    }
}
