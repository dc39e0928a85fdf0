/*
 * Refund entry dialog for a card transaction: the constructor inflates the layout and wires the
 * amount filter, the buttons and the related-transaction list. The positive button hands the
 * parsed amount and the tips-first choice to the caller's RefundListener. Related transactions are
 * rendered into a hidden container up front and appear only when the link is tapped. A constructor
 * flag shows or hides the refund-type radio group, and the stored transaction id is passed back
 * unchanged on confirm.
 */
package app.form;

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

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CardTransaction;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DecimalDigitsInputFilter;

import java.util.List;

import resources2.Localizer;

public class CreditCardRefundDialog extends androidx.appcompat.app.AlertDialog implements RadioGroup.OnCheckedChangeListener {

    private EditText refundAmountInput;
    private TextView relatedTransactionsLink;
    private LinearLayout relatedTransactionsContainer;
    private RadioButton tipsFirstRadio, transactionFirstRadio;
    private RefundListener refundListener;
    /**
     * Caller-supplied list, kept by reference and read only while building the rows; null or empty
     * hides the link instead.
     */
    private List<CardTransaction> relatedTransactions;
    private String transactionId;
    /**
     * Passed to the currency formatter for every related-transaction amount.
     */
    private int currencyCode;


    public CreditCardRefundDialog(Context context, RefundListener listener, String transactionId,
                                  boolean showRefundOptions, List<CardTransaction> relatedTransactions, int currencyCode) {

        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_credit_card_refund, null);
        // The four ints are left, top, right and bottom spacing around the custom view, in pixels.
        setView(view, 10, 0, 10, 0);
        this.refundListener = listener;
        this.transactionId = transactionId;
        this.relatedTransactions = relatedTransactions;
        this.currencyCode = currencyCode;
        refundAmountInput = view.findViewById(R.id.et_refund_amount);
        relatedTransactionsLink = view.findViewById(R.id.tv_related_transactions);
        relatedTransactionsContainer = view.findViewById(R.id.ll_related_transactions);
        transactionFirstRadio = view.findViewById(R.id.rb_transaction_first);
        tipsFirstRadio = view.findViewById(R.id.rb_tips_first);
        // GONE removes the group from the layout, but the tips-first radio inside it is still read
        // on confirm.
        if (showRefundOptions)
            view.findViewById(R.id.rg_credit_card_refund_type).setVisibility(View.VISIBLE);
        else view.findViewById(R.id.rg_credit_card_refund_type).setVisibility(View.GONE);

        // setFilters replaces any filters declared in the layout, leaving only the
        // DecimalDigitsInputFilter built with 2.
        refundAmountInput.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});

        relatedTransactionsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRelatedTransactions();
            }
        });

        setButton(DialogInterface.BUTTON_POSITIVE, Localizer.getInstance().getString(R.string.title_refund), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                double amount;
                try {
                    // Empty or non-numeric text, such as "" or ".", throws here, so the click
                    // returns without notifying the listener while the dialog still closes through
                    // the default button handling.
                    amount = Double.valueOf(refundAmountInput.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }
                // When the radio group is hidden, this reads whatever checked state the layout
                // gave the radio.
                boolean tipsFirst = tipsFirstRadio.isChecked();
                refundListener.onRefundConfirmed(CreditCardRefundDialog.this.transactionId, amount, tipsFirst);
            }
        });

        setButton(DialogInterface.BUTTON_NEGATIVE, Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
            }
        });


        // Rows are built eagerly here even though the container stays hidden until
        // showRelatedTransactions runs.
        if (relatedTransactions != null && relatedTransactions.size() > 0) {
            populateRelatedTransactions();
        } else relatedTransactionsLink.setVisibility(View.GONE);


    }

    /**
     * Maps a numeric transaction type to a localized label; 11 reuses the refund title, and any
     * unlisted type, such as 3 or 9, gives an empty string, leaving the row's type cell blank.
     */
    private String getTransactionTypeLabel(int transactionType) {

        switch (transactionType) {

            case 0:
                return Localizer.getInstance().getString(R.string.transaction_type_recurring_sale);
            case 1:
                return Localizer.getInstance().getString(R.string.transaction_type_sale);
            case 2:
                return Localizer.getInstance().getString(R.string.transaction_type_authorize);
            case 7:
                return Localizer.getInstance().getString(R.string.transaction_type_create_account);
            case 8:
                return Localizer.getInstance().getString(R.string.transaction_type_update_account);
            case 10:
                return Localizer.getInstance().getString(R.string.transaction_type_void);
            case 12:
                return Localizer.getInstance().getString(R.string.transaction_type_reversal);
            case 11:
                return Localizer.getInstance().getString(R.string.title_refund);
            case 13:
                return Localizer.getInstance().getString(R.string.transaction_type_authorization_complete);
            default:
                return "";

        }

    }

    /**
     * One-way reveal: the link hides itself and the prebuilt rows appear, with no way back to the
     * collapsed state.
     */
    private void showRelatedTransactions(){

        relatedTransactionsLink.setVisibility(View.GONE);
        relatedTransactionsContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Inflates one row per related transaction, in list order, and appends it to the container;
     * each date goes through parseMinuteDateTime and prints as dd-MM-yyyy, and each amount is
     * formatted with 2 decimals in the dialog's currency code.
     */
    private void populateRelatedTransactions(){

        for (int i = 0; i < relatedTransactions.size(); i++) {

            LinearLayout transactionItem = (LinearLayout) getLayoutInflater().inflate(R.layout.item_related_transaction, null);
            TextView transactionTypeLabel = transactionItem.findViewById(R.id.tv_transaction_type);
            TextView transactionDateLabel = transactionItem.findViewById(R.id.tv_transaction_date);
            TextView transactionAmountLabel = transactionItem.findViewById(R.id.tv_transaction_amount);
            transactionTypeLabel.setText(getTransactionTypeLabel(relatedTransactions.get(i).getTransactionType()));
            transactionDateLabel.setText(AppUtils.formatDate(AppUtils.parseMinuteDateTime(relatedTransactions.get(i).getTransactionDate()), "dd-MM-yyyy"));
            transactionAmountLabel.setText(AppUtils.formatCurrencyDecimals(relatedTransactions.get(i).getTransactionAmount(),  2, currencyCode));

            this.relatedTransactionsContainer.addView(transactionItem);

        }


    }

    /**
     * Clears the tips-first radio whenever the transaction-first radio is checked, whatever change
     * triggered the call.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        if (transactionFirstRadio.isChecked())
            tipsFirstRadio.setChecked(false);

    }

    /**
     * Receives the original transaction id, the parsed amount and whether the tips-first radio was
     * checked.
     */
    public interface RefundListener {

        void onRefundConfirmed(String transactionId, double amount, boolean tipsFirst);

    }
}
