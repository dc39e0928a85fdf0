/*
 * Binds each loyalty points entry into a row showing its invoice number or a manually-added label,
 * its balance and an optional expiry date. Each tap target opens its own screen: the invoice
 * number opens InvoiceNewActivity. The expiry section opens EditExpiryOfLoyaltyPointsActivity when
 * editing is permitted. The rest of the row opens LoyaltyPointsDetailsActivity. The edit
 * permission is read once per adapter.
 */
package com.cytevik.mpos.loyalty_points;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.invoice.InvoiceNewActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;

import app.loyalty.LoyaltyPointsDetails;

import java.util.ArrayList;

import resources2.Localizer;

public class LoyaltyPointsListAdapter extends RecyclerView.Adapter<LoyaltyPointsListAdapter.ListViewHolder> {

    /**
     * Evaluated when the adapter is created; because LoyaltyPointsListActivity builds a new
     * adapter on every populateList, a refresh picks up a changed permission.
     */
    private boolean canEdit = RoleManager.GuestPermissions.isGuests13Enabled();
    private Context context;
    private ArrayList<LoyaltyPointsDetails> rows;
    private String guestId;

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView invoiceIdText;
        public TextView expiryDateText;
        public TextView balanceText;
        LinearLayout expiryLayout;
        public View itemView;

        ListViewHolder(View view) {
            super(view);
            itemView = view;
            invoiceIdText = view.findViewById(R.id.invoice_id);
            expiryDateText = view.findViewById(R.id.expiry_date);
            balanceText = view.findViewById(R.id.balance);
            expiryLayout = view.findViewById(R.id.layout_expiry);
        }
    }

    LoyaltyPointsListAdapter(ArrayList<LoyaltyPointsDetails> rows, Context context, String guestId) {
        this.rows = rows;
        this.context = context;
        this.guestId = guestId;
    }

    private void openInvoice(LoyaltyPointsDetails rowDetails, View view) {
        Intent intent = new Intent(context, InvoiceNewActivity.class);
        intent.putExtra("InvoiceId", rowDetails.getInvoiceId());
        // The localized loyalty_points_list string goes along as the launch source.
        intent.putExtra("launch_source", Localizer.getInstance().getString(R.string.loyalty_points_list));
        context.startActivity(intent);
    }

    /**
     * row is the adapter position, sent as "selectedPosition", so it indexes the list this adapter
     * was given.
     */
    private void openEditExpiry(LoyaltyPointsDetails rowDetails, int row, View view) {
        Intent intent = new Intent(context, EditExpiryOfLoyaltyPointsActivity.class);
        intent.putExtra("LoyaltyPointsDetails", rowDetails);
        intent.putExtra("guestId", guestId);
        intent.putExtra("selectedPosition", row);
        context.startActivity(intent);
    }

    private void openDetails(LoyaltyPointsDetails rowDetails, View view) {
        Intent intent = new Intent(context, LoyaltyPointsDetailsActivity.class);
        // Uses the "LoyaltyPointsDetails" and "guestId" keys that LoyaltyPointsDetailsActivity
        // reads.
        intent.putExtra("LoyaltyPointsDetails", rowDetails);
        intent.putExtra("guestId", guestId);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return rows != null ? rows.size() : 0;
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        LoyaltyPointsDetails rowDetails = rows.get(position);
        // Entries with an invoice number get an accent-colored link; those without one show the
        // manually added label. The color and listener are set in both branches because holders
        // are recycled.
        if (rowDetails.getInvoiceNo() != null) {
            holder.invoiceIdText.setTextColor(context.getResources().getColor(R.color.colorAccent));
            // Prefixed with "#", so invoice number 1001 shows as "#1001".
            holder.invoiceIdText.setText("#".concat(rowDetails.getInvoiceNo()));
            holder.invoiceIdText.setOnClickListener((v) -> {
                openInvoice(rowDetails, v);
            });
        } else {
            holder.invoiceIdText.setTextColor(context.getResources().getColor(R.color.black));
            holder.invoiceIdText.setText(Localizer.getInstance().getString(R.string.manually_added));
            holder.invoiceIdText.setOnClickListener(null);
        }

        // The balance shows as raw text through String.valueOf, with no number formatting.
        holder.balanceText.setText(String.valueOf(rowDetails.getBalance()));

        // Without a redemption end date, the whole expiry section is hidden.
        if (rowDetails.getRedemptionEnd() != null) {
            holder.expiryLayout.setVisibility(View.VISIBLE);
            holder.expiryDateText.setText(DateUtils.reformatDate(rowDetails.getRedemptionEnd(), "yyyy-MM-dd'T'HH:mm:ss",
                    "MMM dd, yyyy"));
            // End dates today or later show in black; past dates show in red as expired.
            if (DateUtils.isTodayOrLater(rowDetails.getRedemptionEnd(), "yyyy-MM-dd'T'HH:mm:ss")) {
                holder.expiryDateText.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                holder.expiryDateText.setTextColor(context.getResources().getColor(R.color.red));
            }
            // Without permission, the edit icon and the listener are cleared so a recycled row
            // cannot keep them.
            if (canEdit) {
                holder.expiryDateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_notes_edit, 0);
                holder.expiryLayout.setOnClickListener((v) -> {
                    openEditExpiry(rowDetails, position, v);
                });
            } else {
                holder.expiryDateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.expiryLayout.setOnClickListener(null);
            }
        } else {
            holder.expiryLayout.setVisibility(View.GONE);
        }
        // Set on every bind, so the handler always refers to the entry now bound.
        holder.itemView.setOnClickListener((v) -> {
            openDetails(rowDetails, v);
        });
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_loyalty_points_item_view, parent, false);
        return new ListViewHolder(v);
    }

}
