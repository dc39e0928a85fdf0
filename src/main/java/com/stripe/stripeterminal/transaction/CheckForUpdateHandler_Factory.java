/*
 * Builds CheckForUpdateHandler objects from a reader configuration update controller, a
 * BBPOSReaderUpdateController and the feature flags repository. The factory keeps only
 * javax.inject providers; get resolves the three of them in that order and forwards the results to
 * newInstance, which invokes the constructor. create is the static way the dependency graph
 * obtains this factory, and newInstance lets callers build a handler from objects they already
 * have.
 */
package com.stripe.stripeterminal.transaction;

import com.stripe.core.bbpos.BBPOSReaderUpdateController;
import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckForUpdateHandler_Factory implements Factory<CheckForUpdateHandler> {
  private final Provider<ReaderConfigurationUpdateController> readerConfigurationUpdateControllerProvider;

  /**
   * This is a separate type from the configuration update controller above, and the constructor
   * takes the two as distinct arguments in this order, so swapping them breaks the call in
   * newInstance.
   */
  private final Provider<BBPOSReaderUpdateController> readerUpdateControllerProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public CheckForUpdateHandler_Factory(
      Provider<ReaderConfigurationUpdateController> readerConfigurationUpdateControllerProvider,
      Provider<BBPOSReaderUpdateController> readerUpdateControllerProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.readerConfigurationUpdateControllerProvider = readerConfigurationUpdateControllerProvider;
    this.readerUpdateControllerProvider = readerUpdateControllerProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  @Override
  public CheckForUpdateHandler get() {
    // Each call re-queries all three providers and returns a new handler.
    return newInstance(readerConfigurationUpdateControllerProvider.get(), readerUpdateControllerProvider.get(), featureFlagsRepositoryProvider.get());
  }

  public static CheckForUpdateHandler_Factory create(
      Provider<ReaderConfigurationUpdateController> readerConfigurationUpdateControllerProvider,
      Provider<BBPOSReaderUpdateController> readerUpdateControllerProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new CheckForUpdateHandler_Factory(readerConfigurationUpdateControllerProvider, readerUpdateControllerProvider, featureFlagsRepositoryProvider);
  }

  public static CheckForUpdateHandler newInstance(
      ReaderConfigurationUpdateController readerConfigurationUpdateController,
      BBPOSReaderUpdateController readerUpdateController,
      FeatureFlagsRepository featureFlagsRepository) {
    return new CheckForUpdateHandler(readerConfigurationUpdateController, readerUpdateController, featureFlagsRepository);
  }
}
