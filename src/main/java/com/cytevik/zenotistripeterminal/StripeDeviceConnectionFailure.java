/*
 * Reasons passed to ConnectCallback.onConnectFailed when StripePOSManager cannot discover or
 * connect the requested reader.
 */
package com.cytevik.zenotistripeterminal;

enum StripeDeviceConnectionFailure{
    timeOut,
    multipleReader,
    otherMessage
}
