/*
 * Lets staff set the invoice's SSG from a full-screen dialog. Tapping a preset row fills the
 * amount field from the service total passed in. Submit sends the field's amount, with the typed
 * user name and password, through SSGPresenter. The presenter answers through the SSGContract.View
 * methods here: progress, failure, or the updated invoice. The updated invoice goes to the parent
 * InvoiceNewFragment before the dialog closes. The fragment must be built by newInstance, because
 * onCreateView and onClick both read the arguments.
 */
package com.cytevik.mpos.screens.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import app.session.AppSession;
import resources2.Localizer;

/**
 * The invoice's SSG: 5, 10 or 15 percent of the service total or an amount typed in, sent with the
 * user name and password that authorise the change. The invoice the server answers goes back to
 * the invoice screen.
 */
public class SSGFragment extends DialogFragment implements SSGContract.View {

    /**
     * Argument keys. onClick reads the invoice id from the arguments at submit time instead of
     * caching it.
     */
    private static final String ARG_INVOICE_ID = "InvoiceId";
    private static final String ARG_SERVICE_AMOUNT = "ServiceAmount";

    EditText ssgAmountEdt;
    CustomTextView firstSSGPercent;
    CustomTextView firstSSGValue;
    CustomTextView secondSSGPercent;
    CustomTextView secondSSGValue;
    CustomTextView thirdSSGPercent;
    CustomTextView thirdSSGValue;
    CustomTextView currencySymbolLbl;
    CustomTextView serviceAmountLbl;
    LinearLayout firstSSGLayout;
    LinearLayout secondSSGLayout;
    LinearLayout thirdSSGLayout;
    Button submitSSGBtn;
    CustomTextView toolBarTitle;
    EditText userNameEDT;
    EditText passwordEDT;
    ProgressBar progressBar;
    CustomTextView authReqText;
    RelativeLayout authLayout;

    private Unbinder unbinder;
    private SSGPresenter presenter;
    /**
     * Read once in onCreateView. It is the base for the preset labels and for the amount a tapped
     * preset puts in the field.
     */
    private double serviceAmount;

    /**
     * This is the only place the two arguments are set. A fragment constructed directly has null
     * arguments, so onCreateView would throw.
     */
    public static SSGFragment newInstance(String invoiceId, double serviceAmount) {
        Bundle args = new Bundle();
        args.putString(ARG_INVOICE_ID, invoiceId);
        args.putDouble(ARG_SERVICE_AMOUNT, serviceAmount);
        SSGFragment fragment = new SSGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_ssg, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made each time the view is created, so it reports to this fragment.
        presenter = new SSGPresenter(this);
        serviceAmount = getArguments().getDouble(ARG_SERVICE_AMOUNT);
        toolBarTitle.setText(Localizer.getInstance().getString(R.string.ssg));
        // The preset figures shown here and the amounts onClick puts in the field come from the
        // same serviceAmount, so the two agree.
        DiscountFragment.showServiceAmount(serviceAmountLbl, currencySymbolLbl, serviceAmount);
        DiscountFragment.showPreset(firstSSGPercent, firstSSGValue, 5, serviceAmount);
        DiscountFragment.showPreset(secondSSGPercent, secondSSGValue, 10, serviceAmount);
        DiscountFragment.showPreset(thirdSSGPercent, thirdSSGValue, 15, serviceAmount);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when the dialog's window exists, and stretches the dialog to
        // the full screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.first_ssg_layout) {
            DiscountFragment.selectPreset(ssgAmountEdt, 5, serviceAmount);
        } else if (id == R.id.second_ssg_layout) {
            DiscountFragment.selectPreset(ssgAmountEdt, 10, serviceAmount);
        } else if (id == R.id.third_ssg_layout) {
            DiscountFragment.selectPreset(ssgAmountEdt, 15, serviceAmount);
        } else if (id == R.id.submit_ssg_btn) {
            // A null amount means the field gave no usable number, so nothing is sent and the
            // dialog stays open.
            Double amount = DiscountFragment.amountOf(ssgAmountEdt);
            if (amount == null) {
                return;
            }
            // The presenter hands its ids on in RestClient's order: token, then invoice.
            presenter.updateSSG(getActivity(), AppSession.getInstance().getAccessToken(), getArguments().getString(ARG_INVOICE_ID),
                    userNameEDT.getText().toString(), passwordEDT.getText().toString(), amount);
        } else if (id == R.id.iv_toolbar_back) {
            // Back closes the dialog without telling the parent, so the invoice keeps its old SSG.
            dismiss();
        }
    }

    @Override
    public void onUpdateSSGSuccess(Invoice invoice) {
        ((InvoiceNewFragment) getParentFragment()).onInvoiceUpdated(invoice);
        // The parent is updated before dismiss. The cast only holds when this dialog is shown as a
        // child of InvoiceNewFragment.
        dismiss();
    }

    @Override
    public void onUpdateSSGFailed() {
        // On failure the dialog stays open with the typed values, so the user can correct the
        // credentials and submit again.
        CommonUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.oops_something_went_wrong));
    }

    @Override
    public void showProgress(boolean show) {
        // GONE rather than INVISIBLE, so the bar takes no space while hidden.
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isFinished() {
        // True once the activity is gone or finishing, or the fragment is detached; at that point
        // results can no longer be shown.
        return getActivity() == null || getActivity().isFinishing() || !isAdded();
    }
}
