package com.stripe.core.crpcclient.dagger;

import com.stripe.proto.model.common.VersionInfoPb;

import xk.c_2;
import xk.e_2;

import yp.a_2;

/**
 * Combines a client type and a version name into one VersionInfoPb. Both are read from their
 * providers on every get(), client type first.
 */
public final class CrpcClientModule_ProvideVersionInfoPbFactory implements c_2<VersionInfoPb> {
  private final a_2<VersionInfoPb.ClientType> clientTypeProvider;

  private final a_2<String> versionNameProvider;

  public CrpcClientModule_ProvideVersionInfoPbFactory(
      a_2<VersionInfoPb.ClientType> clientTypeProvider,
      a_2<String> versionNameProvider) {
    this.clientTypeProvider = clientTypeProvider;
    this.versionNameProvider = versionNameProvider;
  }

  public static CrpcClientModule_ProvideVersionInfoPbFactory create(
      a_2<VersionInfoPb.ClientType> clientTypeProvider,
      a_2<String> versionNameProvider) {
    return new CrpcClientModule_ProvideVersionInfoPbFactory(clientTypeProvider, versionNameProvider);
  }

  public static VersionInfoPb provideVersionInfoPb(VersionInfoPb.ClientType clientType, String versionName) {
    return e_2.d(CrpcClientModule.INSTANCE.provideVersionInfoPb(clientType, versionName));
  }

  @Override
  public VersionInfoPb get() {
    return provideVersionInfoPb(clientTypeProvider.get(), versionNameProvider.get());
  }
}
