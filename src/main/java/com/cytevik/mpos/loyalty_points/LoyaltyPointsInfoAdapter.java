/*
 * Renders breakdown rows with a first key, an optional second key and a value. The second key is
 * hidden when it is null or empty, so the same item layout serves both earned rows (action and
 * tier) and redeemed rows (invoice and receipt numbers).
 */
package com.cytevik.mpos.loyalty_points;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;

import app.loyalty.LoyaltyPointsRow;

import java.util.ArrayList;

public class LoyaltyPointsInfoAdapter extends RecyclerView.Adapter<LoyaltyPointsInfoAdapter.InfoViewHolder> {

    /**
     * Stored as given; the adapter never changes it.
     */
    private ArrayList<LoyaltyPointsRow> rows;

    public static class InfoViewHolder extends RecyclerView.ViewHolder {
        public TextView key1Name;
        public TextView key2Name;
        public TextView valueText;
        public View itemView;

        InfoViewHolder(View view) {
            super(view);
            itemView = view;
            key1Name = view.findViewById(R.id.key1_name);
            key2Name = view.findViewById(R.id.key2_name);
            valueText = view.findViewById(R.id.value);
        }
    }

    LoyaltyPointsInfoAdapter(ArrayList<LoyaltyPointsRow> rows) {
        this.rows = rows;
    }

    @Override
    public int getItemCount() {
        // A null list from a missing intent extra yields zero rows.
        return rows != null ? rows.size() : 0;
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        holder.key1Name.setText(rows.get(position).getKey1());
        // Visibility is set in both branches because a recycled holder may still show an earlier
        // row's second key; for example, an empty tier hides key2Name entirely.
        if (rows.get(position).getKey2() != null && rows.get(position).getKey2().length() > 0) {
            holder.key2Name.setVisibility(View.VISIBLE);
            holder.key2Name.setText(rows.get(position).getKey2());
        } else {
            holder.key2Name.setVisibility(View.GONE);
        }
        holder.valueText.setText(rows.get(position).getValue());
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_loyalty_points_info_item_view, parent, false);
        return new InfoViewHolder(v);
    }

}
