/*
 * Turns the module's on-reader tipping flag into a Boolean binding for Dagger. get() takes a
 * FeatureFlagsRepository from the stored provider and hands it, along with the stored
 * FeatureFlagModule, to the static helper, and that helper delegates to the module method of the
 * same name.
 */
package com.stripe.core.featureflag.dagger;

import com.stripe.core.featureflag.FeatureFlagsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidesOnReaderTippingEnabledFactory implements Factory<Boolean> {
  /**
   * This field holds the specific module instance given to the constructor, and each lookup of the
   * flag goes through this object.
   */
  private final FeatureFlagModule module;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public FeatureFlagModule_ProvidesOnReaderTippingEnabledFactory(FeatureFlagModule module,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.module = module;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  public static FeatureFlagModule_ProvidesOnReaderTippingEnabledFactory create(
      FeatureFlagModule module,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new FeatureFlagModule_ProvidesOnReaderTippingEnabledFactory(module, featureFlagsRepositoryProvider);
  }

  public static boolean providesOnReaderTippingEnabled(FeatureFlagModule instance,
      FeatureFlagsRepository featureFlagsRepository) {
    return instance.providesOnReaderTippingEnabled(featureFlagsRepository);
  }

  @Override
  public Boolean get() {
    // The flag is not cached, so each get() asks the module again, and the boolean result is boxed
    // and cannot be null.
    return providesOnReaderTippingEnabled(module, featureFlagsRepositoryProvider.get());
  }
}
