/*
 * Supplies ProviderOptions by asking the module's provideProviderOptions for the options of an
 * io.mpos.provider.Provider, which is fetched anew on each get().
 */
package io.mpos.shared.provider;

import io.mpos.provider.Provider;
import io.mpos.provider.ProviderOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;



public final class DefaultProviderModule_Companion_ProvideProviderOptionsFactory implements Factory<ProviderOptions> {
  /**
   * The injection Provider is written fully qualified because the simple name Provider is taken by
   * the imported io.mpos.provider.Provider.
   */
  private final javax.inject.Provider<Provider> providerProvider;

  public DefaultProviderModule_Companion_ProvideProviderOptionsFactory(
      javax.inject.Provider<Provider> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ProviderOptions get() {
    return provideProviderOptions(providerProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideProviderOptionsFactory create(
      javax.inject.Provider<Provider> providerProvider) {
    return new DefaultProviderModule_Companion_ProvideProviderOptionsFactory(providerProvider);
  }

  /**
   * A null ProviderOptions from the module throws NullPointerException with the message shown.
   */
  public static ProviderOptions provideProviderOptions(io.mpos.provider.Provider provider) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideProviderOptions(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
