package com.stripe.core.aidlrpcserver

import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb

/**
 * Contains request metadata for an in-flight AIDL request.
 *
 * @param requestId Id of this request
 * @param sessionToken Session token
 * @param localIpAddress Local IP address of this device
 * @param deviceInfo Information about this device
 * @param versionInfo Version information
 * @param parentTraceId Optional parent trace id
 * @param parentId Optional parent id
 * @param callingPackageName Optional name of the calling package
 */
data class AidlRequestContext (
    val requestId: Long,
    val sessionToken: String,
    val localIpAddress: String,
    val deviceInfo: DeviceInfo,
    val versionInfo: VersionInfoPb,
    val parentTraceId: String = "",
    val parentId: Long = 0L,
    val callingPackageName: String? = null,
)
