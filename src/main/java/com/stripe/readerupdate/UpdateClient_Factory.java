/*
 * Builds UpdateClient objects for Dagger's dependency graph from four injected providers: an
 * ArmadaApi, an OkHttpClient, a DeviceInfoRepository and a FeatureFlagsRepository. The graph gets
 * the factory through create() and then calls get(), which asks each provider for its current
 * value and passes the four values to newInstance(). newInstance() calls the constructor directly,
 * so code that already holds the four dependencies can use it without any Provider.
 */
package com.stripe.readerupdate;

import com.stripe.core.device.DeviceInfoRepository;
import com.stripe.core.featureflag.FeatureFlagsRepository;
import com.stripe.proto.api.armada.ArmadaApi;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateClient_Factory implements Factory<UpdateClient> {
  private final Provider<ArmadaApi> armadaApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<FeatureFlagsRepository> featureFlagRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency. Nothing is resolved until get() runs.
   */
  public UpdateClient_Factory(Provider<ArmadaApi> armadaApiProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<FeatureFlagsRepository> featureFlagRepositoryProvider) {
    this.armadaApiProvider = armadaApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
  }

  public static UpdateClient_Factory create(Provider<ArmadaApi> armadaApiProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<FeatureFlagsRepository> featureFlagRepositoryProvider) {
    return new UpdateClient_Factory(armadaApiProvider, okHttpClientProvider, deviceInfoRepositoryProvider, featureFlagRepositoryProvider);
  }

  public static UpdateClient newInstance(ArmadaApi armadaApi, OkHttpClient okHttpClient,
      DeviceInfoRepository deviceInfoRepository, FeatureFlagsRepository featureFlagRepository) {
    return new UpdateClient(armadaApi, okHttpClient, deviceInfoRepository, featureFlagRepository);
  }

  @Override
  public UpdateClient get() {
    // Each call resolves all four providers again and builds a new UpdateClient, because the
    // factory keeps no instance between calls.
    return newInstance(armadaApiProvider.get(), okHttpClientProvider.get(), deviceInfoRepositoryProvider.get(), featureFlagRepositoryProvider.get());
  }
}
