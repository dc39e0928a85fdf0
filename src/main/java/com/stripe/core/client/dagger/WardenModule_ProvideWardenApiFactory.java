package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.api.warden.WardenApi;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * WardenApi depends only on the CrpcClient. Each get() pulls a client from crpcClientProvider and
 * hands it to the module.
 */
public final class WardenModule_ProvideWardenApiFactory implements c_2<WardenApi> {
  private final a_2<CrpcClient> crpcClientProvider;

  public WardenModule_ProvideWardenApiFactory(a_2<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  public static WardenModule_ProvideWardenApiFactory create(
      a_2<CrpcClient> crpcClientProvider) {
    return new WardenModule_ProvideWardenApiFactory(crpcClientProvider);
  }

  public static WardenApi provideWardenApi(CrpcClient crpcClient) {
    return e_2.d(WardenModule.INSTANCE.provideWardenApi(crpcClient));
  }

  @Override
  public WardenApi get() {
    return provideWardenApi(crpcClientProvider.get());
  }
}
