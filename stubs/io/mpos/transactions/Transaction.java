// Stand-in of the payment-terminal SDK's Transaction (the SDK is not served): what a finished
// transaction on the simulated reader reports.
package io.mpos.transactions;

import java.math.BigDecimal;

public interface Transaction {
    String getIdentifier();

    String getCustomIdentifier();

    BigDecimal getAmount();

    Currency getCurrency();

    TransactionType getType();

    TransactionStatus getStatus();

    /** Seconds since the epoch. */
    long getCreatedTimestamp();

    ClearingDetails getClearingDetails();

    Details getDetails();

    interface ClearingDetails {
        String getAuthorizationCode();

        String getTransactionIdentifier();
    }

    interface Details {
        BigDecimal getIncludedTipAmount();
    }
}
