/*
 * Supplies the SharedPrefs binding by passing an SdkSharedPrefs from its provider to
 * StorageModule.provideSharedPrefs on each get() call. The static provideSharedPrefs is where the
 * module is invoked and its result null-checked. Because of that, the same path runs whether
 * callers go through get() or call it directly with their own arguments.
 */
package com.stripe.stripeterminal.dagger;

import com.stripe.core.storage.SharedPrefs;
import com.stripe.stripeterminal.storage.SdkSharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSharedPrefsFactory implements Factory<SharedPrefs> {
  private final StorageModule module;

  private final Provider<SdkSharedPrefs> sdkSharedPrefsProvider;

  public StorageModule_ProvideSharedPrefsFactory(StorageModule module,
      Provider<SdkSharedPrefs> sdkSharedPrefsProvider) {
    this.module = module;
    this.sdkSharedPrefsProvider = sdkSharedPrefsProvider;
  }

  public static StorageModule_ProvideSharedPrefsFactory create(StorageModule module,
      Provider<SdkSharedPrefs> sdkSharedPrefsProvider) {
    return new StorageModule_ProvideSharedPrefsFactory(module, sdkSharedPrefsProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SharedPrefs provideSharedPrefs(StorageModule instance, SdkSharedPrefs sdkSharedPrefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPrefs(sdkSharedPrefs));
  }

  @Override
  public SharedPrefs get() {
    // No caching: each call resolves SdkSharedPrefs again before asking the module.
    return provideSharedPrefs(module, sdkSharedPrefsProvider.get());
  }
}
