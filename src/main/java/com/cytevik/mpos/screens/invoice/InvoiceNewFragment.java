/*
 * Shows one invoice and opens the dialogs that edit it. reload asks InvoiceInteractor for the
 * invoice. The answer arrives at showDetails or showSummary, and showInvoice stores it, rebuilds
 * the item list and fills in the guest name, the totals and the paid amount. The discounts, tip
 * and SSG dialogs open on the child fragment manager and reach back through getParentFragment:
 * onInvoiceUpdated redraws from a returned invoice, and onTipSelected records a tip for take
 * payment. The controlLocked flag sends back and unlock through a password dialog.
 */
package com.cytevik.mpos.screens.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import android.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.NamedItem4;
import com.cytevik.mpos.model.SlotAvailability;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.Payment;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PosNavigator;
import com.cytevik.mpos.util.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

import app.session.AppSession;
import checkout.CheckoutPayload;
import contract.CheckoutView;
import de.hdodenhof.circleimageview.CircleImageView;
import resources2.Localizer;

/**
 * One invoice: its guest, its items by type (InvoiceNewAdapter) and its totals as the server gives
 * them. Items are removed with a reason; take payment opens PaymentHomeActivity. The lock keeps
 * control of the invoice with this user until the password is given again.
 */
public class InvoiceNewFragment extends Fragment implements CheckoutView, InvoiceNewAdapter.InvoiceItemListener {

    /**
     * The host hears when the password released control of the invoice.
     */
    public interface InvoiceNewFragmentListener {
        void onControlReleased(boolean invoiceClosed);
    }

    private static final String ARG_INVOICE_ID = "InvoiceId";
    private static final String ARG_LINKED_INVOICE_ID = "LinkedInvoiceId";
    private static final String ARG_SETUP_MEMBERSHIP = "isSetupMembership";
    private static final String ARG_LAUNCH_SOURCE = "launch_source";
    private static final String ARG_GROUP_INVOICE_ID = "GroupInvoiceId";

    RecyclerView invoiceRV;
    LinearLayout invoiceRootView;
    CustomTextView toolBarTitle;
    ImageView toolBarLock;
    ImageView toolBarBack;
    ProgressBar progressBar;
    RelativeLayout guestLayout;
    CustomTextView guestName;
    LinearLayout guestIndicator;
    LinearLayout discountLayout;
    LinearLayout tipLayout;
    LinearLayout ssgLayout;
    LinearLayout takePaymentLayout;
    CustomTextView discountValue;
    CustomTextView tipValue;
    CustomTextView subTotalValue;
    CustomTextView ssgValue;
    CustomTextView totalValue;
    CustomTextView taxValue;
    CustomTextView paymentValue;
    CustomTextView takePaymentLabel;
    CustomTextView recurringTakePaymentLabel;
    CustomTextView discountLabel;
    CustomTextView tipLabel;
    CustomTextView ssgLabel;
    CustomTextView roundingValue;
    LinearLayout roundingLayout;
    CircleImageView profilePicture;
    CustomTextView tvSendPaymentLink;

    /**
     * Set to true only by the lock button here; handleBackPressed and the lock button read it to
     * decide whether a password is asked for.
     */
    boolean controlLocked;
    /**
     * Built with this fragment as its CheckoutView; it loads the invoice, takes the lock and
     * removes items.
     */
    InvoiceInteractor presenter;
    InvoiceNewFragmentListener listener;

    private Unbinder unbinder;
    private InvoiceNewAdapter adapter;
    /**
     * Null until the first answer; while it is null, the discount, tip, SSG, guest and take
     * payment taps do nothing.
     */
    private Invoice invoice;
    private String invoiceId;
    private String launchSource;
    /**
     * Stays 0 until onTipSelected runs, and is passed to PaymentHomeActivity as
     * invoiceTipToBePaid.
     */
    private double tipToBePaid;

