/*
 * Shows campaigns as rows, each with a name and a tick icon, and lets the user pick one whose id
 * is then sent to a listener. The adapter keeps a single selected index. A row click stores that
 * row's position, redraws the rows so only the matching row shows the tick, and then calls the
 * listener. The list is held by reference, so its contents when a row is bound decide what that
 * row shows.
 */
package com.cytevik.mpos.screens.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.IdNameItem;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

public class CampaignListAdapter extends RecyclerView.Adapter<CampaignListAdapter.CampaignViewHolder> {

    private Context context;

    private CampaignSelectionListener listener;

    private List<IdNameItem> campaigns;

    /**
     * -1 matches no row, so every tick starts hidden until the first click.
     */
    private int selectedPosition = -1;

    public CampaignListAdapter(Context context, List<IdNameItem> campaigns
            , CampaignSelectionListener campaignSelectionListener) {
        this.context = context;
        this.listener = campaignSelectionListener;
        this.campaigns = campaigns;
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    @Override
    public void onBindViewHolder(CampaignViewHolder holder, final int position) {
        holder.nameText.setText(campaigns.get(position).getName());
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift as
        // the tick moves between rows.
        if (selectedPosition == position) {
            holder.tickIcon.setVisibility(View.VISIBLE);
        } else {
            holder.tickIcon.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // Every row is redrawn, not just the clicked one, because the row that held the
                // tick before must be rebound to hide it.
                notifyDataSetChanged();
                // The listener runs only after the selection has been stored and the redraw
                // requested.
                listener.onCampaignSelected(campaigns.get(position).getId());
            }
        });
    }

    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.campaign_list_item, parent, false);

        return new CampaignViewHolder(view);
    }

    public class CampaignViewHolder extends RecyclerView.ViewHolder {

        CustomTextView nameText;

        ImageView tickIcon;

        public CampaignViewHolder(View itemView) {
            super(itemView);
            nameText = (CustomTextView) itemView.findViewById(R.id.cv_campaign_name);
            tickIcon = (ImageView) itemView.findViewById(R.id.iv_campaign_tick);
        }
    }

    /**
     * Receives the id from getId of the clicked campaign.
     */
    public interface CampaignSelectionListener {
        void onCampaignSelected(String campaignId);
    }
}
