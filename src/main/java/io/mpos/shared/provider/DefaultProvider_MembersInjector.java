/*
 * Dagger members injector that fills the two injectable fields of an already constructed
 * DefaultProvider from the providers it was created with. The static inject methods write the
 * fields directly, so callers that already hold the values can use them. injectMembers takes a
 * value from each provider and passes it through those methods.
 */
package io.mpos.shared.provider;

import io.mpos.core.workflows.TransactionWorkflowFactory;
import io.mpos.shared.provider.di.TransactionComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultProvider_MembersInjector
		implements MembersInjector<DefaultProvider> {
	private final Provider<TransactionComponent.Builder> transactionComponentBuilderProvider;
	private final Provider<TransactionWorkflowFactory> mWorkflowFactoryProvider;

	public DefaultProvider_MembersInjector(
			Provider<TransactionComponent.Builder> transactionComponentBuilderProvider,
			Provider<TransactionWorkflowFactory> mWorkflowFactoryProvider) {
		this.transactionComponentBuilderProvider = transactionComponentBuilderProvider;
		this.mWorkflowFactoryProvider = mWorkflowFactoryProvider;
	}

	public static MembersInjector<DefaultProvider> create(
			Provider<TransactionComponent.Builder> transactionComponentBuilderProvider,
			Provider<TransactionWorkflowFactory> mWorkflowFactoryProvider) {
		return new DefaultProvider_MembersInjector(transactionComponentBuilderProvider, mWorkflowFactoryProvider);
	}

	public static void injectMWorkflowFactory(DefaultProvider instance,
			TransactionWorkflowFactory mWorkflowFactory) {
		instance.mWorkflowFactory = mWorkflowFactory;
	}

	public static void injectTransactionComponentBuilder(
			DefaultProvider instance,
			TransactionComponent.Builder transactionComponentBuilder) {
		instance.transactionComponentBuilder = transactionComponentBuilder;
	}

	@Override
	public void injectMembers(DefaultProvider instance) {
		// Each injection calls get() on both providers, so whether DefaultProvider objects share
		// instances depends on how the providers are scoped. The component builder is set before
		// the workflow factory.
		injectTransactionComponentBuilder(instance,
				transactionComponentBuilderProvider.get());
		injectMWorkflowFactory(instance, mWorkflowFactoryProvider.get());
	}
}
