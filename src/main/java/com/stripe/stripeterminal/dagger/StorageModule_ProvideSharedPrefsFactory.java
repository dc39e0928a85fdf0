package com.stripe.stripeterminal.dagger;

import com.stripe.core.storage.SharedPrefs;
import com.stripe.stripeterminal.storage.SdkSharedPrefs;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Exposes an SdkSharedPrefs-backed value under the SharedPrefs type; the module maps one to the
 * other.
 */
public final class StorageModule_ProvideSharedPrefsFactory implements c_2<SharedPrefs> {
  private final StorageModule module;

  private final a_2<SdkSharedPrefs> sdkSharedPrefsProvider;

  public StorageModule_ProvideSharedPrefsFactory(StorageModule module,
      a_2<SdkSharedPrefs> sdkSharedPrefsProvider) {
    this.module = module;
    this.sdkSharedPrefsProvider = sdkSharedPrefsProvider;
  }

  public static StorageModule_ProvideSharedPrefsFactory create(StorageModule module,
      a_2<SdkSharedPrefs> sdkSharedPrefsProvider) {
    return new StorageModule_ProvideSharedPrefsFactory(module, sdkSharedPrefsProvider);
  }

  /**
   * The module's result passes through e_2.d before it is returned.
   */
  public static SharedPrefs provideSharedPrefs(StorageModule instance, SdkSharedPrefs sdkSharedPrefs) {
    return e_2.d(instance.provideSharedPrefs(sdkSharedPrefs));
  }

  /**
   * The SdkSharedPrefs provider is read again on each call.
   */
  @Override
  public SharedPrefs get() {
    return provideSharedPrefs(module, sdkSharedPrefsProvider.get());
  }
}
