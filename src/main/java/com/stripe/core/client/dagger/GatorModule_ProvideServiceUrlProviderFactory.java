package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.environment.EnvironmentProvider;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Has the same shape as the Armada URL factory but calls GatorModule. The two BaseUrlProvider
 * results therefore come from different module methods given the same EnvironmentProvider type.
 */
public final class GatorModule_ProvideServiceUrlProviderFactory implements c_2<CrpcClient.BaseUrlProvider> {
  private final a_2<EnvironmentProvider> environmentProvider;

  public GatorModule_ProvideServiceUrlProviderFactory(
      a_2<EnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CrpcClient.BaseUrlProvider get() {
    return provideServiceUrlProvider(environmentProvider.get());
  }

  public static GatorModule_ProvideServiceUrlProviderFactory create(
      a_2<EnvironmentProvider> environmentProvider) {
    return new GatorModule_ProvideServiceUrlProviderFactory(environmentProvider);
  }

  public static CrpcClient.BaseUrlProvider provideServiceUrlProvider(
      EnvironmentProvider environmentProvider) {
    // e_2.d is applied to the module's result before it is returned.
    return e_2.d(GatorModule.INSTANCE.provideServiceUrlProvider(environmentProvider));
  }
}
