/*
 * Lets the cashier apply or remove one of the guest's memberships as payment on the current
 * invoice. onCreateView binds the views and reads the checkout passed to newInstance. It then has
 * a SalePresenter load memberships for the guest, center and invoice, and onCreated fills the
 * spinner and stores the list. Applying first refuses a membership that is itself an item on this
 * invoice, then sends the entered amount with saveWithAmount; removing calls saveWithFlag. Buttons
 * stay disabled and requestPending stays set during a request, and a successful apply or removal
 * leaves the screen through onBackPressed.
 */
package com.cytevik.mpos.screens.payment.membership;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoicePaymentResponse2;
import com.cytevik.mpos.model.MembershipApplyResponse;
import com.cytevik.mpos.model.MembershipCredit;
import com.cytevik.mpos.model.MembershipUnapplyResponse;
import com.cytevik.mpos.model.MembershipsResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.AppUtils;
import app.session.AppSession;
import resources2.Localizer;
import app.sale.presenter.SaleActions;
import app.sale.presenter.SaleView;
import app.sale.presenter.SalePresenter;
import payment.PaymentActivityCallback;

import java.util.ArrayList;
import java.util.List;

public class PaymentMembershipFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, SaleView, View.OnClickListener, CustomPayTextView.CustomPayTextListener {


