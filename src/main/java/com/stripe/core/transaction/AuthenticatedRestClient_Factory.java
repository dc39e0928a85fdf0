package com.stripe.core.transaction;

import com.stripe.core.restclient.RestClient;
import com.stripe.proto.model.rest.UserAgent;

import xk.c_2;

import yp.a_2;

public final class AuthenticatedRestClient_Factory implements c_2<AuthenticatedRestClient> {
  private final a_2<RestClient> baseRestClientProvider;

  private final a_2<UserAgent> userAgentProvider;

  private final a_2<TransactionRepository> transactionRepositoryProvider;

  public AuthenticatedRestClient_Factory(a_2<RestClient> baseRestClientProvider,
      a_2<UserAgent> userAgentProvider,
      a_2<TransactionRepository> transactionRepositoryProvider) {
    this.baseRestClientProvider = baseRestClientProvider;
    this.userAgentProvider = userAgentProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  public static AuthenticatedRestClient_Factory create(a_2<RestClient> baseRestClientProvider,
      a_2<UserAgent> userAgentProvider,
      a_2<TransactionRepository> transactionRepositoryProvider) {
    return new AuthenticatedRestClient_Factory(baseRestClientProvider, userAgentProvider, transactionRepositoryProvider);
  }

  /**
   * userAgentProvider is handed over as the a_2 itself, not as a UserAgent. The client decides
   * when to call get() on it, so no UserAgent is fixed at build time.
   */
  public static AuthenticatedRestClient newInstance(RestClient baseRestClient, a_2<UserAgent> userAgentProvider,
      TransactionRepository transactionRepository) {
    return new AuthenticatedRestClient(baseRestClient, userAgentProvider, transactionRepository);
  }

  @Override
  public AuthenticatedRestClient get() {
    // Only the base client and the repository are fetched now. Passing userAgentProvider.get()
    // instead would not match the a_2<UserAgent> parameter.
    return newInstance(baseRestClientProvider.get(), userAgentProvider, transactionRepositoryProvider.get());
  }
}
