/*
 * Produces DirectResourceRepository objects from four dependencies: the API client, the charge
 * attempt manager, the terminal status manager and the transaction repository. The dependency
 * graph reaches it through create, which captures the four providers, and then calls get, which
 * pulls one value from each provider and forwards them to newInstance. newInstance is a thin
 * static wrapper around the constructor with the same parameter order, usable without providers.
 */
package com.stripe.stripeterminal.resourcerepository;

import com.stripe.core.transaction.TransactionRepository;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.internal.common.ChargeAttemptManager;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectResourceRepository_Factory implements Factory<DirectResourceRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ChargeAttemptManager> chargeAttemptManagerProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<TransactionRepository> transactionRepositoryProvider;

  public DirectResourceRepository_Factory(Provider<ApiClient> apiClientProvider,
      Provider<ChargeAttemptManager> chargeAttemptManagerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.chargeAttemptManagerProvider = chargeAttemptManagerProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public DirectResourceRepository get() {
    // Providers are resolved fresh on every call in the order apiClient, chargeAttemptManager,
    // statusManager, transactionRepository. Whether two repositories share a dependency depends on
    // the scope of that provider, not on this factory.
    return newInstance(apiClientProvider.get(), chargeAttemptManagerProvider.get(), statusManagerProvider.get(), transactionRepositoryProvider.get());
  }

  public static DirectResourceRepository_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<ChargeAttemptManager> chargeAttemptManagerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<TransactionRepository> transactionRepositoryProvider) {
    return new DirectResourceRepository_Factory(apiClientProvider, chargeAttemptManagerProvider, statusManagerProvider, transactionRepositoryProvider);
  }

  public static DirectResourceRepository newInstance(ApiClient apiClient,
      ChargeAttemptManager chargeAttemptManager, TerminalStatusManager statusManager,
      TransactionRepository transactionRepository) {
    return new DirectResourceRepository(apiClient, chargeAttemptManager, statusManager, transactionRepository);
  }
}
