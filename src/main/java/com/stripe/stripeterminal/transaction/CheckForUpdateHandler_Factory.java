package com.stripe.stripeterminal.transaction;

import com.stripe.core.bbpos.BBPOSReaderUpdateController;
import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.hardware.updates.ReaderConfigurationUpdateController;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Each get() returns a new CheckForUpdateHandler wired to a configuration update controller, a
 * BBPOS reader update controller and the feature flag repository.
 */
public final class CheckForUpdateHandler_Factory implements DaggerFactory<CheckForUpdateHandler> {
  private final DaggerProvider<ReaderConfigurationUpdateController> readerConfigurationUpdateControllerProvider;

  private final DaggerProvider<BBPOSReaderUpdateController> readerUpdateControllerProvider;

  private final DaggerProvider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public CheckForUpdateHandler_Factory(
      DaggerProvider<ReaderConfigurationUpdateController> readerConfigurationUpdateControllerProvider,
      DaggerProvider<BBPOSReaderUpdateController> readerUpdateControllerProvider,
      DaggerProvider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.readerConfigurationUpdateControllerProvider = readerConfigurationUpdateControllerProvider;
    this.readerUpdateControllerProvider = readerUpdateControllerProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  @Override
  public CheckForUpdateHandler get() {
    // All three providers are resolved on every call, in constructor order. None is cached here,
    // so the controllers and repository are whatever the providers return at that moment.
    return newInstance(readerConfigurationUpdateControllerProvider.get(), readerUpdateControllerProvider.get(), featureFlagsRepositoryProvider.get());
  }

  public static CheckForUpdateHandler_Factory create(
      DaggerProvider<ReaderConfigurationUpdateController> readerConfigurationUpdateControllerProvider,
      DaggerProvider<BBPOSReaderUpdateController> readerUpdateControllerProvider,
      DaggerProvider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new CheckForUpdateHandler_Factory(readerConfigurationUpdateControllerProvider, readerUpdateControllerProvider, featureFlagsRepositoryProvider);
  }

  public static CheckForUpdateHandler newInstance(
      ReaderConfigurationUpdateController readerConfigurationUpdateController,
      BBPOSReaderUpdateController readerUpdateController,
      FeatureFlagsRepository featureFlagsRepository) {
    return new CheckForUpdateHandler(readerConfigurationUpdateController, readerUpdateController, featureFlagsRepository);
  }
}
