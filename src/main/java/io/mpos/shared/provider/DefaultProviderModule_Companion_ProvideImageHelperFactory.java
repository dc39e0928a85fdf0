/*
 * Supplies AbstractImageHelper. Each get() fetches a PlatformToolkit from its provider and
 * delegates to DefaultProviderModule.Companion.provideImageHelper, returning whatever the module
 * builds.
 */
package io.mpos.shared.provider;

import io.mpos.platform.AbstractImageHelper;
import io.mpos.platform.PlatformToolkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderModule_Companion_ProvideImageHelperFactory implements Factory<AbstractImageHelper> {
  private final Provider<PlatformToolkit> platformKitProvider;

  public DefaultProviderModule_Companion_ProvideImageHelperFactory(
      Provider<PlatformToolkit> platformKitProvider) {
    this.platformKitProvider = platformKitProvider;
  }

  @Override
  public AbstractImageHelper get() {
    return provideImageHelper(platformKitProvider.get());
  }

  public static DefaultProviderModule_Companion_ProvideImageHelperFactory create(
      Provider<PlatformToolkit> platformKitProvider) {
    return new DefaultProviderModule_Companion_ProvideImageHelperFactory(platformKitProvider);
  }

  /**
   * The module's result must be non-null, because checkNotNull throws NullPointerException with
   * the shown message rather than returning null to the injection site.
   */
  public static AbstractImageHelper provideImageHelper(PlatformToolkit platformKit) {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideImageHelper(platformKit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
