/*
 * Binds a read-only section of a sectioned RecyclerView where each row shows an add-on's name and
 * whether the given AppointmentService already holds an add-on service with the same id. Unlike
 * the section with number pickers, binding here reads the service's add-on list but never changes
 * it or the add-ons.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.ui.custom.CustomTextView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class AddOnWithDurationSection extends StatelessSection {

    private String headerTitle;
    private List<AddOn> itemList;
    private AppointmentService appointmentService;

    /**
     * Uses the same header layout as the picker section but its own item layout, whose ids the
     * item holder looks up.
     */
    public AddOnWithDurationSection(String headerTitle, List<AddOn> itemList, AppointmentService appointmentService) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_addon_header)
                .itemResourceId(R.layout.section_addon_with_duration_item)
                .build());

        this.headerTitle = headerTitle;
        this.itemList = itemList;
        this.appointmentService = appointmentService;
    }

    @Override
    public int getContentItemsTotal() {
        // A null list gives an empty section instead of throwing.
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.headerName.setText(headerTitle);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.addOnName.setText(itemList.get(position).getName());
        final AddOn addOn = itemList.get(position);
        // Set before the search because holders are reused. Without it, a row recycled from a
        // booked add-on would keep showing Booked.
        itemViewHolder.addOnStatus.setText("Not Booked");
        // The loop does not stop at a match, and one match or several give the same Booked label.
        // Each entry's service must be non-null, or getId throws.
        if (appointmentService.getAddOnServices() != null && appointmentService.getAddOnServices().size() > 0) {
            for (int i = 0; i < appointmentService.getAddOnServices().size(); i++) {
                if (addOn.getId().equals(appointmentService.getAddOnServices().get(i).getService().getId())) {
                    itemViewHolder.addOnStatus.setText("Booked");
                }
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView headerName;

        HeaderViewHolder(View view) {
            super(view);
            headerName = (CustomTextView) view.findViewById(R.id.header_title);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView addOnName;
        public CustomTextView addOnStatus;

        ItemViewHolder(View view) {
            super(view);
            addOnName = (CustomTextView) view.findViewById(R.id.item_addon_name);
            addOnStatus = (CustomTextView) view.findViewById(R.id.item_addon_status);
        }
    }
}
