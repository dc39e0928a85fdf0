// Stand-in of the payment-terminal SDK's MposUi (the SDK and the reader are not to be had): holds
// the merchant credentials, the UI settings and the parameters of the transaction to run; the
// transaction screen (TransactionActivity) runs it on a simulated reader and leaves the result
// here (getTransaction).
package io.mpos.ui.shared;

import android.content.Context;
import android.content.Intent;

import io.mpos.provider.ProviderMode;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.parameters.TransactionParameters;
import io.mpos.ui.paybutton.view.TransactionActivity;
import io.mpos.ui.shared.model.MposUiConfiguration;

public final class MposUi {
    /** Result code of the transaction screen for an approved transaction. */
    public static final int RESULT_CODE_APPROVED = 2001;
    /** Result code of the transaction screen for a transaction that failed or was declined. */
    public static final int RESULT_CODE_FAILED = 2004;

    private static MposUi instance;

    private final Context context;
    private final ProviderMode providerMode;
    private final String merchantIdentifier;
    private final String merchantSecret;
    private final MposUiConfiguration configuration = new MposUiConfiguration();
    private TransactionParameters transactionParameters;
    private Transaction transaction;

    private MposUi(Context context, ProviderMode providerMode, String merchantIdentifier, String merchantSecret) {
        this.context = context.getApplicationContext();
        this.providerMode = providerMode;
        this.merchantIdentifier = merchantIdentifier;
        this.merchantSecret = merchantSecret;
    }

    public static synchronized MposUi initialize(Context context, ProviderMode providerMode,
                                                 String merchantIdentifier, String merchantSecret) {
        instance = new MposUi(context, providerMode, merchantIdentifier, merchantSecret);
        return instance;
    }

    public static synchronized MposUi getInitializedInstance() {
        return instance;
    }

    public MposUiConfiguration getConfiguration() {
        return configuration;
    }

    public ProviderMode getProviderMode() {
        return providerMode;
    }

    public String getMerchantIdentifier() {
        return merchantIdentifier;
    }

    public String getMerchantSecret() {
        return merchantSecret;
    }

    public Intent createTransactionIntent(TransactionParameters parameters) {
        transactionParameters = parameters;
        transaction = null;
        return new Intent(context, TransactionActivity.class);
    }

    public TransactionParameters getTransactionParameters() {
        return transactionParameters;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }
}
