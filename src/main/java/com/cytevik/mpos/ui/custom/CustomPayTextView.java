/*
 * Runs an amount entry row that keeps the currency symbol at the front of its EditText and checks
 * each edit against the payable bounds held statically in PaymentHomeActivity. onTextChanged
 * strips the symbol, calls validateAmount, and writes the symbol plus the trimmed text back while
 * the watcher is detached. validateAmount stores its result in valid, shows or hides checkText,
 * and reports to the listener. getAmount relies on that stored flag, so its result reflects the
 * last validated edit.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import resources2.Localizer;

public class CustomPayTextView extends RelativeLayout implements TextWatcher {

    @BindView(R.id.paytext)
    TextView paytext;
    @BindView(R.id.amount_edttext)
    EditText amountEdttext;
    @BindView(R.id.pay_lyt_rl)
    RelativeLayout payLytRl;
    @BindView(R.id.checkText)
    TextView checkText;
    /**
     * Last text this view wrote into the field, symbol included; onTextChanged skips any text
     * equal to it.
     */
    private String lastText;
    /**
     * Result of the latest validation. It is false until the first text change, so getAmount
     * returns -0.0 before any edit.
     */
    private boolean valid;

    /**
     * Called after every validation with its result, including when the text fails to parse.
     */
    public interface CustomPayTextListener {
        void onAmountValidated(boolean valid);
    }

    private CustomPayTextListener listener;
    private Context context;

    public CustomPayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Empty input counts as 0.0. Sets valid and checkText, then tells the listener. Text that
     * doesn't parse is logged, marked invalid, and the listener is told.
     */
    private void validateAmount(String amount) {
        try {
            if (TextUtils.isEmpty(amount)) {
                amount = "0.0";
            }
            Double payAmount = Double.valueOf(amount);
            String currencyCode = CommonUtils.getCurrencySymbol();
            String maxAmount = currencyCode + PaymentHomeActivity.maxPayableAmount;
            String minAmount = currencyCode + PaymentHomeActivity.minPayableAmount;
            // Both bounds are inclusive: an amount equal to minPayableAmount or maxPayableAmount
            // passes. The messages show the symbol followed by the bound as Java prints the
            // number.
            if (payAmount < PaymentHomeActivity.minPayableAmount) {
                checkText.setVisibility(View.VISIBLE);
                checkText.setText(Localizer.getInstance().getString(R.string.amount_greater_than, minAmount));
                valid = false;
            } else if (payAmount > PaymentHomeActivity.maxPayableAmount) {
                checkText.setVisibility(View.VISIBLE);
                checkText.setText(Localizer.getInstance().getString(R.string.amount_cant_greater_than, maxAmount));
                valid = false;
            } else {
                checkText.setVisibility(View.INVISIBLE);
                valid = true;
            }
            if (listener != null) {
                listener.onAmountValidated(valid);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            valid = false;
            if (listener != null) {
                listener.onAmountValidated(valid);
            }
        }
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.lyt_pay, this, true);
        // Fills the @BindView fields through CustomPayTextView_ViewBinding; the watcher is
        // attached only after this, once amountEdttext is set.
        ButterKnife.bind(this, view);
        amountEdttext.addTextChangedListener(this);
        amountEdttext.setHint(CommonUtils.getCurrencySymbol());
        // Starts empty, so the first non-empty edit always goes through onTextChanged's
        // processing.
        lastText = "";
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppLog.debug("afterTextChanged>>>>>>>" + CommonUtils.getCurrencySymbol() + " " + editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        AppLog.debug("beforeTextChanged>>>>>>> " + CommonUtils.getCurrencySymbol() + " " + charSequence.toString());
    }

    /**
     * The empty text triggers onTextChanged, which validates it as 0.0 and writes back the symbol
     * alone.
     */
    public void clearAmount() {
        getAmountEdttext().setText("");
    }

    public Double getAmount() {
        // When valid, strips the symbol and parses the rest, giving 0.0 for an empty field; when
        // invalid, returns -0.0. Unboxed, -0.0 == 0.0 is true, but Double.equals and
        // Double.compare tell the two apart.
        String amt = getAmountEdttext().getText().toString().replace(CommonUtils.getCurrencySymbol(), "");
        Double returnValue = 0.0;
        if (valid) {
            if (!TextUtils.isEmpty(amt)) {
                returnValue = Double.parseDouble(amt);
            }
        } else {
            returnValue = -0.0;
        }

        return returnValue;
    }

    public EditText getAmountEdttext() {
        return amountEdttext;
    }

    public CustomPayTextListener getCustomPayTextListner() {
        return listener;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals(lastText)) {
            // The watcher is detached while the text is rewritten so the setText below does not
            // call this method again.
            amountEdttext.removeTextChangedListener(this);

            String cleanString = s.toString().replace(CommonUtils.getCurrencySymbol(), "");

            AppLog.debug("onTextChanged @@@  " + cleanString);
            //call Amount Validator here with cleanString as amount
            validateAmount(cleanString);
            // Example with symbol "$": typing 5 after "$1" gives "$15", which is cleaned to "15",
            // validated, and written back as "$15" with the cursor at the end.
            lastText = CommonUtils.getCurrencySymbol() + cleanString.trim();
            amountEdttext.setText(lastText);
            amountEdttext.setSelection(lastText.length());
            amountEdttext.addTextChangedListener(this);
        }
    }

    public void setAmountEdttext(EditText amountEdttext) {
        this.amountEdttext = amountEdttext;
    }

    public void setCustomPayTextListner(CustomPayTextListener listner) {
        this.listener = listner;
    }

    /**
     * Writes the amount formatted to two decimals by CommonUtils.formatDecimal. That text change
     * runs onTextChanged, which adds the symbol and validates. Null or empty input leaves the
     * field unchanged.
     */
    public void setPayAmount(String amount){
        if (amount != null && !TextUtils.isEmpty(amount)) {
            getAmountEdttext().setText(CommonUtils.formatDecimal(2, amount));
        }
    }
    public void setPayAmount(Double amount) {
        // String.valueOf of a non-null Double is never empty, so here only null is skipped.
        if (amount != null && !TextUtils.isEmpty(String.valueOf(amount))) {
            getAmountEdttext().setText(CommonUtils.formatDecimal(2, String.valueOf(amount)));
        }
    }
}
