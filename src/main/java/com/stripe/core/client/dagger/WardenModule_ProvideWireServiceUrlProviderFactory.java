package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.environment.EnvironmentProvider;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies the base URL provider that WardenModule_ProvideCrpcClientFactory takes in. The
 * environment is read from its provider on every get(), not captured when this factory is
 * constructed.
 */
public final class WardenModule_ProvideWireServiceUrlProviderFactory implements c_2<CrpcClient.BaseUrlProvider> {
  private final a_2<EnvironmentProvider> environmentProvider;

  public WardenModule_ProvideWireServiceUrlProviderFactory(
      a_2<EnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static WardenModule_ProvideWireServiceUrlProviderFactory create(
      a_2<EnvironmentProvider> environmentProvider) {
    return new WardenModule_ProvideWireServiceUrlProviderFactory(environmentProvider);
  }

  public static CrpcClient.BaseUrlProvider provideWireServiceUrlProvider(
      EnvironmentProvider environmentProvider) {
    return e_2.d(WardenModule.INSTANCE.provideWireServiceUrlProvider(environmentProvider));
  }

  @Override
  public CrpcClient.BaseUrlProvider get() {
    return provideWireServiceUrlProvider(environmentProvider.get());
  }
}
