package com.stripe.core.featureflag.dagger;

import com.stripe.core.featureflag.FeatureFlagsRepository;

import xk.c_2;

import yp.a_2;

/**
 * The flag is worked out by the module on every get(). Nothing in this factory caches the value or
 * the repository.
 */
public final class FeatureFlagModule_ProvidesConnectAndCollectFeatureFlagFactory implements c_2<Boolean> {
  private final FeatureFlagModule module;

  private final a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public FeatureFlagModule_ProvidesConnectAndCollectFeatureFlagFactory(FeatureFlagModule module,
      a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.module = module;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  public static FeatureFlagModule_ProvidesConnectAndCollectFeatureFlagFactory create(
      FeatureFlagModule module,
      a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new FeatureFlagModule_ProvidesConnectAndCollectFeatureFlagFactory(module, featureFlagsRepositoryProvider);
  }

  /**
   * The static form takes the module and repository directly, so callers need no factory instance.
   */
  public static boolean providesConnectAndCollectFeatureFlag(FeatureFlagModule instance,
      FeatureFlagsRepository featureFlagsRepository) {
    return instance.providesConnectAndCollectFeatureFlag(featureFlagsRepository);
  }

  @Override
  public Boolean get() {
    return providesConnectAndCollectFeatureFlag(module, featureFlagsRepositoryProvider.get());
  }
}
