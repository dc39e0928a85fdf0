// Stand-in of the payment-terminal SDK's transaction type (the SDK is not served).
package io.mpos.transactions;

public enum TransactionType {
    UNKNOWN, CHARGE, REFUND, PREAUTHORIZE, CREDIT, ACTIVATION, BALANCE_INQUIRY, CASHOUT, GOODS
}
