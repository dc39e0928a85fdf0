/*
 * Reports failed reader connections, with the failure kind, message and reader identifiers, and
 * also failed discoveries.
 */
package com.cytevik.zenotistripeterminal;

interface ConnectCallback {
    void onConnectFailed(StripeDeviceConnectionFailure failureEnum, String errorMessage, String serialNumber,
                         String processorId);
    void onDiscoveryFailed(String error);
}
