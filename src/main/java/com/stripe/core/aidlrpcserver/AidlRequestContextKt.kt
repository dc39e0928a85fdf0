@file:JvmName("AidlRequestContextKt")

package com.stripe.core.aidlrpcserver

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.net.rpc.base.RpcRequest

/**
 * Generate AidlRequestContext from RpcRequest for use within the AIDL module
 *
 * @param callingPackageName [String] of the calling package name, if known
 * @param rpcRequest The deserialized RPC request passed into AIDL
 * @returns The reduced request context for AIDL usage
 */
fun aidlRequestContextFromRpcRequest(callingPackageName: String?, rpcRequest: RpcRequest): AidlRequestContext {
    // A missing device_info or version_info is replaced by a default instance, because the context
    // requires non-null values. The other fields are copied unchanged.
    val deviceInfo = rpcRequest.device_info ?: DeviceInfo()
    val versionInfo = rpcRequest.version_info ?: VersionInfoPb()
    return AidlRequestContext(
        rpcRequest.id,
        rpcRequest.session_token,
        rpcRequest.local_ip_address,
        deviceInfo,
        versionInfo,
        rpcRequest.parent_trace_id,
        rpcRequest.parent_id,
        callingPackageName
    )
}
