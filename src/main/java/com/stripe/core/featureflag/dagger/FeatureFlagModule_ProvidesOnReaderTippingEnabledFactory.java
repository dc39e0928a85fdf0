package com.stripe.core.featureflag.dagger;

import com.stripe.core.featureflag.FeatureFlagsRepository;

import xk.c_2;

import yp.a_2;

/**
 * The module is fixed at construction and only the repository is fetched per call. The tipping
 * flag is never cached here.
 */
public final class FeatureFlagModule_ProvidesOnReaderTippingEnabledFactory implements c_2<Boolean> {
  private final FeatureFlagModule module;

  private final a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public FeatureFlagModule_ProvidesOnReaderTippingEnabledFactory(FeatureFlagModule module,
      a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.module = module;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  public static FeatureFlagModule_ProvidesOnReaderTippingEnabledFactory create(
      FeatureFlagModule module,
      a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new FeatureFlagModule_ProvidesOnReaderTippingEnabledFactory(module, featureFlagsRepositoryProvider);
  }

  /**
   * The static form lets callers pass an existing module and repository without wiring a provider.
   */
  public static boolean providesOnReaderTippingEnabled(FeatureFlagModule instance,
      FeatureFlagsRepository featureFlagsRepository) {
    return instance.providesOnReaderTippingEnabled(featureFlagsRepository);
  }

  @Override
  public Boolean get() {
    return providesOnReaderTippingEnabled(module, featureFlagsRepositoryProvider.get());
  }
}
