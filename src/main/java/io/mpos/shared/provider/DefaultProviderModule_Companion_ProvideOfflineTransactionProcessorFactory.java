package io.mpos.shared.provider;

import io.mpos.core.processor.TransactionProcessor2;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies the offline TransactionProcessor2 from DefaultProviderModule.Companion. Each get()
 * reads defaultProvider again and keeps nothing, so every call reaches the module.
 */
public final class DefaultProviderModule_Companion_ProvideOfflineTransactionProcessorFactory implements c_2<TransactionProcessor2> {
  private final a_2<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideOfflineTransactionProcessorFactory(
      a_2<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public TransactionProcessor2 get() {
    return provideOfflineTransactionProcessor(defaultProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideOfflineTransactionProcessorFactory create(
      a_2<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideOfflineTransactionProcessorFactory(defaultProvider);
  }

  public static TransactionProcessor2 provideOfflineTransactionProcessor(
      DefaultProvider defaultProvider) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideOfflineTransactionProcessor(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
