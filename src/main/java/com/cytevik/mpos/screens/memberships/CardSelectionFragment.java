/*
 * Shows the membership's name, guest, type and bill date, and loads the guest's saved cards into a
 * horizontal list through CardSelectionPresenter. It records whichever card is tapped. Buying
 * sends the chosen card and the bill date to link the card to the membership invoice. On success
 * it opens PaymentHomeActivity with the invoice id, guest id and tip, then finishes the hosting
 * activity. Adding a card is left to the hosting activity, which must implement
 * MembershipDetailsView and can call reloadCards to refresh the list.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.enums.AccountsFrom;
import com.cytevik.mpos.model.membership.CardReadersResponse;
import com.cytevik.mpos.model.membership.GetUserPaymentAccountsResponse;
import com.cytevik.mpos.model.membership.PaymentAccount;
import com.cytevik.mpos.model.membership.SavePaymentRequest;
import com.cytevik.mpos.model.membership.SavePaymentResponse;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;
import com.cytevik.mpos.screens.payment.PaymentHomeActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;

import resources2.Localizer;

/**
 * Picks the guest's card on file for a recurring membership, links it to the invoice and goes on
 * to take the payment.
 */
public class CardSelectionFragment extends BaseFragment implements CardSelectionContract.CardSelectionView,
        HorizontalRecyclerViewAdapter.ItemClickListener {
    /**
     * Argument keys. newInstance writes all six, and onCreateView reads the membership item, the
     * checkout invoice and the invoice id.
     */
    private static final String ARG_INVOICE = "invoice";
    private static final String ARG_CHECKOUT = "checkoutModel";
    private static final String ARG_INVOICE_ID = "InvoiceId";
    private static final String ARG_LINKED_INVOICE_ID = "LinkedInvoiceId";
    /**
     * The tip is not used on this screen. It is only passed on to PaymentHomeActivity after the
     * card is linked.
     */
    private static final String ARG_TIP = "invoiceTipToBePaid";
    private static final String ARG_SETUP_MEMBERSHIP = "isSetupMembership";

    CustomTextView cvMembName;
    CustomTextView cvMembGuestName;
    CustomTextView cvMembType;
    CustomTextView cvBillDate;
    RecyclerView rvCardList;
    Button btnBuyMemberships;
    CustomTextView cvCardsCount;
    RelativeLayout rl_loader;
    Button btnAddNewCard;

    /**
     * The membership line item, not the whole invoice. It supplies the membership details, the
     * bill date and the card already on it.
     */
    private MembershipInvoiceItem invoice;
    /**
     * Source of the guest whose cards are listed and whose name is shown.
     */
    private Invoice checkoutModel;
    private String invoiceId;
    /**
     * Null until a card is tapped, and buying is refused while it is null.
     */
    private PaymentAccount selectedAccount;
    private CardSelectionPresenter presenter;

    public static CardSelectionFragment newInstance(MembershipInvoiceItem invoice, Invoice checkoutModel, String invoiceId,
                                                    String linkedInvoiceId, double invoiceTip, boolean isSetupMembership) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INVOICE, invoice);
        args.putParcelable(ARG_CHECKOUT, checkoutModel);
        args.putString(ARG_INVOICE_ID, invoiceId);
        args.putString(ARG_LINKED_INVOICE_ID, linkedInvoiceId);
        args.putDouble(ARG_TIP, invoiceTip);
        args.putBoolean(ARG_SETUP_MEMBERSHIP, isSetupMembership);
        CardSelectionFragment fragment = new CardSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_selection, container, false);
        ButterKnife.bind(this, view);
        invoice = getArguments().getParcelable(ARG_INVOICE);
        checkoutModel = getArguments().getParcelable(ARG_CHECKOUT);
        invoiceId = getArguments().getString(ARG_INVOICE_ID);
        presenter = new CardSelectionPresenter(this);

        // The arguments must hold a membership item with its membership set, because every label
        // below reads it.
        cvMembName.setText(invoice.getMembership().getName());
        cvMembGuestName.setText(guestName());
        cvMembType.setText(Localizer.getInstance().getString(invoice.getMembership().isRecurringMembership()
                ? R.string.recurring_membership : R.string.non_recurring_membership));
        cvBillDate.setText(invoice.getMembershipBillDate());
        // A horizontal list, so cards sit side by side. The adapter is attached only when the
        // cards arrive.
        rvCardList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Cards are fetched anew each time the view is created.
        reloadCards();
        return view;
    }

    /**
     * First and last name joined with one space. Shown in the header and also passed to the card
     * adapter.
     */
    private String guestName() {
        return checkoutModel.getGuest().getFirstName() + " " + checkoutModel.getGuest().getLastName();
    }

    /** Fetches the guest's cards again, as after a card was added. */
    public void reloadCards() {
        // Asks for the guest's accounts with the MOBILEPOS source value. The answer arrives in
        // updateUiWithPaymentAccountsList or in one of the onApiFailure methods.
        presenter.getCards(getActivity(), AppGlobals.getInstance().getAccessToken(), AppGlobals.getInstance().getCenterId(),
                checkoutModel.getGuest().getId(), AccountsFrom.MOBILEPOS.getValue());
    }

    public void onClick(View v) {
        // Adding a card is left to the activity; the list refreshes only when the activity calls
        // reloadCards.
        if (v.getId() == R.id.btn_add_card) {
            ((MembershipDetailsView) getActivity()).openAddCardScreen();
        } else if (v.getId() == R.id.btn_buy_membership) {
            // The toast leaves the screen as it is, so the user can pick a card and tap again.
            if (selectedAccount == null) {
                CommonUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.please_select_card));
                return;
            }
            // The request carries the chosen card's id and the membership item's bill date.
            SavePaymentRequest request = new SavePaymentRequest();
            request.setCardId(selectedAccount.getId());
            request.setBillDate(invoice.getMembershipBillDate());
            // The presenter's third argument fills the request's InvoiceId path part.
            presenter.linkCardToMembership(getActivity(), AppGlobals.getInstance().getAccessToken(), invoiceId, request);
        }
    }

    @Override
    public void onItemClick(boolean isSelected, PaymentAccount paymentAccount) {
        // The last tapped account wins. isSelected is not read, so tapping the same card again
        // keeps it chosen.
        selectedAccount = paymentAccount;
    }

    @Override
    public void updateUiWithPaymentAccountsList(GetUserPaymentAccountsResponse accountsList) {
        // The count is the list's size, formatted into the localized cards_on_file text.
        cvCardsCount.setText(Localizer.getInstance().getString(R.string.cards_on_file, accountsList.getPaymentAccounts().size()));
        // Each load replaces the adapter with a new one. The adapter also gets the item's current
        // payment account id and the guest name.
        rvCardList.setAdapter(new HorizontalRecyclerViewAdapter(getActivity(), accountsList.getPaymentAccounts(),
                invoice.getPaymentAccountId(), guestName(), this));
    }

    @Override
    public void linkCardToMembershipResponse(SavePaymentResponse response) {
        // PaymentHomeActivity receives the invoice id, the guest id and the tip that has been
        // carried in the arguments since newInstance.
        Intent intent = new Intent(getActivity(), PaymentHomeActivity.class);
        intent.putExtra("InvoiceId", invoiceId);
        intent.putExtra("guestId", checkoutModel.getGuest().getId());
        intent.putExtra("invoiceTipToBePaid", getArguments().getDouble(ARG_TIP));
        startActivity(intent);
        // Finishing the hosting activity means Back from payment does not return to card
        // selection.
        getActivity().finish();
    }

    @Override
    public void showProgress(boolean isShow) {
        rl_loader.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Card reader results are not used on this screen.
     */
    @Override
    public void updateUiWithCardReaderResponse(CardReadersResponse response) {
    }

    @Override
    public void onApiFailure(com.cytevik.mpos.model.Error error) {
        // Shows the message carried by the server's error as given.
        CommonUtils.showErrorToast(getActivity(), error.getMessage());
    }

    @Override
    public void onApiFailure() {
        // The variant without an error shows the generic localized message.
        CommonUtils.showErrorToast(getActivity(), Localizer.getInstance().getString(R.string.oops_something_went_wrong));
    }
}
