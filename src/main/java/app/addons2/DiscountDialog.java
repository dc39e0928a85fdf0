/*
 * Dialog that discounts a checkout total in one of four ways: fixed 5, 10 or 20 percent, a typed
 * amount, a numeric coupon, or a campaign picked from a spinner. Fragment arguments supply the
 * total, the currency symbol and an optional campaign list. Each valid choice goes to the host
 * CheckoutActivity, then the dialog closes. Text watchers switch the two apply buttons on or off
 * as the user types. The keyboard Done action on the amount field applies it as well.
 */
package app.addons2;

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

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.DiscountRequest;
import com.cytevik.mpos.model.IdNameItem;
import com.cytevik.mpos.ui.activity.CheckoutActivity;
import com.cytevik.mpos.ui.custom.LabelledSpinner;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DecimalDigitsInputFilter;

import java.util.ArrayList;

import app.adapter.StringSpinnerAdapter;
import resources2.Localizer;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public class DiscountDialog extends DialogFragment implements View.OnClickListener,
    TextView.OnEditorActionListener, TraceFieldInterface {

    @Override
    public void _nr_setTrace(Trace trace) {
        // The New Relic agent's build step fills this in; no trace is kept here.
    }

  /**
   * The total that the three percentage previews are computed from, read from the "amount"
   * argument.
   */
  private double amount;
  private TextView fiveDiscountText;
  private TextView tenDiscountText;
  private TextView twentyDiscountText;
  private TextView applyCouponButton;
  private TextView applyDiscountButton;
  private EditText couponInput;
  private EditText otherAmountInput;
  /**
   * Every discount choice is sent to this activity. It is set in onCreateDialog.
   */
  private CheckoutActivity checkoutActivity;
  private LabelledSpinner campaignSpinner;
  /**
   * Spinner position p maps to index p - 1 here, because a prompt entry sits at position 0.
   */
  private ArrayList<IdNameItem> discounts;

  /**
   * Empty input does nothing. Text that fails Integer.parseInt, such as "12a" or a number beyond
   * int range, returns silently and leaves the dialog open. Only a parsed coupon is applied, and
   * then the dialog closes.
   */
  private void applyCouponNumber() {
    if (!(CommonUtils.isNullOrEmpty(couponInput.getText().toString()))) {
      int coupon;
      try {
        coupon = Integer.parseInt(couponInput.getText().toString());
      } catch (NumberFormatException e) {
        return;
      }
      checkoutActivity.applyCoupon(coupon);
      this.dismiss();
    }
  }

  /**
   * Amounts at or below 0.1 are ignored: "0.10" is not applied, while "0.11" is. The dialog stays
   * open whenever input is rejected.
   */
  private void applyOtherAmount() {
    if (!(CommonUtils.isNullOrEmpty(otherAmountInput.getText().toString()))) {
      double discountAmount;
      try {
        discountAmount = Double.parseDouble(otherAmountInput.getText().toString());
      } catch (NumberFormatException e) {
        return;
      }
      if (discountAmount <= 0.1) {
        return;
      }
      checkoutActivity.applyDiscountAmount(discountAmount);
      this.dismiss();
    }
  }

  /**
   * Toggles clickable and enabled together, and colours the text primary when on and grey when
   * off, so look and behaviour stay in step.
   */
  private void setCouponApplyEnabled(boolean isEnabled) {
    if (isEnabled) {
      applyCouponButton.setClickable(true);
      applyCouponButton.setEnabled(true);
      applyCouponButton.setTextColor(getResources().getColor(R.color.colorPrimary));
    } else {
      applyCouponButton.setClickable(false);
      applyCouponButton.setEnabled(false);
      applyCouponButton.setTextColor(getResources().getColor(R.color.ash_grey));
    }
  }

  private void setOtherApplyEnabled(boolean isEnabled) {
    if (isEnabled) {
      applyDiscountButton.setClickable(true);
      applyDiscountButton.setEnabled(true);
      applyDiscountButton.setTextColor(getResources().getColor(R.color.colorPrimary));
    } else {
      applyDiscountButton.setClickable(false);
      applyDiscountButton.setEnabled(false);
      applyDiscountButton.setTextColor(getResources().getColor(R.color.ash_grey));
    }
  }

  @Override
  public void onClick(View v) {
    // The percent items apply and close at once. The two apply buttons go through helpers that
    // close the dialog only on valid input.
    switch (v.getId()) {
      case R.id.ll_checkout_discount_item_5:
        checkoutActivity.applyDiscountPercent(5);
        this.dismiss();
        break;
      case R.id.ll_checkout_discount_item_10:
        checkoutActivity.applyDiscountPercent(10);
        this.dismiss();
        break;
      case R.id.ll_checkout_discount_item_20:
        checkoutActivity.applyDiscountPercent(20);
        this.dismiss();
        break;
      case R.id.ctv_checkout_apply:
        applyOtherAmount();
        break;
      case R.id.ctv_coupon_apply:
        applyCouponNumber();
        break;
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(
        Localizer.getInstance().getString(R.string.discount))
        .setNegativeButton(Localizer.getInstance().getString(R.string.cancel),
            new DialogInterface.OnClickListener() {

              public void onClick(DialogInterface dialog, int which) {

                dismiss();

              }

            });
    // The host activity must be a CheckoutActivity, or this cast throws ClassCastException.
    checkoutActivity = (CheckoutActivity) getActivity();
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View v = inflater.inflate(R.layout.fragment_discount, null);
    Bundle bundle = getArguments();
    // getArguments must be non-null here. A missing "amount" reads as 0.0, Bundle's default.
    this.amount = bundle.getDouble("amount");
    String currencySymbol = bundle.getString("currencySymbol");
    this.discounts = bundle.getParcelableArrayList("discounts");
    fiveDiscountText = (TextView) v.findViewById(R.id.tv_checkout_discount_5_amount);

    tenDiscountText = (TextView) v.findViewById(R.id.tv_checkout_discount_10_amount);

    twentyDiscountText = (TextView) v.findViewById(R.id.tv_checkout_discount_20_amount);

    otherAmountInput = (EditText) v.findViewById(R.id.et_checkout_discount_other_amount);

    couponInput = (EditText) v.findViewById(R.id.et_checkout_discount_coupon_number);

    applyDiscountButton = (TextView) v.findViewById(R.id.ctv_checkout_apply);

    applyCouponButton = (TextView) v.findViewById(R.id.ctv_coupon_apply);

    campaignSpinner = (LabelledSpinner) v.findViewById(R.id.ls_campaign);
    campaignSpinner.setLabelText(Localizer.getInstance().getString(R.string.select_campaign));

    // Each preview shows that percentage of the total, with two decimals and the currency symbol.
    fiveDiscountText.setText(
        CommonUtils.formatAmountWithSymbol(CommonUtils.calculatePercentAmount(5, amount),
            2, currencySymbol));

    tenDiscountText.setText(
        CommonUtils.formatAmountWithSymbol(CommonUtils.calculatePercentAmount(10, amount),
            2, currencySymbol));

    twentyDiscountText.setText(
        CommonUtils.formatAmountWithSymbol(CommonUtils.calculatePercentAmount(20, amount),
            2, currencySymbol));
 
    otherAmountInput.setFilters(
        new InputFilter[]{new DecimalDigitsInputFilter(2)});

    otherAmountInput.setOnEditorActionListener(this);
    applyDiscountButton.setOnClickListener(this);
    applyCouponButton.setOnClickListener(this);
    if (discounts != null) {
      ArrayList<String> discountNames = new ArrayList<>();
      // A prompt entry fills position 0, so picking a real campaign is always a change of
      // selection.
      discountNames.add(Localizer.getInstance().getString(R.string.select_campaign));

      for (int i = 0; i < discounts.size(); i++) {
        discountNames.add(discounts.get(i).getName());
 
      }
      campaignSpinner.setCustomAdapter(
          new StringSpinnerAdapter(getContext(), R.layout.list_item_spinner, discountNames,
              getContext().getResources()));
      campaignSpinner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
        @Override public void onItemChosen(View labelledSpinner, AdapterView<?> adapterView,
            View itemView,
            int position,
            long id) {
          // Position 0 is the prompt and is ignored. The request carries only the campaign id,
          // with its amount set to 0.0.
          if (position > 0) {
            DiscountRequest discount = new DiscountRequest();
            discount.setDiscountId(discounts.get(position - 1).getId());
            discount.setDiscountAmount(0.0);
            checkoutActivity.applyDiscountRequest(discount);
            dismiss();
          }
        }

        @Override public void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView) {

        }
      });

    } else {
      // Without a campaign list in the arguments, the spinner is hidden.
      campaignSpinner.setVisibility(View.GONE);
    }
    otherAmountInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.equals("")) {
          setOtherApplyEnabled(false);
        } else {
          try {
            // Uses the same 0.1 threshold as applyOtherAmount, so the button is enabled only for
            // amounts the helper will accept. Text that can't be parsed disables it.
            if (Double.parseDouble(s.toString()) > 0.1) {

              setOtherApplyEnabled(true);
            } else {
              setOtherApplyEnabled(false);
            }
          } catch (Exception e) {
            setOtherApplyEnabled(false);

          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    couponInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.equals("")) {
          setCouponApplyEnabled(false);
        } else {
          try {
            // The button is enabled once the text parses as a number above 0.1. Text that can't be
            // parsed disables it.
            if (Double.parseDouble(s.toString()) > 0.1) {

              setCouponApplyEnabled(true);
            }
          } catch (Exception e) {
            setCouponApplyEnabled(false);

          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    v.findViewById(R.id.ll_checkout_discount_item_5).setOnClickListener(this);

    v.findViewById(R.id.ll_checkout_discount_item_10).setOnClickListener(this);

    v.findViewById(R.id.ll_checkout_discount_item_20).setOnClickListener(this);

    builder.setView(v);

    return builder.create();

  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    // The Done action on the amount field applies it and consumes the event. Any other action or
    // field returns false, so default handling runs.
    if (actionId == EditorInfo.IME_ACTION_DONE) {

      if (v.getId() == R.id.et_checkout_discount_other_amount) {

        applyOtherAmount();

        return true;

      }

    }
    return false;
  }
}
