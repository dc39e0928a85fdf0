/*
 * Binds one section of a sectioned RecyclerView where each row shows an add-on's name, price and a
 * number picker, and keeps the picker in step with the add-on services already attached to the
 * shared AppointmentService. Each bind resets the add-on's quantity to 0. It then counts the
 * matching entries in the service's add-on list and reports that count through
 * AddOnsUpdateListener. The increment button reports the new count and asks AddonsActionListener
 * to add the add-on. The decrement button first removes one matching entry from the service's list
 * and then asks for the removal.
 */
package com.cytevik.mpos.screens;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.screens.appointmentdetail.AddonsActionListener;
import com.cytevik.mpos.ui.custom.CustomNumberPicker;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class AddOnWithoutDurationSection extends StatelessSection {

    private String headerTitle;
    private List<AddOn> itemList;
    private List<AddOn> selectedAddOnList;
    /**
     * Read on every bind and changed in place by decrement clicks, so whoever passed it in sees
     * the removals.
     */
    private AppointmentService appointmentService;
    private AddOnsUpdateListener addOnsUpdateListener;

    public List<AddOn> getSelectedAddOnList() {
        return selectedAddOnList;
    }

    public AddOnWithoutDurationSection(String headerTitle, List<AddOn> itemList, AppointmentService appointmentService, AddonsActionListener listener, AddOnsUpdateListener addOnsUpdateListener) {
        // The library inflates these two layouts and hands the views to getHeaderViewHolder and
        // getItemViewHolder, and the holders below look up ids inside them.
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_addon_header)
                .itemResourceId(R.layout.list_item_add_on)
                .build());

        this.headerTitle = headerTitle;
        this.itemList = itemList;
        selectedAddOnList = new ArrayList<>();
        this.appointmentService = appointmentService;
        this.listener = listener;
        this.addOnsUpdateListener = addOnsUpdateListener;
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

    /**
     * Set in the constructor and used by both click handlers of every row.
     */
    private AddonsActionListener listener;

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.addOnName.setText(itemList.get(position).getName());
        final AddOn addOn = itemList.get(position);
        itemViewHolder.addOnPrice.setText(Utilities.getPriceStringWithCurrencySymbol(addOn.getPrice().getSales(), 2, addOn.getPrice().getCurrencyId()));
        // Reset to 0 on each bind, so only the matching entries counted at the end of this method
        // raise the count. A decrement that finds no entry also falls back to this value.
        addOn.setQuantity(0);
        itemViewHolder.addOnAction.setTextCount(addOn.getQuantity());
        // The picker is bumped before anything else, so getCount already holds the new value when
        // it is reported. Nothing here adds an entry to the service's list, so a later bind counts
        // only what is actually there.
        itemViewHolder.addOnAction.getIncreamentBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemViewHolder.addOnAction.increment();
                addOnsUpdateListener.updateAddOn(addOn, itemViewHolder.addOnAction.getCount());
                listener.onAddAddon(addOn, appointmentService);
            }
        });

        itemViewHolder.addOnAction.getDecreamentBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemViewHolder.addOnAction.decrement();
                // A blank service stands for no match, which the check after the loop detects by
                // its null service or empty id.
                AppointmentService ss = new AppointmentService();
                if (appointmentService.getAddOnServices() != null) {
                    // Only the first matching entry is removed, and the break right after remove
                    // keeps the index from running past the shortened list. With two matching
                    // entries, one click leaves one.
                    for (int j = 0; appointmentService.getAddOnServices() != null && j < appointmentService.getAddOnServices().size(); j++) {
                        if (addOn.getId().equals(appointmentService.getAddOnServices().get(j).getService().getId())) {
                            ss = appointmentService.getAddOnServices().get(j);
                            appointmentService.getAddOnServices().remove(j);
                            break;
                        }
                    }
                }
                // No matching entry: the picker, already decremented, is set back to the add-on's
                // quantity, and no remove request is raised.
                if (ss.getService() == null || Utilities.isEmptyOrNull(ss.getService().getId())) {
                    itemViewHolder.addOnAction.setTextCount(addOn.getQuantity());
                } else {

                    // Passes the parent appointment id, the removed entry's own appointment id and
                    // the entry itself, then reports the decremented count.
                    listener.onRemoveAddon(addOn, appointmentService.getAppointmentId(), ss.getAppointmentId(), ss);
                    addOnsUpdateListener.updateAddOn(addOn, itemViewHolder.addOnAction.getCount());
                }
            }
        });

        // Every match adds one to the count, so the count shown is the number of matching
        // entries. For example, two matches show 2 and the last updateAddOn call passes 2.
        int attachedCount = 0;
        // With no matching entry neither call runs, so the picker keeps the 0 set above and the
        // update listener hears nothing for this add-on.
        if (appointmentService.getAddOnServices() != null && appointmentService.getAddOnServices().size() > 0) {
            for (int i = 0; i < appointmentService.getAddOnServices().size(); i++) {
                if (addOn.getId().equals(appointmentService.getAddOnServices().get(i).getService().getId())) {
                    attachedCount++;
                    itemViewHolder.addOnAction.setTextCount(attachedCount);
                    addOnsUpdateListener.updateAddOn(addOn, attachedCount);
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
        public CustomTextView addOnPrice;
        public CustomNumberPicker addOnAction;

        ItemViewHolder(View view) {
            super(view);
            addOnName = (CustomTextView) view.findViewById(R.id.tv_add_on_name);
            addOnPrice = (CustomTextView) view.findViewById(R.id.tv_add_on_price);
            addOnAction = (CustomNumberPicker) view.findViewById(R.id.iv_add_on_action);
        }
    }

    /**
     * Receives an add-on with the picker count after each click, and the running count of attached
     * entries during binding.
     */
    public interface AddOnsUpdateListener {
        void updateAddOn(AddOn addOn, int quantity);
    }


}
