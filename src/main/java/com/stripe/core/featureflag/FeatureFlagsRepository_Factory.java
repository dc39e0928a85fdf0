package com.stripe.core.featureflag;

import com.stripe.core.storage.SharedPrefs;

import xk.c_2;

import yp.a_2;

/**
 * get() asks the provider again on every call, so each call builds a separate
 * FeatureFlagsRepository.
 */
public final class FeatureFlagsRepository_Factory implements c_2<FeatureFlagsRepository> {
  private final a_2<SharedPrefs> sharedPrefsProvider;

  public FeatureFlagsRepository_Factory(a_2<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static FeatureFlagsRepository_Factory create(a_2<SharedPrefs> sharedPrefsProvider) {
    return new FeatureFlagsRepository_Factory(sharedPrefsProvider);
  }

  /**
   * The static form lets callers that already hold SharedPrefs skip the provider.
   */
  public static FeatureFlagsRepository newInstance(SharedPrefs sharedPrefs) {
    return new FeatureFlagsRepository(sharedPrefs);
  }

  @Override
  public FeatureFlagsRepository get() {
    return newInstance(sharedPrefsProvider.get());
  }
}
