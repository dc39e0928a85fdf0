// Stand-in of the payment-terminal SDK's transaction workflow (the SDK is not served).
package io.mpos.transactions;

public enum TransactionWorkflowType {
    UNKNOWN, POS, GIFT_CARD
}
