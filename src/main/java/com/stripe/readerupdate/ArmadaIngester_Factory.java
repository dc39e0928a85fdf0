package com.stripe.readerupdate;

import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.core.hardware.Reader;

import xk.c_2;

import yp.a_2;

public final class ArmadaIngester_Factory implements c_2<ArmadaIngester> {
  private final a_2<UpdateClient> updateClientProvider;

  private final a_2<Reader> readerProvider;

  private final a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public ArmadaIngester_Factory(a_2<UpdateClient> updateClientProvider,
      a_2<Reader> readerProvider,
      a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    this.updateClientProvider = updateClientProvider;
    this.readerProvider = readerProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
  }

  public static ArmadaIngester_Factory create(a_2<UpdateClient> updateClientProvider,
      a_2<Reader> readerProvider,
      a_2<FeatureFlagsRepository> featureFlagsRepositoryProvider) {
    return new ArmadaIngester_Factory(updateClientProvider, readerProvider, featureFlagsRepositoryProvider);
  }

  /**
   * readerProvider is passed as the a_2 itself, so building an ArmadaIngester never fetches a
   * Reader. ArmadaIngester decides when to call get() on it.
   */
  public static ArmadaIngester newInstance(UpdateClient updateClient,
      a_2<Reader> readerProvider, FeatureFlagsRepository featureFlagsRepository) {
    return new ArmadaIngester(updateClient, readerProvider, featureFlagsRepository);
  }

  @Override
  public ArmadaIngester get() {
    // updateClient and the feature flag repository are fetched now, left to right. readerProvider
    // is deliberately passed unresolved.
    return newInstance(updateClientProvider.get(), readerProvider, featureFlagsRepositoryProvider.get());
  }
}
