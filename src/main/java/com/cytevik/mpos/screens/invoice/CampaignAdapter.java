/*
 * Lists discount campaigns by name with a tick on at most one row, and reports the chosen
 * campaign's id to a listener when a row is tapped. Selection lives only in selectedPosition, so
 * every bind recomputes each row's tick from it.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Discount;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

public class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder> {
    private Context context;
    private List<Discount> discountList;
    private ItemClickListener itemClickListener;
    /**
     * -1 means no row is selected, so no tick shows until the first tap.
     */
    private int selectedPosition = -1;

    public interface ItemClickListener {
        /**
         * Called with the tapped discount's id, not its name.
         */
        void onItemClick(String discount);
    }

    public CampaignAdapter(Context context, List<Discount> discounts, ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.discountList = discounts;
    }

    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.campaign_list_item, parent, false);
        return new CampaignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CampaignViewHolder holder, final int position) {
        holder.cv_name.setText(discountList.get(position).getName());
        if (selectedPosition == position) {
            holder.iv_tick.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tick's space in the row's layout.
            holder.iv_tick.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Rebinding every row is what hides the tick on the previously selected row; for
                // example tapping row 3 after row 1 sets selectedPosition to 3, and row 1 redraws
                // with its tick invisible.
                notifyDataSetChanged();
                itemClickListener.onItemClick(discountList.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return discountList.size();
    }

    public class CampaignViewHolder extends RecyclerView.ViewHolder {
        CustomTextView cv_name;
        ImageView iv_tick;

        public CampaignViewHolder(View itemView) {
            super(itemView);

            cv_name = itemView.findViewById(R.id.cv_campaign_name);
            iv_tick = itemView.findViewById(R.id.iv_campaign_tick);
        }
    }
}
