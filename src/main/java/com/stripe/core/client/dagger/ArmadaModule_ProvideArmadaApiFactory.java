package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.api.armada.ArmadaApi;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Builds ArmadaApi from a CrpcClient through the static ArmadaModule.INSTANCE. No module reference
 * is stored here or passed to create.
 */
public final class ArmadaModule_ProvideArmadaApiFactory implements c_2<ArmadaApi> {
  private final a_2<CrpcClient> crpcClientProvider;

  public ArmadaModule_ProvideArmadaApiFactory(a_2<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  @Override
  public ArmadaApi get() {
    return provideArmadaApi(crpcClientProvider.get());
  }

  public static ArmadaModule_ProvideArmadaApiFactory create(
      a_2<CrpcClient> crpcClientProvider) {
    return new ArmadaModule_ProvideArmadaApiFactory(crpcClientProvider);
  }

  public static ArmadaApi provideArmadaApi(CrpcClient crpcClient) {
    // The result passes through e_2.d.
    return e_2.d(ArmadaModule.INSTANCE.provideArmadaApi(crpcClient));
  }
}
