/*
 * Feeds a RecyclerView from a list of LoyaltyPointsRow entries, inflating one item layout per
 * position and copying each entry's texts into the views of its holder. The holder looks up its
 * three TextViews once when it is created, so binding only sets text and visibility.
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

/**
 * Shows one row per LoyaltyPointsRow: a first label, an optional second label and the value text.
 */
public class LoyaltyPointsInfoAdaptor extends RecyclerView.Adapter<LoyaltyPointsInfoAdaptor.MyViewHolder> {

    /**
     * Held by reference as passed in; a null list is treated as empty by getItemCount.
     */
    private ArrayList<LoyaltyPointsRow> pointsList;

    LoyaltyPointsInfoAdaptor(ArrayList<LoyaltyPointsRow> myDataset) {
        this.pointsList = myDataset;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_loyalty_points_info_item_view, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.key1.setText(pointsList.get(position).getKey1());
        // The second label shows only when its text is non-null and non-empty. Visibility is set
        // in both branches because holders are reused and would otherwise keep a previous row's
        // state, and GONE also removes the space the label would take.
        if (pointsList.get(position).getKey2() != null && pointsList.get(position).getKey2().length() > 0) {
            holder.key2.setVisibility(View.VISIBLE);
            holder.key2.setText(pointsList.get(position).getKey2());
        } else {
            holder.key2.setVisibility(View.GONE);
        }
        holder.points.setText(pointsList.get(position).getValue());
    }


    @Override
    public int getItemCount() {
        return pointsList != null ? pointsList.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView key1;
        public TextView key2;
        public TextView points;


        MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            key1 = itemView.findViewById(R.id.key1_name);
            key2 = itemView.findViewById(R.id.key2_name);
            points = itemView.findViewById(R.id.value);
        }
    }

}
