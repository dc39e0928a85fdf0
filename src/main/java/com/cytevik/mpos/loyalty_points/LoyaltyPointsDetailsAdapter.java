/*
 * Binds the label/value rows of one loyalty points entry and makes the points-earned and
 * points-redeemed values tappable when they are non-zero. A tap builds an EditExpiryRequest from
 * the entry's ids, the guest id and a type code, then hands it to the presenter. The presenter's
 * response is delivered to the details activity, not to this adapter. Rows are recognized by
 * comparing key1 with localized label strings, so the activity must build them from the same
 * Localizer strings.
 */
package com.cytevik.mpos.loyalty_points;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;

import app.loyalty.EditExpiryRequest;
import app.loyalty.LoyaltyPointsDetails;
import app.loyalty.LoyaltyPointsRow;

import java.util.ArrayList;

import resources2.Localizer;

import app.remote.RequestListener;

public class LoyaltyPointsDetailsAdapter extends RecyclerView.Adapter<LoyaltyPointsDetailsAdapter.DetailsViewHolder> {

    private Context context;
    private ArrayList<LoyaltyPointsRow> rows;
    private String guestId;
    private LoyaltyPointsDetails details;
    /**
     * Only submitRequest is called on it, once per tap.
     */
    private RequestListener presenter;

    public static class DetailsViewHolder extends RecyclerView.ViewHolder {
        public TextView keyName;
        public TextView valueText;
        public View itemView;

        DetailsViewHolder(View view) {
            super(view);
            itemView = view;
            keyName = view.findViewById(R.id.key_name);
            valueText = view.findViewById(R.id.value);
        }
    }

    LoyaltyPointsDetailsAdapter(Context context, ArrayList<LoyaltyPointsRow> rows, String guestId, LoyaltyPointsDetails details, RequestListener presenter) {
        this.context = context;
        this.rows = rows;
        this.guestId = guestId;
        this.details = details;
        this.presenter = presenter;
    }

    // Makes a non-zero points value clickable to open its breakdown
    private void bindAction(LoyaltyPointsRow row, DetailsViewHolder holder, int pos) {
        // Parses the value as a float: "0" keeps plain text with no arrow or listener, while "12"
        // turns accent-colored with a right arrow and a click handler.
        if (Float.parseFloat(row.getValue()) != 0) {
            holder.valueText.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_24dp, 0);
            holder.valueText.setCompoundDrawablePadding(10);
            // pos here is the type code from onBindViewHolder (0 earned, 1 redeemed), not the
            // adapter position.
            holder.valueText.setOnClickListener((v) -> {
                onRowClicked(pos, v);
            });
        } else {
            holder.valueText.setTextColor(context.getResources().getColor(R.color.black_light));
            holder.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.valueText.setOnClickListener(null);
        }
    }

    /**
     * row carries the type code 0 or 1 and becomes the request type. All ids come from the single
     * entry given at construction, so every tap on this screen targets that entry.
     */
    private void onRowClicked(int row, View view) {
        EditExpiryRequest request = new EditExpiryRequest();
        request.setGuestId(guestId);
        request.setType(row);
        request.setInvoiceId(details.getInvoiceId());
        request.setManualGuestPointsId(details.getManualGuestPointsId());
        request.setProgramId(details.getProgramId());
        request.setAssociatedGuestPointsIdsClubbed(details.getAssociatedGuestPointsIds());
        presenter.submitRequest(request);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items rather than an exception.
        return rows != null ? rows.size() : 0;
    }

    @Override
    public void onBindViewHolder(DetailsViewHolder holder, int position) {
        LoyaltyPointsRow row = rows.get(position);
        holder.keyName.setText(row.getKey1());
        holder.valueText.setText(row.getValue());
        // The color, arrow and listener are reset first because a recycled holder may still carry them.
        holder.valueText.setTextColor(context.getResources().getColor(R.color.black_light));
        holder.valueText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.valueText.setOnClickListener(null);

        // Both label checks run independently and ignore case; only a row whose key1 matches one
        // of the labels reaches bindAction.
        if (row.getKey1().equalsIgnoreCase(Localizer.getInstance().getString(R.string.points_earned))) {
            bindAction(row, holder, 0);
        }

        if (row.getKey1().equalsIgnoreCase(Localizer.getInstance().getString(R.string.points_redeemed))) {
            bindAction(row, holder, 1);
        }
    }

    @Override
    public DetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_loyalty_points_details_item_view, parent, false);
        return new DetailsViewHolder(v);
    }

}
