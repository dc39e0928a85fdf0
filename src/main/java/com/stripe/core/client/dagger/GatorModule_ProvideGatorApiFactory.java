package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.api.gator.GatorApi;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Builds GatorApi from a CrpcClient through the static GatorModule.INSTANCE, so no module instance
 * is passed in.
 */
public final class GatorModule_ProvideGatorApiFactory implements c_2<GatorApi> {
  private final a_2<CrpcClient> crpcClientProvider;

  public GatorModule_ProvideGatorApiFactory(a_2<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  @Override
  public GatorApi get() {
    return provideGatorApi(crpcClientProvider.get());
  }

  public static GatorModule_ProvideGatorApiFactory create(
      a_2<CrpcClient> crpcClientProvider) {
    return new GatorModule_ProvideGatorApiFactory(crpcClientProvider);
  }

  public static GatorApi provideGatorApi(CrpcClient crpcClient) {
    // The result passes through e_2.d.
    return e_2.d(GatorModule.INSTANCE.provideGatorApi(crpcClient));
  }
}
