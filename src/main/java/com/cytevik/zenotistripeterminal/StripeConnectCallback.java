/*
 * Adapts the ConnectCallback used by StripePOSManager's discovery and connection methods to the
 * plugin, forwarding each failure with its arguments unchanged to sendConnectionFailure or
 * sendDiscoveryFailure.
 */
package com.cytevik.zenotistripeterminal;

class StripeConnectCallback implements ConnectCallback {
    private ZenotistripeterminalPlugin plugin;
    StripeConnectCallback(ZenotistripeterminalPlugin plugin){
        this.plugin = plugin;
    }
    @Override
    public void onConnectFailed(StripeDeviceConnectionFailure failureReason, String currentConnectedDevice, String newDevice,String errorMessage) {
        plugin.sendConnectionFailure(failureReason,currentConnectedDevice,newDevice,errorMessage);
    }

    @Override
    public void onDiscoveryFailed(String errorMessage) {
        plugin.sendDiscoveryFailure(errorMessage);
    }
}
