/*
 * Builds JackRabbitApiRequestFactory objects from one dependency, the application information. On
 * each get() call it takes that value from a provider and passes it to newInstance. The factory
 * keeps no instance of its own, so a new request factory is made every time get() runs.
 */
package com.stripe.stripeterminal.internal.common.api;

import com.stripe.stripeterminal.internal.models.ApplicationInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JackRabbitApiRequestFactory_Factory implements Factory<JackRabbitApiRequestFactory> {
  private final Provider<ApplicationInformation> appInfoProvider;

  public JackRabbitApiRequestFactory_Factory(
      Provider<ApplicationInformation> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  public static JackRabbitApiRequestFactory_Factory create(
      Provider<ApplicationInformation> appInfoProvider) {
    return new JackRabbitApiRequestFactory_Factory(appInfoProvider);
  }

  public static JackRabbitApiRequestFactory newInstance(ApplicationInformation appInfo) {
    return new JackRabbitApiRequestFactory(appInfo);
  }

  @Override
  public JackRabbitApiRequestFactory get() {
    return newInstance(appInfoProvider.get());
  }
}
