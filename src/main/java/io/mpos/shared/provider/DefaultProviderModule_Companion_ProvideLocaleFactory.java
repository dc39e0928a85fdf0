/*
 * Supplies the Locale returned by DefaultProviderModule.Companion.provideLocale and needs no
 * dependencies. create always returns the one shared factory instance held in InstanceHolder.
 */
package io.mpos.shared.provider;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultProviderModule_Companion_ProvideLocaleFactory implements Factory<Locale> {
  @Override
  public Locale get() {
    return provideLocale();
  }

  public static DefaultProviderModule_Companion_ProvideLocaleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Locale provideLocale() {
    return Preconditions.checkNotNull(DefaultProviderModule.Companion.provideLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder's static field is initialized when the holder class is first used, which happens on
   * the first call to create.
   */
  private static final class InstanceHolder {
    private static final DefaultProviderModule_Companion_ProvideLocaleFactory INSTANCE = new DefaultProviderModule_Companion_ProvideLocaleFactory();
  }
}
