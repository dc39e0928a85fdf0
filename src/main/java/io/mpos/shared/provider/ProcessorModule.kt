/*
 * Supplies the transaction processor by asking the DefaultProvider to choose one for the
 * DefaultTransaction bound in the transaction component.
 */
package io.mpos.shared.provider

import dagger.Module
import dagger.Provides
import io.mpos.internal.processors.TransactionProcessor2
import io.mpos.shared.transactions.DefaultTransaction

@Module
class ProcessorModule {

    @Provides
    fun abstractTransactionProcessor(defaultProvider: DefaultProvider, transaction: DefaultTransaction): TransactionProcessor2 {
        return defaultProvider.getTransactionProcessor(transaction)
    }
}
