// Stand-in of the payment-terminal SDK's build information interface (the SDK is not served).
package io.mpos.platform;

public interface SdkInformation {
    String getBuild();

    String getVersion();

    int getVersionNumber();
}
