/*
 * Supplies a VersionInfoPb built from the given client type and version name.
 */
package com.stripe.core.crpcclient.dagger

import com.stripe.core.dagger.VersionName
import com.stripe.proto.model.common.VersionInfoPb

object CrpcClientModule {

    /**
     * Builds a new object on each call.
     */
    fun provideVersionInfoPb(
        clientType: VersionInfoPb.ClientType,
        @VersionName versionName: String
    ): VersionInfoPb = VersionInfoPb(clientType, versionName)
}
