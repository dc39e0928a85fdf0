/*
 * Shows one row per loyalty program with its name and balance, and opens LoyaltyPointsListActivity
 * for the program that is tapped. The list and guest id are fixed at construction. The tapped item
 * and guestId go to the new screen as Intent extras keyed LoyaltyPointsDataSet and guestId.
 */
package com.cytevik.mpos.loyalty_points;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import app.loyalty.LoyaltyPointsDataSet;

import java.util.ArrayList;

public class LoyaltyPointsAdaptor extends RecyclerView.Adapter<LoyaltyPointsAdaptor.MyViewHolder> {
    /**
     * The list passed in is stored as is, so changes to it appear only after the adapter is
     * notified.
     */
    private ArrayList<LoyaltyPointsDataSet> mDataSet;
    /**
     * Used to start the activity on click.
     */
    private Context context;
    private String guestId;

    @Override
    public LoyaltyPointsAdaptor.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guest_loyalty_points_grouped_item_view, parent, false);
        return new LoyaltyPointsAdaptor.MyViewHolder(v);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView programName;
        public TextView balance;


        MyViewHolder(View view) {
            super(view);
            rootView = view;
            programName = (TextView) view.findViewById(R.id.program_name);
            balance = (TextView) view.findViewById(R.id.balance);
        }
    }

    public LoyaltyPointsAdaptor(ArrayList<LoyaltyPointsDataSet> myDataset, Context context, String guestId) {
        mDataSet = myDataset;
        this.context = context;
        this.guestId = guestId;
    }

    @Override
    public void onBindViewHolder(LoyaltyPointsAdaptor.MyViewHolder holder, int position) {

        final LoyaltyPointsDataSet dataModel = mDataSet.get(position);
        holder.programName.setText(dataModel.programName);
        // Formats with two decimals in the default locale, e.g. 1234.5 becomes 1234.50;
        // totalBalance must be a floating-point or BigDecimal value or String.format throws at
        // bind time.
        holder.balance.setText(String.format("%.2f", dataModel.totalBalance));
        // Set on every bind because holders are reused for other positions.
        holder.rootView.setOnClickListener(v -> {
            //launch grouped points model list activity
            Intent intent = new Intent(context, LoyaltyPointsListActivity.class);
            // The item travels as an Intent extra, so LoyaltyPointsDataSet must be Serializable
            // or Parcelable.
            intent.putExtra("LoyaltyPointsDataSet", mDataSet.get(position));
            // The receiving activity reads the guest id under this key.
            intent.putExtra("guestId", guestId);
            context.startActivity(intent);
        });

    }


    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mDataSet != null ? mDataSet.size() : 0;
    }


}
