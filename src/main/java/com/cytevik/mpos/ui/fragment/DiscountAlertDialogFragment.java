/*
 * Shows a discount dialog over CheckoutActivity that offers three preset percentage discounts, a
 * typed amount, a numeric coupon code and an optional campaign picker. Each choice is passed to a
 * method on the activity, and the dialog then closes. The order amount, the currency symbol and
 * the campaign list come from the fragment arguments, so those must be set before the dialog is
 * built. Text watchers enable the amount and coupon apply buttons as the user types. The keyboard
 * Done action on the amount field takes the same path as its apply button.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ApplyDiscountRequestModel;
import com.cytevik.mpos.model.Discount;
import com.cytevik.mpos.ui.activity.CheckoutActivity;
import com.cytevik.mpos.ui.adapter.StringListAdapter;
import com.cytevik.mpos.ui.custom.LabelledSpinner;
import com.cytevik.mpos.util.DecimalDigitsInputFilter;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click and editor-action listener for its own views, so onClick and onEditorAction
 * must tell the sources apart by view id.
 */
public class DiscountAlertDialogFragment extends DialogFragment implements View.OnClickListener, TextView.OnEditorActionListener {

    private CheckoutActivity activity;
    private TextView tvDiscount5Percent;
    private TextView tvDiscount10Percent;
    private TextView tvDiscount20Percent;
    private EditText tvDiscountsOtherAmount;
    private EditText tvCouponCode;
    private ArrayList<Discount> discountsList;
    /**
     * Used only to build the preview amounts on the preset rows. The presets themselves are sent
     * to the activity as plain percentages.
     */
    private double amount;
    private TextView tvDiscountApply, tvCouponApply;
    private LabelledSpinner lsCampaign;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.discount)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DiscountAlertDialogFragment.this.dismiss();
                    }
                });

        // The host must be a CheckoutActivity, or this cast throws ClassCastException. The
        // reference is kept for every apply callback below.
        activity = (CheckoutActivity) getActivity();
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.fragment_discount, null);

        // Arguments are required, because a null bundle throws NullPointerException on the next
        // line. Only "discounts" may be missing, and in that case the campaign picker is hidden.
        Bundle bundle = getArguments();
        amount = bundle.getDouble("amount");
        String currencySymbol = bundle.getString("currencySymbol");
        discountsList = bundle.getParcelableArrayList("discounts");
        tvDiscount5Percent = view.findViewById(R.id.tv_checkout_discount_5_amount);
        tvDiscount10Percent = view.findViewById(R.id.tv_checkout_discount_10_amount);
        tvDiscount20Percent = view.findViewById(R.id.tv_checkout_discount_20_amount);
        tvDiscountsOtherAmount = view.findViewById(R.id.et_checkout_discount_other_amount);
        tvCouponCode = view.findViewById(R.id.et_checkout_discount_coupon_number);
        tvDiscountApply = view.findViewById(R.id.ctv_checkout_apply);
        tvCouponApply = view.findViewById(R.id.ctv_coupon_apply);
        lsCampaign = view.findViewById(R.id.ls_campaign);

        lsCampaign.setLabelText(R.string.select_campaign);

        // Each preset row previews Utilities.getPercentAmount for its percentage of the order
        // amount, formatted to two decimals with the passed currency symbol.
        tvDiscount5Percent.setText(Utilities.getPriceStringWithCurrencySymbol(Utilities.getPercentAmount(5, amount), 2, currencySymbol));
        tvDiscount10Percent.setText(Utilities.getPriceStringWithCurrencySymbol(Utilities.getPercentAmount(10, amount), 2, currencySymbol));
        tvDiscount20Percent.setText(Utilities.getPriceStringWithCurrencySymbol(Utilities.getPercentAmount(20, amount), 2, currencySymbol));
        // Sets the same two-digit scale on the typed amount as the previews use.
        tvDiscountsOtherAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        tvDiscountsOtherAmount.setOnEditorActionListener(this);
        tvDiscountApply.setOnClickListener(this);
        tvCouponApply.setOnClickListener(this);

        if (discountsList != null) {
            // A placeholder takes index 0 and the campaign names follow in list order, so spinner
            // position p maps to discountsList index p - 1. For example, choosing position 2
            // applies discountsList.get(1).
            List<String> list = new ArrayList<String>();
            list.add(getString(R.string.select_campaign));
            for (int i = 0; i < discountsList.size(); i++) {
                list.add(discountsList.get(i).getName());

            }
            // This cast holds because the list was created as an ArrayList just above.
            lsCampaign.setCustomAdapter(new StringListAdapter(getContext(), R.layout.list_item_spinner, (ArrayList<String>) list, getContext().getResources()));
            lsCampaign.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
                @Override
                public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View view, int position, long id) {
                    // Position 0 is the "select campaign" placeholder
                    if (position > 0) {
                        ApplyDiscountRequestModel requestModel = new ApplyDiscountRequestModel();
                        requestModel.setDiscountId(discountsList.get(position - 1).getId());
                        // A campaign is identified by its id alone, so the request carries a zero
                        // amount.
                        requestModel.setDiscountAmount(0.0);
                        activity.applyCampaign(requestModel);
                        dismiss();
                    }
                }

                @Override
                public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {
                }
            });
        } else
            lsCampaign.setVisibility(View.GONE);

        // Enables the apply button only when the text parses to a value above 0.1. For example,
        // "0.1" leaves it disabled, "0.11" enables it, and text that fails to parse, such as ".",
        // disables it through the catch.
        tvDiscountsOtherAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                if (!s.equals("")) {
                    try {
                        setDiscountsButtonEnable(Double.parseDouble(s.toString()) > 0.1);
                    } catch (Exception e) {
                        setDiscountsButtonEnable(false);
                    }
                } else {
                    setDiscountsButtonEnable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Parsable text above 0.1 enables the coupon button, and text that fails to parse disables
        // it. Parsable text of 0.1 or less leaves the button in whatever state it already had.
        tvCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                if (!s.equals("")) {
                    try {
                        if (Double.parseDouble(s.toString()) > 0.1) {
                            setCouponButtonEnable(true);
                        }
                    } catch (Exception e) {
                        setCouponButtonEnable(false);
                    }
                } else {
                    setCouponButtonEnable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A tap anywhere on a preset row applies that percentage, not only a tap on its amount
        // text.
        view.findViewById(R.id.ll_checkout_discount_item_5).setOnClickListener(this);
        view.findViewById(R.id.ll_checkout_discount_item_10).setOnClickListener(this);
        view.findViewById(R.id.ll_checkout_discount_item_20).setOnClickListener(this);

        builder.setView(view);
        return builder.create();
    }

    /**
     * Clickability, enabled state and text colour change together: primary colour when enabled,
     * grey when disabled. getResources needs the fragment to be attached.
     */
    private void setDiscountsButtonEnable(boolean enable) {
        if (enable) {
            tvDiscountApply.setClickable(true);
            tvDiscountApply.setEnabled(true);
            tvDiscountApply.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvDiscountApply.setClickable(false);
            tvDiscountApply.setEnabled(false);
            tvDiscountApply.setTextColor(getResources().getColor(R.color.ash_grey));
        }
    }

    /**
     * Mirrors setDiscountsButtonEnable for the coupon button.
     */
    private void setCouponButtonEnable(boolean enable) {
        if (enable) {
            tvCouponApply.setClickable(true);
            tvCouponApply.setEnabled(true);
            tvCouponApply.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvCouponApply.setClickable(false);
            tvCouponApply.setEnabled(false);
            tvCouponApply.setTextColor(getResources().getColor(R.color.ash_grey));
        }
    }

    /**
     * Reached from the apply button and from the Done key. Empty text does nothing and leaves the
     * dialog open, while any other text is parsed and sent to applyDiscount before the dialog
     * closes.
     */
    private void onDiscountApplyClicked() {
        if (!Utilities.isEmptyOrNull(tvDiscountsOtherAmount.getText().toString())) {
            double discount = Double.parseDouble(tvDiscountsOtherAmount.getText().toString());
            activity.applyDiscount(discount);
            dismiss();
        }
    }

    /**
     * The coupon is applied as an int. Text such as "12.5", or a value beyond the int range,
     * returns without applying anything and keeps the dialog open.
     */
    private void onCouponApplyClicked() {
        if (!Utilities.isEmptyOrNull(tvCouponCode.getText().toString())) {
            final int couponCode;
            try {
                couponCode = Integer.parseInt(tvCouponCode.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            activity.applyCoupon(couponCode);
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Preset rows send the fixed percentages 5, 10 and 20, not the preview amounts. Other ids
        // fall to default and do nothing.
        switch (v.getId()) {
            case R.id.ctv_checkout_apply:
                onDiscountApplyClicked();
                break;
            case R.id.ctv_coupon_apply: {
                onCouponApplyClicked();
                break;
            }
            case R.id.ll_checkout_discount_item_5: {
                activity.applyPercentDiscount(5);
                dismiss();
                break;
            }
            case R.id.ll_checkout_discount_item_10: {
                activity.applyPercentDiscount(10);
                dismiss();
                break;
            }
            case R.id.ll_checkout_discount_item_20: {
                activity.applyPercentDiscount(20);
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only Done on the amount field is handled. Returning true consumes it, and every other
        // case returns false so the default editor handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            switch (v.getId()) {
                case R.id.et_checkout_discount_other_amount:
                    onDiscountApplyClicked();
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
