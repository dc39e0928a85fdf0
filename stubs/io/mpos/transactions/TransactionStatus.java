// Stand-in of the payment-terminal SDK's transaction status (the SDK is not served).
package io.mpos.transactions;

public enum TransactionStatus {
    UNKNOWN, INITIALIZED, PENDING, APPROVED, DECLINED, ABORTED, ERROR
}
