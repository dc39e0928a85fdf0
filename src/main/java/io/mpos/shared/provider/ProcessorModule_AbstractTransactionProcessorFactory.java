/*
 * Dagger factory that supplies a TransactionProcessor2 by calling
 * ProcessorModule.abstractTransactionProcessor with a DefaultProvider and a DefaultTransaction.
 * The static method can be called directly with ready values. get() takes fresh values from both
 * providers on each call and passes them through that method.
 */
package io.mpos.shared.provider;

import io.mpos.internal.processors.TransactionProcessor2;
import io.mpos.shared.transactions.DefaultTransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProcessorModule_AbstractTransactionProcessorFactory
		implements Factory<TransactionProcessor2> {
	private final ProcessorModule module;
	private final Provider<DefaultProvider> defaultProvider;
	private final Provider<DefaultTransaction> transactionProvider;

	public ProcessorModule_AbstractTransactionProcessorFactory(
			ProcessorModule module,
			Provider<DefaultProvider> defaultProvider,
			Provider<DefaultTransaction> transactionProvider) {
		this.module = module;
		this.defaultProvider = defaultProvider;
		this.transactionProvider = transactionProvider;
	}

	public static TransactionProcessor2 abstractTransactionProcessor(
			ProcessorModule module, DefaultProvider defaultProvider,
			DefaultTransaction transaction) {
		// A null result from the module method becomes a NullPointerException with this message,
		// so get() never returns null.
		return Preconditions.checkNotNull(module.abstractTransactionProcessor(defaultProvider, transaction),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static ProcessorModule_AbstractTransactionProcessorFactory create(
			ProcessorModule module,
			Provider<DefaultProvider> defaultProvider,
			Provider<DefaultTransaction> transactionProvider) {
		return new ProcessorModule_AbstractTransactionProcessorFactory(module,
				defaultProvider,
				transactionProvider);
	}

	@Override
	public TransactionProcessor2 get() {
		return abstractTransactionProcessor(module, defaultProvider.get(),
				transactionProvider.get());
	}
}
