/*
 * Shows a refund dialog for a card payment. The user enters an amount, may choose whether tips are
 * refunded before the transaction amount, and confirms to pass the transaction id, the amount and
 * that choice to RemoveCreditCardPaymentInterface. When card transactions are supplied, a link
 * expands a list of rows showing each one's type, date and formatted amount; otherwise the link is
 * hidden. All setup happens in the constructor, so the dialog is complete once shown.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CardTransaction;
import com.cytevik.mpos.util.DecimalDigitsInputFilter;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class RemoveCreditCardPaymentDialog extends AlertDialog implements RadioGroup.OnCheckedChangeListener {

    private RemoveCreditCardPaymentInterface removeCreditCardPaymentInterface;

    private String transactionId;

    /**
     * Related transactions for the expandable section. It may be null or empty, in which case no
     * rows are built.
     */
    private List<CardTransaction> cardTransactions;
    /**
     * Passed to the price formatter to pick the currency symbol for listed amounts.
     */
    private int currencyId;

    private EditText etRefundAmount;
    private TextView tvRelatedTransactions;
    private LinearLayout llRelatedTransactions;
    private RadioButton rbFirstFromTips;
    private RadioButton rbFirstFromTransaction;

    public RemoveCreditCardPaymentDialog(Context context,
                                         RemoveCreditCardPaymentInterface removeCreditCardPaymentInterface,
                                         String transactionId,
                                         boolean isTipsAvailable,
                                         List<CardTransaction> cardTransactions,
                                         int currencyId) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View removeCreditCardPaymentDialogView = inflater.inflate(R.layout.dialog_credit_card_refund, null);
        this.setView(removeCreditCardPaymentDialogView, 10, 0, 10, 0);

        this.removeCreditCardPaymentInterface = removeCreditCardPaymentInterface;
        this.transactionId = transactionId;
        this.cardTransactions = cardTransactions;
        this.currencyId = currencyId;

        etRefundAmount = removeCreditCardPaymentDialogView.findViewById(R.id.et_refund_amount);
        tvRelatedTransactions = removeCreditCardPaymentDialogView.findViewById(R.id.tv_related_transactions);
        llRelatedTransactions = removeCreditCardPaymentDialogView.findViewById(R.id.ll_related_transactions);
        rbFirstFromTransaction = removeCreditCardPaymentDialogView.findViewById(R.id.rb_transaction_first);
        rbFirstFromTips = removeCreditCardPaymentDialogView.findViewById(R.id.rb_tips_first);

        // The tips-first choice is shown only when the payment has tips. When it is hidden, the
        // refund still reads rbFirstFromTips's checked state.
        if (isTipsAvailable) {
            removeCreditCardPaymentDialogView.findViewById(R.id.rg_credit_card_refund_type).setVisibility(View.VISIBLE);
        } else {
            removeCreditCardPaymentDialogView.findViewById(R.id.rg_credit_card_refund_type).setVisibility(View.GONE);
        }

        etRefundAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        tvRelatedTransactions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRelatedTransactionsClicked();
            }
        });

        setButton(AlertDialog.BUTTON_POSITIVE, context.getResources().getString(R.string.refund), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty or malformed text throws NumberFormatException, and the click returns
                // without calling onRefund. AlertDialog still dismisses after a setButton
                // listener, so the dialog closes with no refund.
                double amount;
                try {
                    // For example, "12.5" yields 12.5.
                    amount = Double.valueOf(etRefundAmount.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // An unchecked tips-first option gives false, meaning the transaction amount is
                // refunded first.
                boolean isRefundFirstFromTips = rbFirstFromTips.isChecked();

                removeCreditCardPaymentInterface.onRefund(RemoveCreditCardPaymentDialog.this.transactionId, amount, isRefundFirstFromTips);
            }
        });
        setButton(AlertDialog.BUTTON_NEGATIVE, context.getResources().getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        // Rows are built once, up front; the list keeps its layout visibility until the link is
        // tapped.
        if (cardTransactions != null && cardTransactions.size() > 0) {
            setupTransactions();
        } else {
            tvRelatedTransactions.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the tips-first option whenever the transaction-first option is checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (rbFirstFromTransaction.isChecked()) {
            rbFirstFromTips.setChecked(false);
        }
    }

    /**
     * Inflates one row per transaction and appends it in list order. Each call adds more rows, and
     * the constructor calls it only once.
     */
    private void setupTransactions() {
        for (int i = 0; i < cardTransactions.size(); i++) {
            LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_related_transaction, null);

            TextView tvTransactionType = item.findViewById(R.id.tv_transaction_type);
            TextView tvTransactionDate = item.findViewById(R.id.tv_transaction_date);
            TextView tvTransactionAmount = item.findViewById(R.id.tv_transaction_amount);

            tvTransactionType.setText(getTransactionType(cardTransactions.get(i).getTransactionType()));
            // The stored date is parsed by Utilities.getDate and reformatted with the pattern
            // dd-MM-yyyy.
            tvTransactionDate.setText(Utilities.getDateString(Utilities.getDate(cardTransactions.get(i).getTransactionDate()), "dd-MM-yyyy"));
            // The amount is formatted with 2 decimals and the dialog's currency symbol.
            tvTransactionAmount.setText(Utilities.getPriceStringWithCurrencySymbol(cardTransactions.get(i).getTransactionAmount(), 2, currencyId));

            llRelatedTransactions.addView(item);
        }
    }

    /**
     * Maps a numeric type code to its localized label. Codes not listed, such as 3, give an empty
     * label.
     */
    private String getTransactionType(int transactionType) {
        switch (transactionType) {
            case 0:
                return getContext().getString(R.string.transaction_type_recurring_sale);
            case 1:
                return getContext().getString(R.string.transaction_type_sale);
            case 2:
                return getContext().getString(R.string.transaction_type_authorize);
            case 13:
                return getContext().getString(R.string.transaction_type_authorization_complete);
            case 12:
                return getContext().getString(R.string.transaction_type_reversal);
            case 10:
                return getContext().getString(R.string.transaction_type_void);
            case 11:
                return getContext().getString(R.string.transaction_type_refund);
            case 7:
                return getContext().getString(R.string.transaction_type_create_account);
            case 8:
                return getContext().getString(R.string.transaction_type_update_account);
            default:
                return "";
        }
    }

    /**
     * One-way expansion: the link hides itself and the list appears, and nothing here collapses it
     * again.
     */
    private void onRelatedTransactionsClicked() {
        tvRelatedTransactions.setVisibility(View.GONE);
        llRelatedTransactions.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the caller to carry out the refund with the typed amount and the chosen
     * order.
     */
    public interface RemoveCreditCardPaymentInterface {
        public abstract void onRefund(String transactionId, double refundAmount, boolean isRefundFirstFromTips);
    }
}
