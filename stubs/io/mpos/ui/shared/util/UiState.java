// Stand-in of the payment-terminal SDK's transaction screen states (the SDK is not served).
package io.mpos.ui.shared.util;

public enum UiState {
    IDLE, ACCESSORY_CONNECTING, TRANSACTION_WAITING_FOR_CARD, TRANSACTION_PROCESSING, SUMMARY_DISPLAYING
}
