// Stand-in of the payment-terminal SDK's transaction parameters interface and its entry builder
// (the SDK is not served); the builders and DefaultTransactionParameters are the project's own files.
package io.mpos.transactions.parameters;

import io.mpos.paymentdetails.PaymentDetailsScheme;
import io.mpos.transactions.Currency;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.TransactionWorkflowType;

import java.math.BigDecimal;
import java.util.Map;

public interface TransactionParameters {
    enum Type { CHARGE, REFUND, CAPTURE, TIP_ADJUST, ACTIVATION, BALANCE_INQUIRY, CASHOUT }

    BigDecimal getAmount();

    BigDecimal getApplicationFee();

    Currency getCurrency();

    String getCustomIdentifier();

    BigDecimal getIncludedTipAmount();

    Map<String, String> getMetadata();

    Type getParametersType();

    String getReferencedTransactionIdentifier();

    PaymentDetailsScheme getScheme();

    String getStatementDescriptor();

    String getSubject();

    TransactionType getType();

    TransactionWorkflowType getWorkflow();

    boolean isAutoCapture();

    boolean isTipAdjustable();

    class Builder {
        public ChargeBuilder charge(BigDecimal amount, Currency currency) {
            return new ChargeBuilder(amount, currency);
        }
    }
}
