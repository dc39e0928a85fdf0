/*
 * Exposes the module's connect-and-collect flag as a Dagger Boolean binding. The factory keeps the
 * FeatureFlagModule object it was given and a provider of FeatureFlagsRepository. get() fetches a
 * repository and passes both to the static helper, which asks that module object for the flag.
 */
package com.stripe.core.featureflag.dagger;

import com.stripe.core.featureflag.FeatureFlagsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesConnectAndCollectFeatureFlagFactory implements Factory<Boolean> {
  /**
   * This is the module object passed in at construction, not a static singleton, so the flag comes
   * from whichever FeatureFlagModule the component supplied.
   */
  private final FeatureFlagModule module;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public FeatureFlagModule_ProvidesConnectAndCollectFeatureFlagFactory(FeatureFlagModule module,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.module = module;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  public static FeatureFlagModule_ProvidesConnectAndCollectFeatureFlagFactory create(
      FeatureFlagModule module,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new FeatureFlagModule_ProvidesConnectAndCollectFeatureFlagFactory(module, featureFlagsRepositoryProvider);
  }

  public static boolean providesConnectAndCollectFeatureFlag(FeatureFlagModule instance,
      FeatureFlagsRepository featureFlagsRepository) {
    return instance.providesConnectAndCollectFeatureFlag(featureFlagsRepository);
  }

  @Override
  public Boolean get() {
    // The primitive boolean is boxed into a Boolean here, so no null check is needed, and the
    // module is asked again on every get().
    return providesConnectAndCollectFeatureFlag(module, featureFlagsRepositoryProvider.get());
  }
}
