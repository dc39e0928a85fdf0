package com.stripe.core.client.dagger;

import com.stripe.core.crpcclient.CrpcClient;
import com.stripe.proto.terminalauth.pub.api.AuthenticationApi;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Builds AuthenticationApi from the same CrpcClient type that feeds ArmadaApi and ReaderEventApi.
 * Only the module method called differs.
 */
public final class ArmadaModule_ProvideAuthenticationApiFactory implements c_2<AuthenticationApi> {
  private final a_2<CrpcClient> crpcClientProvider;

  public ArmadaModule_ProvideAuthenticationApiFactory(a_2<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  @Override
  public AuthenticationApi get() {
    return provideAuthenticationApi(crpcClientProvider.get());
  }

  public static ArmadaModule_ProvideAuthenticationApiFactory create(
      a_2<CrpcClient> crpcClientProvider) {
    return new ArmadaModule_ProvideAuthenticationApiFactory(crpcClientProvider);
  }

  public static AuthenticationApi provideAuthenticationApi(CrpcClient crpcClient) {
    // The module's result goes through e_2.d before it is returned.
    return e_2.d(ArmadaModule.INSTANCE.provideAuthenticationApi(crpcClient));
  }
}
