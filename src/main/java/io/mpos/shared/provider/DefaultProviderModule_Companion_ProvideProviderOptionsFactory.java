package io.mpos.shared.provider;

import io.mpos.provider.Provider;
import io.mpos.provider.ProviderOptions;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies ProviderOptions derived from the io.mpos.provider.Provider, not from DefaultProvider.
 * Each get() reads providerProvider again.
 */
public final class DefaultProviderModule_Companion_ProvideProviderOptionsFactory implements c_2<ProviderOptions> {
  private final a_2<Provider> providerProvider;

  public DefaultProviderModule_Companion_ProvideProviderOptionsFactory(
      a_2<Provider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ProviderOptions get() {
    return provideProviderOptions(providerProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideProviderOptionsFactory create(
      a_2<Provider> providerProvider) {
    return new DefaultProviderModule_Companion_ProvideProviderOptionsFactory(providerProvider);
  }

  public static ProviderOptions provideProviderOptions(io.mpos.provider.Provider provider) {
    // The message passed alongside states that this @Provides method may not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideProviderOptions(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