    public static InvoiceNewFragment newInstance(String invoiceId, String membershipInvoiceId, boolean setupMembership,
                                                 String launchSource, String groupInvoiceId) {
        Bundle args = new Bundle();
        args.putString(ARG_INVOICE_ID, invoiceId);
        args.putString(ARG_LINKED_INVOICE_ID, membershipInvoiceId);
        args.putBoolean(ARG_SETUP_MEMBERSHIP, setupMembership);
        args.putString(ARG_LAUNCH_SOURCE, launchSource);
        args.putString(ARG_GROUP_INVOICE_ID, groupInvoiceId);
        InvoiceNewFragment fragment = new InvoiceNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(InvoiceNewFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        invoiceId = getArguments().getString(ARG_INVOICE_ID);
        launchSource = getArguments().getString(ARG_LAUNCH_SOURCE);
        toolBarTitle.setText(Localizer.getInstance().getString(R.string.title_invoice));
        invoiceRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new InvoiceInteractor(this);
        reload();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void reload() {
        // Returns nothing itself; showDetails or showSummary receives the invoice.
        presenter.loadBookings(getActivity(), AppSession.getInstance().getAccessToken(), invoiceId);
    }

    public boolean isControlLocked() {
        return controlLocked;
    }

    /**
     * Back leaves the invoice, unless it is locked: then the password must be given first.
     */
    public void handleBackPressed() {
        if (controlLocked) {
            // finish is true here and false from the lock button, which tells the password
            // dialog's listener which case it handles.
            showPasswordDialog(true);
        } else {
            getActivity().finish();
        }
    }

    /**
     * The guest's screen (opened under request 1051) may have changed the invoice's guest.
     */
    public void onScanResult(Intent data) {
        reload();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_toolbar_back) {
            handleBackPressed();
        } else if (id == R.id.iv_toolbar_lock) {
            if (controlLocked) {
                showPasswordDialog(false);
            } else {
                // The flag is set before the presenter is asked, so back asks for a password at
                // once; the item list reads presenter.isLocked only when showInvoice rebuilds it.
                controlLocked = true;
                presenter.lock();
            }
        } else if (id == R.id.rl_appt_details_guest) {
            if (invoice != null && invoice.getGuestId() != null) {
                PosNavigator.openGuestDetails(getActivity(), invoice.getGuestId());
            }
        } else if (id == R.id.ll_take_payment) {
            if (invoice != null) {
                Intent intent = new Intent(getActivity(), PaymentHomeActivity.class);
                // The tip chosen in TipsFragment goes with the payment, e.g. a tip of 15 arrives
                // as invoiceTipToBePaid = 15.0.
                intent.putExtra("InvoiceId", invoiceId);
                intent.putExtra("guestId", invoice.getGuestId());
                intent.putExtra("launch_source", launchSource);
                intent.putExtra("invoiceTipToBePaid", tipToBePaid);
                startActivity(intent);
            }
        } else if (id == R.id.ll_invoice_discounts) {
            if (invoice != null) {
                // Shown with the child fragment manager so that the dialog's getParentFragment is
                // this fragment, which CampDiscountFragment.onInvoiceUpdated casts to
                // InvoiceNewFragment.
                CampDiscountFragment.newInstance(invoice, serviceAmount()).show(getChildFragmentManager(), null);
            }
        } else if (id == R.id.ll_invoice_tip) {
            if (invoice != null) {
                TipsFragment.newInstance(serviceAmount()).show(getChildFragmentManager(), null);
            }
        } else if (id == R.id.ll_invoice_ssg) {
            if (invoice != null) {
                SSGFragment.newInstance(invoiceId, serviceAmount()).show(getChildFragmentManager(), null);
            }
        } else if (id == R.id.tv_send_payment_link) {
            // Needs only the invoice id, so it works before the invoice has loaded.
            PosNavigator.openPaymentLink(getActivity(), invoiceId, false);
        }
    }

    private double serviceAmount() {
        // The sales figure of the price breakdown, which the discount, tip and SSG presets take
        // their percentages of; 0 when the invoice has no price.
        return invoice.getPrice() != null ? invoice.getPrice().getSales() : 0;
    }

    /**
     * A discount, campaign or SSG was applied: the invoice as the server answered it.
     */
    void onInvoiceUpdated(Invoice invoice) {
        // Redraws straight from the returned invoice, with no reload.
        showInvoice(invoice);
    }

    /**
     * The tip chosen is collected with the payment, which take payment hands it to.
     */
    void onTipSelected(double tip) {
        tipToBePaid = tip;
        // Only the label changes; the next showInvoice writes the server's tip back over it, while
        // tipToBePaid keeps the chosen value.
        tipValue.setText(CommonUtils.formatCurrencyAmount(tip));
    }

    private void showPasswordDialog(boolean finish) {
        TextInputLayout passwordLayout = new TextInputLayout(getActivity());
        EditText passwordField = new EditText(getActivity());
        passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordField.setHint(Localizer.getInstance().getString(R.string.password));
        passwordLayout.addView(passwordField);
        // OK and Cancel get null listeners here. PasswordDialogShowListener receives the dialog,
        // the field, the stored password, the finish flag and the layout when the dialog shows.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(passwordLayout)
                .setPositiveButton(Localizer.getInstance().getString(R.string.ok), null)
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), null)
                .create();
        dialog.setOnShowListener(new PasswordDialogShowListener(this, dialog, passwordField,
                SecurePreferences.getInstance().getString("password"), finish, passwordLayout));
        dialog.show();
    }

    private void showInvoice(Invoice invoice) {
        this.invoice = invoice;
        Guest guest = invoice.getGuest();
        // A null guest leaves whatever name was shown before.
        if (guest != null) {
            guestName.setText(CommonUtils.joinNameParts(guest.getFirstName(), guest.getLastName()));
        }
        // A new adapter on every call, built with the lock state at that moment.
        adapter = new InvoiceNewAdapter(getActivity(), invoice, presenter.isLocked(), this);
        invoiceRV.setAdapter(adapter);

        PriceBreakdown price = invoice.getPrice();
        // Without a price breakdown the totals keep their previous text.
        if (price != null) {
            subTotalValue.setText(CommonUtils.formatCurrencyAmount(price.getSales()));
            discountValue.setText(CommonUtils.formatCurrencyAmount(price.getDiscount()));
            tipValue.setText(CommonUtils.formatCurrencyAmount(price.getTip()));
            ssgValue.setText(CommonUtils.formatCurrencyAmount(price.getSsgAmount()));
            taxValue.setText(CommonUtils.formatCurrencyAmount(price.getTax()));
            totalValue.setText(CommonUtils.formatCurrencyAmount(price.getFinalTotal()));
            roundingValue.setText(CommonUtils.formatCurrencyAmount(price.getRoundingCorrection()));
            // The rounding row shows only when the correction is not zero.
            roundingLayout.setVisibility(price.getRoundingCorrection() != 0 ? View.VISIBLE : View.GONE);
        }
        // The sum of all payments, e.g. 30.0 and 20.5 show as 50.5; with no payment list it shows
        // 0.
        double paid = 0;
        if (invoice.getPayments() != null) {
            for (Payment payment : invoice.getPayments()) {
                paid += payment.getAmountPaid();
            }
        }
        paymentValue.setText(CommonUtils.formatCurrencyAmount(paid));
    }

    @Override
    public void showDetails(CheckoutPayload payload) {
        showInvoice(payload.getInvoice());
    }

    @Override
    public void showSummary(CheckoutPayload payload) {
        showInvoice(payload.getInvoice());
    }

    @Override
    public void showError(String message) {
        // A null message falls back to the generic error, which showLoadFailure and showNoData
        // rely on.
        CommonUtils.showDismissSnackbar(invoiceRootView, message != null ? message
                : Localizer.getInstance().getString(R.string.oops_something_went_wrong));
    }

    @Override
    public void showLoadFailure() {
        showError(null);
    }

    @Override
    public void showEmptyState() {
        // An empty answer starts another load instead of showing an empty screen.
        reload();
    }

    @Override
    public void showNoData() {
        showError(null);
    }

    /**
     * An item was removed from the invoice with this id: the totals are the server's again.
     */
    @Override
    public void showMessage(String message) {
        // The message text itself is not shown.
        reload();
    }

    @Override
    public void showWarning(String message) {
        CommonUtils.showDismissSnackbar(invoiceRootView, message);
    }

    /**
     * Left empty: this screen shows no slots, items, services or group results.
     */
    @Override
    public void showSlots(SlotAvailability slots) {
    }

    @Override
    public void showItems(List<ServiceStaffDetail> therapists) {
    }

    @Override
    public void showServices(ArrayList<Employee> employees) {
    }

    @Override
    public void showStaffList(List<NamedItem4> reasons) {
        // The removal reasons go to the adapter, which shows its delete dialog with them; the
        // adapter is set in showInvoice.
        adapter.showDeleteWithReasonsDialog(reasons);
    }

    @Override
    public void showResult(GroupInvoiceResult result) {
    }

    @Override
    public void onRemoveItem(Object item) {
        // Starts presenter.loadCustomer with the session token; the item itself is not passed on.
        presenter.loadCustomer(getActivity(), AppSession.getInstance().getAccessToken());
    }

    @Override
    public void onEditItem(Object item) {
    }

    @Override
    public void onItemRemoved(String invoiceId, String invoiceItemId, int reasonId, String reason) {
        // Passes the invoice, the item and the chosen reason id and text to
        // presenter.bookAppointment.
        presenter.bookAppointment(getActivity(), AppSession.getInstance().getAccessToken(), invoiceId,
                invoiceItemId, reasonId, reason);
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isFinished() {
        Activity activity = getActivity();
        // Any of these three cases means the screen is gone.
        return activity == null || activity.isFinishing() || !isAdded();
    }
}
