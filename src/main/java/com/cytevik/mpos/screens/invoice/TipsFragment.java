/*
 * Lets staff choose the invoice's tip in a full-screen dialog. Preset rows fill the amount field
 * from the service total passed in. Submit or no tip hands a number straight to the parent
 * InvoiceNewFragment and closes the dialog. No server call is made here; the tip is only passed
 * back.
 */
package com.cytevik.mpos.screens.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import resources2.Localizer;

/**
 * The invoice's tip: 15, 20 or 25 percent of the service total, an amount typed in, or no tip. The
 * tip goes back to the invoice screen, which has it collected with the payment.
 */
public class TipsFragment extends DialogFragment {

    /**
     * The only argument. It is read in onCreateView, so newInstance must be used to create the
     * fragment.
     */
    private static final String ARG_SERVICE_AMOUNT = "ServiceAmount";

    EditText tipAmountEdt;
    CustomTextView firstTipPercent;
    CustomTextView firstTipValue;
    CustomTextView secondTipPercent;
    CustomTextView secondTipValue;
    CustomTextView thirdTipPercent;
    CustomTextView thirdTipValue;
    CustomTextView currencySymbolLbl;
    CustomTextView serviceAmountLbl;
    LinearLayout firstTipLayout;
    LinearLayout secondTipLayout;
    LinearLayout thirdTipLayout;
    CustomTextView toolBarTitle;
    CustomTextView noTitBtn;
    CustomTextView invoiceTipTitle;

    private Unbinder unbinder;
    /**
     * The base both for the preset labels and for the amount a tapped preset puts in the field.
     */
    private double serviceAmount;

    public static TipsFragment newInstance(double serviceAmount) {
        Bundle args = new Bundle();
        args.putDouble(ARG_SERVICE_AMOUNT, serviceAmount);
        TipsFragment fragment = new TipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_tips, container, false);
        unbinder = ButterKnife.bind(this, view);
        serviceAmount = getArguments().getDouble(ARG_SERVICE_AMOUNT);
        toolBarTitle.setText(Localizer.getInstance().getString(R.string.tip));
        DiscountFragment.showServiceAmount(serviceAmountLbl, currencySymbolLbl, serviceAmount);
        // The percentages 15, 20 and 25 must match those in onClick, or a row would show one
        // figure and fill in another.
        DiscountFragment.showPreset(firstTipPercent, firstTipValue, 15, serviceAmount);
        DiscountFragment.showPreset(secondTipPercent, secondTipValue, 20, serviceAmount);
        DiscountFragment.showPreset(thirdTipPercent, thirdTipValue, 25, serviceAmount);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog to full screen, once its window exists after super.onStart.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.first_tip_layout) {
            DiscountFragment.selectPreset(tipAmountEdt, 15, serviceAmount);
        } else if (id == R.id.second_tip_layout) {
            DiscountFragment.selectPreset(tipAmountEdt, 20, serviceAmount);
        } else if (id == R.id.third_tip_layout) {
            DiscountFragment.selectPreset(tipAmountEdt, 25, serviceAmount);
        } else if (id == R.id.no_tip_btn) {
            // No tip hands back 0 without reading the field, so anything typed is discarded.
            handBack(0);
        } else if (id == R.id.submit_tip_btn) {
            // A null result means no usable amount; the dialog stays open and nothing is handed
            // back.
            Double tip = DiscountFragment.amountOf(tipAmountEdt);
            if (tip != null) {
                handBack(tip);
            }
        } else if (id == R.id.iv_toolbar_back) {
            // Back closes without calling onTipSelected, so the invoice's tip is left unchanged.
            dismiss();
        }
    }

    /**
     * Shared exit for both tip paths, and it notifies the parent before dismissing. The cast needs
     * the dialog to be a child of InvoiceNewFragment.
     */
    private void handBack(double tip) {
        ((InvoiceNewFragment) getParentFragment()).onTipSelected(tip);
        dismiss();
    }
}
