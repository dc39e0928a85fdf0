// Stand-in of the payment-terminal SDK's provider mode (the SDK is not served).
package io.mpos.provider;

public enum ProviderMode {
    UNKNOWN, LIVE, TEST, MOCK, JUNGLE, LIVE_FIXED, TEST_FIXED
}
