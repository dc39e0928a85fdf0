package com.stripe.stripeterminal.resourcerepository;

import com.stripe.core.transaction.TransactionRepository;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.internal.common.ChargeAttemptManager;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Creates a new DirectResourceRepository per get(). The api client, charge attempt manager, status
 * manager and transaction repository come from their providers each time.
 */
public final class DirectResourceRepository_Factory implements DaggerFactory<DirectResourceRepository> {
  private final DaggerProvider<ApiClient> apiClientProvider;

  private final DaggerProvider<ChargeAttemptManager> chargeAttemptManagerProvider;

  private final DaggerProvider<TerminalStatusManager> statusManagerProvider;

  private final DaggerProvider<TransactionRepository> transactionRepositoryProvider;

  public DirectResourceRepository_Factory(DaggerProvider<ApiClient> apiClientProvider,
      DaggerProvider<ChargeAttemptManager> chargeAttemptManagerProvider,
      DaggerProvider<TerminalStatusManager> statusManagerProvider,
      DaggerProvider<TransactionRepository> transactionRepositoryProvider) {
    this.apiClientProvider = apiClientProvider;
    this.chargeAttemptManagerProvider = chargeAttemptManagerProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public DirectResourceRepository get() {
    // Providers are resolved in constructor order on every call. A provider that itself creates
    // new objects yields fresh dependencies for each repository.
    return newInstance(apiClientProvider.get(), chargeAttemptManagerProvider.get(), statusManagerProvider.get(), transactionRepositoryProvider.get());
  }

  public static DirectResourceRepository_Factory create(DaggerProvider<ApiClient> apiClientProvider,
      DaggerProvider<ChargeAttemptManager> chargeAttemptManagerProvider,
      DaggerProvider<TerminalStatusManager> statusManagerProvider,
      DaggerProvider<TransactionRepository> transactionRepositoryProvider) {
    return new DirectResourceRepository_Factory(apiClientProvider, chargeAttemptManagerProvider, statusManagerProvider, transactionRepositoryProvider);
  }

  /**
   * Arguments are passed through unchanged with no null checks, so a null reaches the repository
   * as null.
   */
  public static DirectResourceRepository newInstance(ApiClient apiClient,
      ChargeAttemptManager chargeAttemptManager, TerminalStatusManager statusManager,
      TransactionRepository transactionRepository) {
    return new DirectResourceRepository(apiClient, chargeAttemptManager, statusManager, transactionRepository);
  }
}
