/*
 * Adapter listing invoice add-ons, each row showing name, sales price and a number picker. It
 * keeps its own list, filled by addAddon or addAddons and emptied by clear or removeAddon, each
 * step sending the matching insert or remove notification. Picker clicks that change the count
 * write it back as the item's quantity and pass the whole list to the AddonSelectionListener.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

public class AddonAdaptersCustom extends RecyclerView.Adapter<AddonAdaptersCustom.AddonViewHolder> {
    private List<InvoiceItem> addons = new ArrayList<>();
    private Context context;
    private String accessToken;
    private InvoiceServiceItem services = new InvoiceServiceItem();
    private SharedPreferences prefs;
    private AddonSelectionListener listener;
    private boolean enabled = true;

    public AddonAdaptersCustom(InvoiceServiceItem services) {
        this.services = services;
    }

    public void addAddon(InvoiceItem addon) {
        addons.add(addon);
        // Notifies only the new last position, so rows already shown are not rebound.
        notifyItemInserted(addons.size() - 1);
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }

    public void addAddons(List<InvoiceItem> addons) {
        // Items are copied one by one into this adapter's own list; later changes to the caller's
        // list are not seen.
        for (InvoiceItem addon : addons) {
            addAddon(addon);
        }
    }

    public void clear() {
        // Each pass removes the head row: indexOf returns 0 for it even when equal items repeat,
        // so the loop ends once the list is empty.
        while (getItemCount() > 0) {
            removeAddon(getAddon(0));
        }
    }

    public InvoiceItem getAddon(int position) {
        return addons.get(position);
    }

    @Override
    public void onBindViewHolder(final AddonViewHolder holder, final int position) {
        holder.tvAddOnName.setText(addons.get(position).getName());
        // Concatenation prints the raw double, e.g. 12.5 shows as 12.5 with no currency
        // formatting.
        holder.tvAddOnPrice.setText("" + addons.get(position).getPrice().getSales());
        holder.ivAddOnAction.setMaxLimit(1);
        holder.ivAddOnAction.setTextCount(addons.get(position).getQuantity());
        // Listeners are replaced on every bind, so a recycled holder acts only for its latest row;
        // setListener must have been called before any click, as listener is used unchecked.
        holder.ivAddOnAction.getDecreamentBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.error("button : onClick: positive");
                // Quantity and the callback change only when decrement reports that the count
                // moved.
                if (holder.ivAddOnAction.decrement()) {
                    addons.get(position).setQuantity(holder.ivAddOnAction.getCount());
                    listener.onAddonsChanged(addons);
                }
            }
        });

        holder.ivAddOnAction.getIncreamentBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.error("button : onClick: positive");
                if (holder.ivAddOnAction.increment()) {
                    addons.get(position).setQuantity(holder.ivAddOnAction.getCount());
                    listener.onAddonsChanged(addons);
                }
            }
        });

    }

    @Override
    public AddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_add_on, parent, false);
        AddonViewHolder viewHolder = new AddonViewHolder(itemView);

        context = parent.getContext();
        prefs = PreferenceUtil.getPreferences();
        accessToken = SecurePreferences.getInstance().getString("access_token");


        return viewHolder;
    }

    public void removeAddon(InvoiceItem addon) {
        // Lookup uses equals; an item not in the list leaves it and the view untouched.
        int position = addons.indexOf(addon);
        if (position > -1) {
            addons.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setListener(AddonSelectionListener listener) {
        this.listener = listener;
    }

    public interface AddonSelectionListener {
        /**
         * Receives this adapter's own backing list, not a copy.
         */
        void onAddonsChanged(List<InvoiceItem> addons);
    }

    public class AddonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_on_name)
        CustomTextView tvAddOnName;

        @BindView(R.id.tv_add_on_price)
        CustomTextView tvAddOnPrice;

        @BindView(R.id.iv_add_on_action)
        CustomNumberPicker ivAddOnAction;

        public AddonViewHolder(View view) {
            super(view);
            // Fills the three annotated fields through the binding class named after this holder.
            ButterKnife.bind(this, view);
        }


    }

}
