// Stand-in of the payment-terminal SDK's reader confirmation keys (the SDK is not served).
package io.mpos.accessories.components.interaction;

public enum ConfirmationKey {
    OK, CANCEL
}
