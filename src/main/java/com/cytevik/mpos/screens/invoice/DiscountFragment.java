/*
 * Discount page of the discounts dialog. onCreateView shows the service amount and three presets
 * at 5, 10 and 20 percent. Tapping a preset copies its amount into the amount field, and the
 * submit button parses that field and sends a DiscountRequest for the invoice through
 * DiscountPresenter. The answer comes back through showDiscountApplied, which passes the invoice
 * on to the parent CampDiscountFragment, or through showDiscountError. The static helpers take
 * their views as parameters and touch no instance state.
 */
package com.cytevik.mpos.screens.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.DiscountRequest;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import app.model.dto.InvoiceResponse;
import app.session.AppSession;
import resources2.Localizer;

/**
 * The discount page of the invoice's discounts dialog: 5, 10 or 20 percent of the service total, or
 * an amount typed in, applied to the invoice. The invoice the server answers goes back to the dialog.
 */
public class DiscountFragment extends Fragment implements DiscountView {

    private static final String ARG_INVOICE_ID = "InvoiceId";
    private static final String ARG_SERVICE_AMOUNT = "ServiceAmount";

    EditText discountAmountEdt;
    CustomTextView serviceAmountLbl;
    CustomTextView currencySymbolLbl;
    CustomTextView firstDiscountPercent;
    CustomTextView firstDiscountValue;
    CustomTextView secondDiscountPercent;
    CustomTextView secondDiscountValue;
    CustomTextView thirdDiscountPercent;
    CustomTextView thirdDiscountValue;
    LinearLayout firstDiscountLayout;
    LinearLayout secondDiscountLayout;
    LinearLayout thirdDiscountLayout;
    Button btn_done;

    private Unbinder unbinder;
    private DiscountPresenter presenter;
    /**
     * Read from the arguments in onCreateView; both the preset labels and the values that preset
     * taps fill in are derived from it.
     */
    private double serviceAmount;

    public static DiscountFragment newInstance(String invoiceId, double serviceAmount) {
        Bundle args = new Bundle();
        args.putString(ARG_INVOICE_ID, invoiceId);
        args.putDouble(ARG_SERVICE_AMOUNT, serviceAmount);
        DiscountFragment fragment = new DiscountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_discount, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter = new DiscountPresenter(this);
        serviceAmount = getArguments().getDouble(ARG_SERVICE_AMOUNT);
        showServiceAmount(serviceAmountLbl, currencySymbolLbl, serviceAmount);
        showPreset(firstDiscountPercent, firstDiscountValue, 5, serviceAmount);
        showPreset(secondDiscountPercent, secondDiscountValue, 10, serviceAmount);
        showPreset(thirdDiscountPercent, thirdDiscountValue, 20, serviceAmount);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The service total the presets of the discount, tip and SSG screens are shares of, and the currency.
     */
    static void showServiceAmount(CustomTextView serviceAmountLbl, CustomTextView currencySymbolLbl, double serviceAmount) {
        serviceAmountLbl.setText(CommonUtils.formatCurrencyAmount(serviceAmount));
        currencySymbolLbl.setText(CommonUtils.getCurrencySymbol());
    }

    /**
     * A preset of the discount, tip and SSG screens: its percentage and that share of the service total.
     */
    static void showPreset(CustomTextView percentLbl, CustomTextView valueLbl, int percent, double serviceAmount) {
        percentLbl.setText(percent + "%");
        // The label shows the formatted share, while selectPreset puts the same share,
        // unformatted, into the amount field.
        valueLbl.setText(CommonUtils.formatCurrencyAmount(CommonUtils.calculatePercentAmount(percent, serviceAmount)));
    }

    static void selectPreset(EditText amountField, int percent, double serviceAmount) {
        // String.valueOf gives Java's plain double text, e.g. 4.0 becomes "4.0", which amountOf
        // parses back on submit.
        amountField.setText(String.valueOf(CommonUtils.calculatePercentAmount(percent, serviceAmount)));
    }

    /**
     * The amount typed in, or null once the user is told it is none.
     */
    static Double amountOf(EditText amountField) {
        // Double.parseDouble throws NumberFormatException on empty or non-numeric text such as ""
        // or "abc", which turns into a toast and a null result; "12.50" gives 12.5.
        try {
            return Double.parseDouble(amountField.getText().toString());
        } catch (NumberFormatException e) {
            CommonUtils.showErrorToast(amountField.getContext(), Localizer.getInstance().getString(R.string.please_enter_valid_amount));
            return null;
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        // The presets only fill the field, and nothing is sent until the submit button, so a
        // preset amount can still be edited.
        if (id == R.id.first_discount_layout) {
            selectPreset(discountAmountEdt, 5, serviceAmount);
        } else if (id == R.id.second_discount_layout) {
            selectPreset(discountAmountEdt, 10, serviceAmount);
        } else if (id == R.id.third_discount_layout) {
            selectPreset(discountAmountEdt, 20, serviceAmount);
        } else if (id == R.id.submit_discount_btn) {
            Double amount = amountOf(discountAmountEdt);
            // amountOf has already shown the error, so stop here.
            if (amount == null) {
                return;
            }
            DiscountRequest request = new DiscountRequest();
            request.setInvoiceId(getArguments().getString(ARG_INVOICE_ID));
            // The discount is sent as an amount, not a percentage, even when it came from a
            // preset.
            request.setDiscountAmount(amount);
            presenter.applyDiscount(getActivity(), AppSession.getInstance().getAccessToken(), request);
        }
    }

    @Override
    public void showDiscountApplied(InvoiceResponse response) {
        ((CampDiscountFragment) getParentFragment()).onInvoiceUpdated(response.getInvoice());
    }

    @Override
    public void showDiscountError() {
        CommonUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.oops_something_went_wrong));
    }

    @Override
    public void showProgress(boolean show) {
        // Only the submit button is disabled during a request; the presets stay tappable.
        btn_done.setEnabled(!show);
    }

    @Override
    public boolean isFinished() {
        // True when there is no activity, the activity is finishing or the fragment is detached.
        return getActivity() == null || getActivity().isFinishing() || !isAdded();
    }
}
