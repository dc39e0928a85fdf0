/*
 * Builds an ArmadaIngester for Dagger from an UpdateClient, a Reader provider and a
 * FeatureFlagsRepository. Each get() resolves the client and the feature flag repository right
 * away but forwards the reader provider unresolved, and constructs a new ingester every time.
 */
package com.stripe.readerupdate;

import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.hardware.Reader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArmadaIngester_Factory implements Factory<ArmadaIngester> {
  private final Provider<UpdateClient> updateClientProvider;

  /**
   * Never called in this class. Because the Provider object itself is handed on, every
   * ArmadaIngester built here shares this same provider.
   */
  private final Provider<Reader> readerProvider;

  private final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public ArmadaIngester_Factory(Provider<UpdateClient> updateClientProvider,
      Provider<Reader> readerProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.updateClientProvider = updateClientProvider;
    this.readerProvider = readerProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  public static ArmadaIngester_Factory create(Provider<UpdateClient> updateClientProvider,
      Provider<Reader> readerProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new ArmadaIngester_Factory(updateClientProvider, readerProvider, featureFlagsRepositoryProvider);
  }

  /**
   * readerProvider is passed as the Provider itself, so building an ArmadaIngester never fetches a
   * Reader. ArmadaIngester decides when to call get() on it.
   */
  public static ArmadaIngester newInstance(UpdateClient updateClient,
      Provider<Reader> readerProvider, FeatureFlagsRepository featureFlagsRepository) {
    return new ArmadaIngester(updateClient, readerProvider, featureFlagsRepository);
  }

  @Override
  public ArmadaIngester get() {
    // Only the first and last arguments are resolved here. A failure in either provider stops the
    // call before the ArmadaIngester constructor runs.
    return newInstance(updateClientProvider.get(), readerProvider, featureFlagsRepositoryProvider.get());
  }
}
