/*
 * Builds FeatureFlagsRepository objects from a SharedPrefs that Dagger supplies: get() pulls a
 * SharedPrefs from the stored provider when it is called and passes it to newInstance, which calls
 * the constructor directly.
 */
package com.stripe.core.featureflag;

import com.stripe.core.storage.SharedPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagsRepository_Factory implements Factory<FeatureFlagsRepository> {
  private final Provider<SharedPrefs> sharedPrefsProvider;

  public FeatureFlagsRepository_Factory(Provider<SharedPrefs> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  public static FeatureFlagsRepository_Factory create(Provider<SharedPrefs> sharedPrefsProvider) {
    return new FeatureFlagsRepository_Factory(sharedPrefsProvider);
  }

  public static FeatureFlagsRepository newInstance(SharedPrefs sharedPrefs) {
    return new FeatureFlagsRepository(sharedPrefs);
  }

  @Override
  public FeatureFlagsRepository get() {
    // The provider is consulted on each call rather than when the factory is built, and
    // newInstance runs the constructor again, so each get() yields a new repository.
    return newInstance(sharedPrefsProvider.get());
  }
}
