// Stand-in of the payment-terminal SDK's transaction screen (the SDK and the reader are not to be
// had): runs the transaction that MposUi holds on a simulated reader, step by step on the main
// looper, showing each state; the simulated card is approved for the amount asked, unless the
// amount is not positive (declined) or the merchant credentials, currency or reader settings are
// missing (error). Leaving the screen returns MposUi.RESULT_CODE_APPROVED or RESULT_CODE_FAILED.
package io.mpos.ui.paybutton.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import io.mpos.provider.ProviderMode;
import io.mpos.transactions.Currency;
import io.mpos.transactions.Transaction;
import io.mpos.transactions.TransactionStatus;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.parameters.TransactionParameters;
import io.mpos.ui.shared.MposUi;
import io.mpos.ui.shared.util.UiState;

import java.math.BigDecimal;
import java.util.UUID;

public class TransactionActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView stateView;
    private UiState uiState = UiState.IDLE;
    private SimulatedTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateView = new TextView(this);
        stateView.setGravity(Gravity.CENTER);
        stateView.setTextSize(20);
        MposUi ui = MposUi.getInitializedInstance();
        if (ui != null) {
            stateView.setBackgroundColor(ui.getConfiguration().getAppearance().getColorPrimary());
            stateView.setTextColor(ui.getConfiguration().getAppearance().getTextColorPrimary());
        }
        setContentView(stateView);
        if (ui == null || ui.getTransactionParameters() == null) {
            finishTransaction(null, TransactionStatus.ERROR, "No transaction to run");
            return;
        }
        run(ui, ui.getTransactionParameters());
    }

    private void run(MposUi ui, TransactionParameters params) {
        // No reader is reached; the connecting state shows only until the next posted step runs
        // its checks.
        setUiState(UiState.ACCESSORY_CONNECTING);
        handler.post(() -> {
            boolean credentials = ui.getProviderMode() == ProviderMode.MOCK
                    || (notBlank(ui.getMerchantIdentifier()) && notBlank(ui.getMerchantSecret()));
            if (!credentials) {
                finishTransaction(params, TransactionStatus.ERROR, "Merchant credentials are missing");
            } else if (ui.getConfiguration().getTerminalParameters() == null) {
                finishTransaction(params, TransactionStatus.ERROR, "No reader is set up");
            } else if (params.getCurrency() == null || params.getCurrency() == Currency.UNKNOWN) {
                finishTransaction(params, TransactionStatus.ERROR, "Currency not supported");
            } else {
                setUiState(UiState.TRANSACTION_WAITING_FOR_CARD);
                handler.post(() -> {
                    setUiState(UiState.TRANSACTION_PROCESSING);
                    handler.post(() -> {
                        BigDecimal amount = params.getAmount();
                        if (amount == null || amount.signum() <= 0) {
                            finishTransaction(params, TransactionStatus.DECLINED, "Declined: invalid amount");
                        } else {
                            finishTransaction(params, TransactionStatus.APPROVED, "Approved");
                        }
                    });
                });
            }
        });
    }

    private void finishTransaction(TransactionParameters params, TransactionStatus status, String message) {
        if (params != null) {
            transaction = new SimulatedTransaction(params, status);
            MposUi.getInitializedInstance().setTransaction(transaction);
        }
        String amount = params != null && params.getAmount() != null
                ? params.getAmount().toPlainString() + " " + params.getCurrency() + "\n" : "";
        stateView.setText(amount + message);
        setUiState(UiState.SUMMARY_DISPLAYING);
    }

    public void setUiState(UiState state) {
        uiState = state;
        if (state != UiState.SUMMARY_DISPLAYING && stateView != null) {
            stateView.setText(state.name().replace('_', ' '));
        }
    }

    public UiState getUiState() {
        return uiState;
    }

    public void navigateBack() {
        if (isFinishing()) {
            return;
        }
        if (transaction == null && uiState != UiState.SUMMARY_DISPLAYING) {
            handler.removeCallbacksAndMessages(null);
        }
        boolean approved = transaction != null && transaction.getStatus() == TransactionStatus.APPROVED;
        setResult(approved ? MposUi.RESULT_CODE_APPROVED : MposUi.RESULT_CODE_FAILED);
        finish();
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static final class SimulatedTransaction implements Transaction, Transaction.ClearingDetails, Transaction.Details {
        private final TransactionParameters params;
        private final TransactionStatus status;
        /**
         * The identifier is made locally from a random UUID with its dashes removed, not assigned
         * by a payment backend.
         */
        private final String identifier = UUID.randomUUID().toString().replace("-", "");
        private final long created = System.currentTimeMillis() / 1000L;

        SimulatedTransaction(TransactionParameters params, TransactionStatus status) {
            this.params = params;
            this.status = status;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public String getCustomIdentifier() {
            return params.getCustomIdentifier();
        }

        @Override
        public BigDecimal getAmount() {
            return params.getAmount();
        }

        @Override
        public Currency getCurrency() {
            return params.getCurrency();
        }

        @Override
        public TransactionType getType() {
            return params.getType() != null ? params.getType() : TransactionType.UNKNOWN;
        }

        @Override
        public TransactionStatus getStatus() {
            return status;
        }

        @Override
        public long getCreatedTimestamp() {
            return created;
        }

        @Override
        public ClearingDetails getClearingDetails() {
            return status == TransactionStatus.APPROVED ? this : null;
        }

        @Override
        public Details getDetails() {
            return this;
        }

        @Override
        public String getAuthorizationCode() {
            // The code is the first six characters of the random identifier, upper-cased, not one
            // issued by a card processor.
            return identifier.substring(0, 6).toUpperCase();
        }

        @Override
        public String getTransactionIdentifier() {
            return identifier;
        }

        @Override
        public BigDecimal getIncludedTipAmount() {
            return params.getIncludedTipAmount();
        }
    }
}
