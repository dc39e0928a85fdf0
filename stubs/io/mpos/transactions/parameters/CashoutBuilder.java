// Stand-in of the payment-terminal SDK's CashoutBuilder (the SDK is not served): the fields that
// DefaultTransactionParameters copies.
package io.mpos.transactions.parameters;

import io.mpos.transactions.TransactionType;
import io.mpos.transactions.TransactionWorkflowType;

import java.util.Map;

public class CashoutBuilder {
    TransactionWorkflowType workflow = TransactionWorkflowType.GIFT_CARD;
    TransactionType type = TransactionType.CASHOUT;
    Map<String, String> metadata;
    String subject;
    String customIdentifier;
    String statementDescriptor;

    public TransactionParameters build() {
        return new DefaultTransactionParameters(this);
    }
}
