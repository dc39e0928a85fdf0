package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.event_channel.pub.api.ReaderEventApi;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Builds ReaderEventApi through the static ArmadaModule.INSTANCE. The CrpcClient is fetched from
 * its provider on each get().
 */
public final class ArmadaModule_ProvideReaderEventApiFactory implements c_2<ReaderEventApi> {
  private final a_2<CrpcClient> crpcClientProvider;

  public ArmadaModule_ProvideReaderEventApiFactory(a_2<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  @Override
  public ReaderEventApi get() {
    return provideReaderEventApi(crpcClientProvider.get());
  }

  public static ArmadaModule_ProvideReaderEventApiFactory create(
      a_2<CrpcClient> crpcClientProvider) {
    return new ArmadaModule_ProvideReaderEventApiFactory(crpcClientProvider);
  }

  public static ReaderEventApi provideReaderEventApi(CrpcClient crpcClient) {
    // The result passes through e_2.d.
    return e_2.d(ArmadaModule.INSTANCE.provideReaderEventApi(crpcClient));
  }
}
