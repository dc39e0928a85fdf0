/*
 * Lays out one membership's details as rows of a list and answers the actions of those rows. The
 * host passes the details through setDetails and a LoadingListener through setListener.
 * showDetails builds the rows once the view, the details and the activity are all present, then
 * tells the listener that loading has ended. The fragment itself is handed to the adapter as the
 * row listener, so showInvoice and autoRenew start the next screens from the details it holds.
 */
package app.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.MembershipType;
import com.cytevik.mpos.screens.guest.summary.details.AutoRenewMembershipActivity;
import com.cytevik.mpos.screens.guest.summary.details.GSInvoiceActivity;
import com.cytevik.mpos.util.BaseFragment;

import app.membership.model.MembershipDetails;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

/**
 * The Details tab of a guest membership: its name, center, purchase date and invoice, and for a
 * recurring membership whether it renews automatically. The invoice opens the sale invoice; the
 * auto-renew row opens the auto-renew screen, whose result (request 102) makes the host reload.
 */
public class MembershipDetailsFragment extends BaseFragment implements MembershipActionListener {

    /**
     * Told that loading has ended each time the rows are built. If it is set after a build, it
     * hears nothing until the next one.
     */
    private LoadingListener listener;
    private MembershipDetails details;
    private RecyclerView detailsList;

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setDetails(MembershipDetails details) {
        this.details = details;
        showDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_list, container, false);
        detailsList = view.findViewById(R.id.rv_details);
        detailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showDetails();
        return view;
    }

    /**
     * Compares the "membership_type" argument with the Recurring name, ignoring case. A missing
     * bundle or key gives null, which never matches, so the auto-renew row is left out.
     */
    private boolean isRecurring() {
        String type = getArguments() != null ? getArguments().getString("membership_type") : null;
        return MembershipType.Recurring.toString().equalsIgnoreCase(type);
    }

    private void showDetails() {
        if (detailsList == null || details == null || getActivity() == null) {
            return;
        }
        // Each row is added only when its part of the details is present, so a missing part drops
        // its row instead of showing an empty value. The order of the checks is the order on
        // screen. Only the invoice and auto-renew rows carry an action string; the others pass
        // null.
        List<DetailItem> rows = new ArrayList<>();
        if (details.getProduct() != null) {
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.membership), details.getProduct().getName(), null));
        }
        if (details.getCenter() != null) {
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.center), details.getCenter().getName(), null));
        }
        if (details.getDatedPrice() != null) {
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.gs_purchase_date), DetailRows.date(details.getDatedPrice().getDate()), null));
        }
        if (details.getReceiptSummary() != null) {
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.invoice_no), details.getReceiptSummary().getNo(), "Invoice"));
        }
        if (isRecurring() && details.getRecurringBilling() != null) {
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.gs_auto_renew),
                    Localizer.getInstance().getString(details.getRecurringBilling().isEnabled() ? R.string.yes : R.string.no),
                    "Auto Renew Membership"));
        }
        // A new adapter is set on every call, replacing the old rows, with this fragment as the
        // listener for row actions.
        detailsList.setAdapter(new DetailsAdapter(getActivity(), rows, this));
        if (listener != null) {
            listener.setLoading(false);
        }
    }

    @Override
    public void showInvoice() {
        if (details == null || details.getReceiptSummary() == null || getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), GSInvoiceActivity.class);
        intent.putExtra("InvoiceId", details.getReceiptSummary().getId());
        intent.putExtra("invoice_type", "membership");
        intent.putExtra("title", details.getReceiptSummary().getNo());
        startActivity(intent);
    }

    @Override
    public void autoRenew() {
        if (details == null || getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), AutoRenewMembershipActivity.class);
        // The guest id comes from this fragment's arguments, but the membership id comes from the
        // host activity's intent, so whoever opened these screens must have supplied both.
        intent.putExtra("guestId", getArguments() != null ? getArguments().getString("guestId") : null);
        intent.putExtra("membership_id", getActivity().getIntent().getStringExtra("membership_id"));
        intent.putExtra("invoice_id", details.getReceiptSummary() != null ? details.getReceiptSummary().getId() : null);
        intent.putExtra("membershipDetailsResponse", details);
        intent.putExtra("response", details.getAutoRenewal());
        // Started from the activity rather than the fragment, so the result for request 102
        // arrives in the activity's onActivityResult, not in this fragment's.
        getActivity().startActivityForResult(intent, 102);
    }

    @Override
    public void onExpirationDate(String date) {
        // No row of this tab carries the expiration action.
    }
}
