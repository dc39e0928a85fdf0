/*
 * Lists a guest's loyalty point entries in a RecyclerView and turns each row into navigation: the
 * invoice number opens the invoice screen, the whole row opens LoyaltyPointsDetailsActivity, and,
 * with the right role, the expiry date opens EditExpiryOfLoyaltyPointsActivity. Each target gets
 * the entry itself or its invoice id, plus the guest id where needed, through Intent extras, and
 * activities are started from the context given to the constructor. Because holders are recycled,
 * the invoice link and the expiry colour, icon and listener are set in both branches of their
 * checks.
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
import com.cytevik.mpos.model.loyalty_points.GuestLoyaltyPointsDetails;
import com.cytevik.mpos.screens.invoice.InvoiceNewActivity;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;

import java.util.ArrayList;

public class LoyaltyPointsListAdaptor extends RecyclerView.Adapter<LoyaltyPointsListAdaptor.MyViewHolder> {

    private ArrayList<GuestLoyaltyPointsDetails> guestLoyaltyPointsDetails;
    private Context context;
    private String guestId;
    /**
     * Read once from RoleManager at construction, so a role change takes effect only for a newly
     * created adapter.
     */
    private boolean canEdit;
    LoyaltyPointsListAdaptor(ArrayList<GuestLoyaltyPointsDetails> myDataset, Context context, String guestId) {
        canEdit=RoleManager.Guests.canEditExpiryLoyaltyPoints();
        this.guestLoyaltyPointsDetails = myDataset;
        this.context = context;
        this.guestId = guestId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_loyalty_points_item_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final GuestLoyaltyPointsDetails details = guestLoyaltyPointsDetails.get(position);
        // With an invoice number the text reads like "#1042" in the accent colour and opens
        // InvoiceNewActivity with the invoice id and this list as launch source; without one it
        // shows the manually-added label in black and drops any listener left by a recycled row.
        if (details.getInvoiceNo() != null) {
            holder.invoiceId.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.invoiceId.setText("#".concat(details.getInvoiceNo()));
            holder.invoiceId.setOnClickListener(view -> {
                Intent intent = new Intent(context, InvoiceNewActivity.class);
                intent.putExtra("InvoiceId", details.getInvoiceId());
                intent.putExtra("launch_source", context.getString(R.string.loyalty_points_list));
                context.startActivity(intent);
            });
        } else {
            holder.invoiceId.setTextColor(context.getResources().getColor(R.color.black));
            holder.invoiceId.setText(R.string.manually_added);
            holder.invoiceId.setOnClickListener(null);
        }
        // The balance is shown as plain String.valueOf text with no formatting.
        holder.balance.setText(String.valueOf(details.getBalance()));
        // The expiry row is shown only when a redemption end date exists; the date is parsed with
        // the pattern yyyy-MM-dd'T'HH:mm:ss and displayed as abbreviated month, two-digit day and
        // year.
        if (details.getRedemptionEnd() != null) {
                holder.layoutExpiryDate.setVisibility(View.VISIBLE);
                holder.expiryDate.setText(DateUtils.reformatDate(details.getRedemptionEnd(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"));
                // The expiry date is black when isTodayOrLater holds and red otherwise. The colour
                // is set in both branches so recycled rows never keep a stale colour.
                if(DateUtils.isTodayOrLater(details.getRedemptionEnd(),"yyyy-MM-dd'T'HH:mm:ss")) {
                    holder.expiryDate.setTextColor(context.getResources().getColor(R.color.black));
                }else{
                    holder.expiryDate.setTextColor(context.getResources().getColor(R.color.red));
                }
                // Editors see an edit icon at the end of the date, and tapping the expiry area
                // sends the entry, guest id and bound position to the edit screen; others get no
                // icon and no click listener.
                if(canEdit) {
                    holder.expiryDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_notes_edit, 0);
                    holder.layoutExpiryDate.setOnClickListener(view -> {
                        Intent intent = new Intent(context, EditExpiryOfLoyaltyPointsActivity.class);
                        intent.putExtra("LoyaltyPointsDetails", details);
                        intent.putExtra("guestId", guestId);
                        intent.putExtra("selectedPosition", position);
                        context.startActivity(intent);
                    });
                }else{
                    holder.expiryDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.layoutExpiryDate.setOnClickListener(null);
                }
        } else {
            holder.layoutExpiryDate.setVisibility(View.GONE);
        }

        // Set on every bind, so a recycled row always opens the details of its current entry.
        holder.rootView.setOnClickListener(view -> {
            Intent intent = new Intent(context, LoyaltyPointsDetailsActivity.class);
            intent.putExtra("LoyaltyPointsDetails", details);
            intent.putExtra("guestId", guestId);
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return guestLoyaltyPointsDetails != null ? guestLoyaltyPointsDetails.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView invoiceId;
        public TextView expiryDate;
        public TextView balance;
        LinearLayout layoutExpiryDate;

        MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            invoiceId = itemView.findViewById(R.id.invoice_id);
            expiryDate = itemView.findViewById(R.id.expiry_date);
            balance = itemView.findViewById(R.id.balance);
            layoutExpiryDate = itemView.findViewById(R.id.layout_expiry);
        }
    }

}
