package io.mpos.shared.provider;

import io.mpos.core.processor.AccessoryProcessor2;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Supplies AccessoryProcessor2 from DefaultProviderModule.Companion. Each get() reads
 * defaultProvider again and passes the result on; this class caches nothing.
 */
public final class DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory implements c_2<AccessoryProcessor2> {
  private final a_2<DefaultProvider> defaultProvider;

  public DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory(
      a_2<DefaultProvider> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public AccessoryProcessor2 get() {
    return provideAccessoryProcessor(defaultProvider.get());
  }

  /**
   * Builds a new factory on every call.
   */
  public static DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory create(
      a_2<DefaultProvider> defaultProvider) {
    return new DefaultProviderModule_Companion_ProvideAccessoryProcessorFactory(defaultProvider);
  }

  public static AccessoryProcessor2 provideAccessoryProcessor(DefaultProvider defaultProvider) {
    // The message passed with the module result says this @Provides method must not yield null.
    return e_2.c(DefaultProviderModule.Companion.provideAccessoryProcessor(defaultProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
