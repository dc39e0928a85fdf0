/*
 * Supplies the online TransactionProcessor2. Each get() pulls a DefaultProvider from the injected
 * provider and passes it to DefaultProviderModule.Companion.provideTransactionProcessor.
 */
package io.mpos.shared.provider;

import io.mpos.internal.processors.TransactionProcessor2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderModule_Companion_ProvideTransactionProcessorFactory implements Factory<TransactionProcessor2> {
  private final Provider<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideTransactionProcessorFactory(
      Provider<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public TransactionProcessor2 get() {
    return provideTransactionProcessor(defaultProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideTransactionProcessorFactory create(
      Provider<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideTransactionProcessorFactory(defaultProvider);
  }

  /**
   * Callers may invoke this directly with a DefaultProvider. A null processor from the module
   * throws NullPointerException rather than being handed out.
   */
  public static TransactionProcessor2 provideTransactionProcessor(DefaultProvider defaultProvider) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideTransactionProcessor(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
