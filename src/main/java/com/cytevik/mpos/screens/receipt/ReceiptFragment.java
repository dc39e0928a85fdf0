/*
 * Loads a closed invoice by id through ReceiptPresenterImpl when the view is created. Once
 * onInvoiceLoaded delivers it, the screen fills in the guest name, item list, totals, rounding row
 * and refunded note. The loaded invoice is kept in a field that the print and guest-details
 * actions need, so those do nothing until loading succeeds. Email and refund need only the invoice
 * id from the arguments. Results arrive through the ReceiptView callbacks, and isFinished tells
 * whether the screen is still there.
 */
package com.cytevik.mpos.screens.receipt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupDetail;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;
import com.cytevik.mpos.ui.activity.RefundStartActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PosNavigator;
import com.cytevik.mpos.util.PreferenceUtil;

import app.session.AppSession;
import checkout.CheckoutPayload;
import contract.ReceiptView;
import resources2.Localizer;

/**
 * The receipt of a closed invoice: its guest, items and totals, and the receipt's actions (email,
 * print through Android's print service, refund).
 */
public class ReceiptFragment extends Fragment implements ReceiptView {

    /**
     * The only argument. newInstance must be used, because onCreateView reads it.
     */
    private static final String ARG_INVOICE_ID = "InvoiceId";

    RecyclerView invoiceRV;
    LinearLayout invoiceRootView;
    CustomTextView toolBarTitle;
    ProgressBar progressBar;
    CustomTextView guestName;
    LinearLayout guestIndicator;
    LinearLayout ssgLayout;
    CustomTextView discountValue;
    CustomTextView tipValue;
    CustomTextView subTotalValue;
    CustomTextView ssgValue;
    CustomTextView totalValue;
    CustomTextView taxValue;
    CustomTextView ssgLabel;
    CustomTextView roundingValue;
    LinearLayout roundingLayout;
    LinearLayout printReceipt;
    LinearLayout refundReceipt;
    CustomTextView tvInvoiceRefundedNote;
    CustomTextView tipLabel;
    RelativeLayout rlGuestDetails;
    LinearLayout emailReceipt;

    private Unbinder unbinder;
    private ReceiptPresenterImpl presenter;
    /**
     * Copied from the arguments in onCreateView. Email and refund use it even before the invoice
     * has loaded.
     */
    private String invoiceId;
    /**
     * Null until onInvoiceLoaded runs, so print and the guest row check it first.
     */
    private Invoice invoice;