    @BindView(R.id.spinnerMainText)
    TextView spinnerMainText;
    @BindView(R.id.spinnerSubText)
    TextView spinnerSubText;
    @BindView(R.id.spinnerLyt)
    RelativeLayout spinnerLyt;
    @BindView(R.id.spinner_view)
    Spinner spinnerView;
    @BindView(R.id.membership_full)
    RelativeLayout membershipFull;
    @BindView(R.id.payCustomText)
    CustomPayTextView payCustomText;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.applyButton)
    TextView applyButton;
    @BindView(R.id.unApplyButton)
    TextView unApplyButton;

    /**
     * Labels in the same order as memberships, so one spinner position indexes both lists.
     */
    private List<String> names = new ArrayList<>();
    private SaleActions presenter;
    private PaymentActivityCallback callback;
    /**
     * True from a button click until a presenter callback clears it; while true, onAmountValidated
     * leaves the buttons alone.
     */
    private boolean requestPending;
    private int selectedIndex = -1;
    /**
     * Memberships from the last load; onClick checks it for null and checks selectedIndex against
     * its size before any use.
     */
    private List<MembershipCredit> memberships = new ArrayList<>();
    /**
     * Starts as an empty model and is replaced in onCreateView from the arguments; only
     * applyMembership reads it.
     */
    private InvoicePaymentResponse2 checkoutModel = new InvoicePaymentResponse2();

    /**
     * The caller must already have checked selectedIndex. isProceed becomes true when an invoice
     * item's invoiceItemId equals the chosen membership's id; that blocks the request and shows
     * cannot_apply_membership_of_guest. A missing level of the checkout model counts as no match,
     * so the request goes ahead.
     */
    private void applyMembership() {
        MembershipCredit membershipCredit = memberships.get(selectedIndex);
        boolean isProceed = false;
        // A membership that is already an item of this invoice cannot pay for it
        if (checkoutModel != null && checkoutModel.getInvoice() != null && checkoutModel.getInvoice().getAppointmentInvoiceItems() != null) {
            for (AppointmentInvoiceItem items : checkoutModel.getInvoice().getAppointmentInvoiceItems()) {
                if (items.getItem() != null && membershipCredit.getId().equals(items.getItem().getInvoiceItemId())) {
                    isProceed = true;
                    break;
                }
            }
        }
        if (!isProceed) {
            // The amount passes through its string form, so an entered 25.5 becomes "25.5" and
            // parses back to 25.5.
            String amountMembership = "" + payCustomText.getAmount();
            double amount = 0;
            if (amountMembership.length() != 0) {
                amount = Double.parseDouble(amountMembership);
            }
            presenter.saveWithAmount(requireActivity(), PaymentHomeActivity.invoiceId, membershipCredit.getId(), amount);
        } else {
            AppUtils.showDismissSnackbar(membershipFull, Localizer.getInstance().getString(R.string.cannot_apply_membership_of_guest));
            // No request was sent on this path, so the pending state and buttons are restored
            // here. onClick disabled the buttons before calling, so this re-enable is the last
            // word.
            requestPending = false;
            setButtonsEnabled(true);
        }
    }

    public PaymentMembershipFragment() {
        // Required empty public constructor
    }

    /**
     * The checkout is stored under "checkoutModel", the key that onCreateView reads back.
     */
    public static PaymentMembershipFragment newInstance(InvoicePaymentResponse2 checkout) {
        Bundle args = new Bundle();
        PaymentMembershipFragment fragment = new PaymentMembershipFragment();
        args.putParcelable("checkoutModel", checkout);
        fragment.setArguments(args);
        return fragment;
    }

    private void setButtonsEnabled(boolean isEnabled) {
        applyButton.setEnabled(isEnabled);
        unApplyButton.setEnabled(isEnabled);
    }

    /**
     * Rebuilds the labels and adapter from the response. The subtitle shows the count, so 2
     * memberships format count_membership_available with 2.
     */
    private void populateSpinner(final MembershipsResponse resp) {
        names.clear();

        for (MembershipCredit membership : resp.getUserMemberships()) {
            names.add(membership.getName());
        }
        ArrayAdapter adapter = new ArrayAdapter<>(requireActivity(), R.layout.simple_spinner_dropdown_item, names);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        int numOfMembershipsAvailable = resp.getUserMemberships().size();
        spinnerSubText.setText(String.format(Localizer.getInstance().getString(R.string.count_membership_available), Integer.valueOf(numOfMembershipsAvailable)));
        spinnerView.setAdapter(adapter);
        spinnerView.setOnItemSelectedListener(this);
        spinnerLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinnerView.performClick();
            }
        });
    }

    /**
     * Reads isMembershipApplied: on true the screen closes through onBackPressed, otherwise a
     * failure message shows and the user stays; either way the buttons are re-enabled.
     */
    @Override
    public void onPriceLoaded(MembershipApplyResponse membershipApplyResponse) {
        if (membershipApplyResponse.isMembershipApplied()) {
            AppUtils.showDismissSnackbar(membershipFull, Localizer.getInstance().getString(R.string.membership_applied_successfully));
            requireActivity().onBackPressed();
        } else {
            AppUtils.showDismissSnackbar(membershipFull, Localizer.getInstance().getString(R.string.membership_applied_failed));
        }
        requestPending = false;
        setButtonsEnabled(true);
    }

    /**
     * An empty or null message falls back to unable_to_get_memberships. This clears requestPending
     * but leaves the buttons unchanged until the next onAmountValidated.
     */
    @Override
    public void showError(String error) {
        if (!TextUtils.isEmpty(error)) {
            AppUtils.showDismissSnackbar(membershipFull, error);
        } else {
            AppUtils.showDismissSnackbar(membershipFull, Localizer.getInstance().getString(R.string.unable_to_get_memberships));
        }
        requestPending = false;
    }

    /**
     * Same pattern as onPriceLoaded, driven by isMembershipUnapplied.
     */
    @Override
    public void onDiscountLoaded(MembershipUnapplyResponse membershipUnapplyResponse) {
        if (membershipUnapplyResponse.isMembershipUnapplied()) {
            AppUtils.showDismissSnackbar(membershipFull, Localizer.getInstance().getString(R.string.membership_unapplied_successfully));
            requireActivity().onBackPressed();
        } else {
            AppUtils.showDismissSnackbar(membershipFull, Localizer.getInstance().getString(R.string.membership_cannot_be_un_applied));
        }
        requestPending = false;
        setButtonsEnabled(true);
    }

    @Override
    public void setLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows only a non-empty message, but always ends the pending state and re-enables both
     * buttons; showApiError behaves the same way.
     */
    @Override
    public void showPriceError(String error) {
        if (!TextUtils.isEmpty(error)) {
            AppUtils.showDismissSnackbar(membershipFull, error);
        }
        requestPending = false;
        setButtonsEnabled(true);
    }

    /**
     * populateSpinner does not read memberships, so assigning the field afterwards is harmless;
     * both take their list from resp.getUserMemberships().
     */
    @Override
    public void onCreated(MembershipsResponse resp) {
        populateSpinner(resp);
        memberships = resp.getUserMemberships();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (PaymentActivityCallback) context;
    }

    /**
     * Both branches act only when the selection lies inside memberships. For apply, the buttons
     * are disabled before applyMembership so that its blocked path can re-enable them. Remove
     * sends the chosen membership's id with the flag true.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.applyButton:
                if (memberships != null && selectedIndex < memberships.size() && selectedIndex != -1) {
                    requestPending = true;
                    setButtonsEnabled(false);
                    applyMembership();
                }
                break;

            case R.id.unApplyButton:
                if (memberships != null && selectedIndex < memberships.size() && selectedIndex != -1) {
                    requestPending = true;
                    presenter.saveWithFlag(requireActivity(), PaymentHomeActivity.invoiceId, memberships.get(selectedIndex).getId(), true);
                    setButtonsEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The title goes through callback, which onAttach sets. Reading checkoutModel needs the
     * fragment to have been built through newInstance; otherwise getArguments() returns null and
     * that line throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.payment_membership_fragment, container, false);
        ButterKnife.bind(this, view);
        callback.showTitle(Localizer.getInstance().getString(R.string.membership));
        AppSession.getInstance().getAccessToken();
        String guestId = PaymentHomeActivity.guestId;
        String centerId = AppSession.getInstance().getCenterId();
        String invoiceId = PaymentHomeActivity.invoiceId;
        spinnerMainText.setText(Localizer.getInstance().getString(R.string.select_membership));
        presenter = new SalePresenter(this);
        presenter.loadMemberships(requireActivity(), guestId, centerId, invoiceId);
        checkoutModel = getArguments().getParcelable("checkoutModel");
        applyButton.setOnClickListener(this);
        unApplyButton.setOnClickListener(this);
        payCustomText.setPayAmount(PaymentHomeActivity.dueAmountValue);
        payCustomText.setCustomPayTextListner(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Only records the position; the button state is left to onAmountValidated and the callbacks.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedValue = parent.getItemAtPosition(position).toString();
        spinnerMainText.setText(selectedValue);
        selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Unlike onClick, this enables on the amount verdict alone, without checking the selection, as
     * long as no request is pending.
     */
    @Override
    public void onAmountValidated(boolean buttonStatus) {
        if (!requestPending) {
            setButtonsEnabled(buttonStatus);
        }
    }

    @Override
    public void showApiError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils.showDismissSnackbar(membershipFull, errorMessage);
        }
        requestPending = false;
        setButtonsEnabled(true);
    }
}
