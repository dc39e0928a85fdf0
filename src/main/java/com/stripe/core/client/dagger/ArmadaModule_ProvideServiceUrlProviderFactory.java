package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.environment.EnvironmentProvider;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Derives a CrpcClient.BaseUrlProvider from an EnvironmentProvider via ArmadaModule. The Gator
 * factory produces the same type from the same kind of input.
 */
public final class ArmadaModule_ProvideServiceUrlProviderFactory implements c_2<CrpcClient.BaseUrlProvider> {
  private final a_2<EnvironmentProvider> environmentProvider;

  public ArmadaModule_ProvideServiceUrlProviderFactory(
      a_2<EnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public CrpcClient.BaseUrlProvider get() {
    return provideServiceUrlProvider(environmentProvider.get());
  }

  public static ArmadaModule_ProvideServiceUrlProviderFactory create(
      a_2<EnvironmentProvider> environmentProvider) {
    return new ArmadaModule_ProvideServiceUrlProviderFactory(environmentProvider);
  }

  public static CrpcClient.BaseUrlProvider provideServiceUrlProvider(
      EnvironmentProvider environmentProvider) {
    // The module's result goes through e_2.d before it is returned.
    return e_2.d(ArmadaModule.INSTANCE.provideServiceUrlProvider(environmentProvider));
  }
}