    public static ReceiptFragment newInstance(String invoiceId) {
        Bundle args = new Bundle();
        args.putString(ARG_INVOICE_ID, invoiceId);
        ReceiptFragment fragment = new ReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_receipt, container, false);
        unbinder = ButterKnife.bind(this, view);
        invoiceId = getArguments().getString(ARG_INVOICE_ID);
        toolBarTitle.setText(Localizer.getInstance().getString(R.string.receipt));
        invoiceRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new ReceiptPresenterImpl(this);
        // The invoice is fetched again each time the view is created. Results come back through
        // onInvoiceLoaded or onInvoiceLoadFailed.
        presenter.loadInvoice(getActivity(), AppSession.getInstance().getAccessToken(), invoiceId);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView.
        unbinder.unbind();
    }

    public void handleBackPress() {
        // Back finishes the whole activity instead of popping a fragment.
        getActivity().finish();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_toolbar_back) {
            handleBackPress();
        } else if (id == R.id.ll_email_receipt) {
            // Needs only the invoice id. The outcome arrives in onEmailReceiptSent or
            // onEmailReceiptFailed.
            presenter.emailReceipt(getActivity(), AppSession.getInstance().getAccessToken(), invoiceId);
        } else if (id == R.id.ll_print_receipt) {
            // Tapping print before the invoice has loaded does nothing.
            if (invoice != null) {
                PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
                // The print job is named with the localized receipt title. The adapter gets the
                // invoice, its guest, and the organization and center names from preferences,
                // which are null when not stored.
                printManager.print(Localizer.getInstance().getString(R.string.receipt),
                        new ReceiptPrintDocumentNewAdapter(getActivity(), invoice, invoice.getGuest(),
                                PreferenceUtil.getString("OrganizationName", null), PreferenceUtil.getString("CenterName", null), null), null);
            }
        } else if (id == R.id.ll_refund_receipt) {
            // Opens the refund flow with the invoice id under the InvoiceId extra; this screen
            // stays underneath.
            Intent intent = new Intent(getActivity(), RefundStartActivity.class);
            intent.putExtra("InvoiceId", invoiceId);
            startActivity(intent);
        } else if (id == R.id.rl_appt_details_guest) {
            // The guest row opens details only when an invoice with a guest id has loaded.
            if (invoice != null && invoice.getGuestId() != null) {
                PosNavigator.openGuestDetails(getActivity(), invoice.getGuestId());
            }
        }
    }

    @Override
    public void onInvoiceLoaded(CheckoutPayload payload) {
        invoice = payload.getInvoice();
        Guest guest = invoice.getGuest();
        // A null guest leaves the name label as the layout set it.
        if (guest != null) {
            guestName.setText(CommonUtils.joinNameParts(guest.getFirstName(), guest.getLastName()));
        }
        // A new adapter is made on every load.
        invoiceRV.setAdapter(new ReceiptAdapter(getActivity(), invoice));
        PriceBreakdown price = invoice.getPrice();
        // A null price leaves all total labels unchanged.
        if (price != null) {
            subTotalValue.setText(CommonUtils.formatCurrencyAmount(price.getSales()));
            discountValue.setText(CommonUtils.formatCurrencyAmount(price.getDiscount()));
            tipValue.setText(CommonUtils.formatCurrencyAmount(price.getTip()));
            ssgValue.setText(CommonUtils.formatCurrencyAmount(price.getSsgAmount()));
            taxValue.setText(CommonUtils.formatCurrencyAmount(price.getTax()));
            totalValue.setText(CommonUtils.formatCurrencyAmount(price.getFinalTotal()));
            roundingValue.setText(CommonUtils.formatCurrencyAmount(price.getRoundingCorrection()));
            // The rounding row shows only for a nonzero correction: a correction of 0.02 shows it,
            // and 0 hides it.
            roundingLayout.setVisibility(price.getRoundingCorrection() != 0 ? View.VISIBLE : View.GONE);
        }
        // Refunded means at least one refund item; a null list counts as none.
        boolean refunded = invoice.getRefundItems() != null && !invoice.getRefundItems().isEmpty();
        tvInvoiceRefundedNote.setVisibility(refunded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onInvoiceLoadFailed() {
        // Failure shows a snackbar and leaves the screen open with whatever was already shown.
        CommonUtils.showDismissSnackbar(invoiceRootView, Localizer.getInstance().getString(R.string.oops_something_went_wrong));
    }

    /**
     * Appointment group results are not used on this screen.
     */
    @Override
    public void onAppointmentGroupLoaded(AppointmentGroupDetail appointmentGroup) {
    }

    @Override
    public void onAppointmentGroupFailed(String message) {
    }

    @Override
    public void onEmailReceiptSent() {
        CommonUtils.showDismissSnackbar(invoiceRootView, Localizer.getInstance().getString(R.string.receipt_sent));
    }

    @Override
    public void onEmailReceiptFailed(ServiceError error) {
        // Uses the server's message when there is one, otherwise the localized receipt-not-sent
        // text.
        CommonUtils.showDismissSnackbar(invoiceRootView, error != null && error.getErrorMessage() != null
                ? error.getErrorMessage() : Localizer.getInstance().getString(R.string.receipt_not_sent));
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isFinished() {
        // The activity is read once, so all three checks use the same reference. True when the
        // fragment can no longer show results.
        Activity activity = getActivity();
        return activity == null || activity.isFinishing() || !isAdded();
    }
}
