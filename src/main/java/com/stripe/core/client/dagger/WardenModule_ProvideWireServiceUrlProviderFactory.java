/*
 * Produces a CrpcClient.BaseUrlProvider by passing an EnvironmentProvider to
 * WardenModule.INSTANCE.provideWireServiceUrlProvider, rejecting a null result with
 * NullPointerException. Its output type matches the serviceUrlProvider input that
 * WardenModule_ProvideCrpcClientFactory takes.
 */
package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.core.environment.EnvironmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WardenModule_ProvideWireServiceUrlProviderFactory implements Factory<CrpcClient.BaseUrlProvider> {
  private final Provider<EnvironmentProvider> environmentProvider;

  public WardenModule_ProvideWireServiceUrlProviderFactory(
      Provider<EnvironmentProvider> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  public static WardenModule_ProvideWireServiceUrlProviderFactory create(
      Provider<EnvironmentProvider> environmentProvider) {
    return new WardenModule_ProvideWireServiceUrlProviderFactory(environmentProvider);
  }

  public static CrpcClient.BaseUrlProvider provideWireServiceUrlProvider(
      EnvironmentProvider environmentProvider) {
    return Preconditions.checkNotNullFromProvides(WardenModule.INSTANCE.provideWireServiceUrlProvider(environmentProvider));
  }

  @Override
  public CrpcClient.BaseUrlProvider get() {
    // The environment is read from its Provider on every call and nothing is cached here, so each
    // get hands the module whatever EnvironmentProvider the provider returns at that moment.
    return provideWireServiceUrlProvider(environmentProvider.get());
  }
}
