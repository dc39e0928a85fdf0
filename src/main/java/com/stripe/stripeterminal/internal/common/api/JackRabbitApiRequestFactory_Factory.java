package com.stripe.stripeterminal.internal.common.api;

import com.stripe.stripeterminal.internal.models.ApplicationInformation;

import xk.c_2;

import yp.a_2;

/**
 * Depends only on application information. Each get() reads that provider once and returns a new
 * JackRabbitApiRequestFactory.
 */
public final class JackRabbitApiRequestFactory_Factory implements c_2<JackRabbitApiRequestFactory> {
  private final a_2<ApplicationInformation> appInfoProvider;

  public JackRabbitApiRequestFactory_Factory(
      a_2<ApplicationInformation> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  public static JackRabbitApiRequestFactory_Factory create(
      a_2<ApplicationInformation> appInfoProvider) {
    return new JackRabbitApiRequestFactory_Factory(appInfoProvider);
  }

  /**
   * Builds directly from an already resolved value, without a provider.
   */
  public static JackRabbitApiRequestFactory newInstance(ApplicationInformation appInfo) {
    return new JackRabbitApiRequestFactory(appInfo);
  }

  @Override
  public JackRabbitApiRequestFactory get() {
    return newInstance(appInfoProvider.get());
  }
}
