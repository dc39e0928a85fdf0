/*
 * Renders the automatically tracked products as one section of a sectioned RecyclerView, with a
 * header row and one row per product. The section creates the header holder and the item holders
 * from its two layouts. onBindItemViewHolder fills each row, wires a fresh quantity watcher to
 * that row's product and sets whether the quantity can be edited. Typed quantities are written
 * into the shared DisplayModelProduct objects, so the list owner sees them. Rows here never swipe
 * and are always drawn in grey.
 */
package com.cytevik.mpos.screens.consumables;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.RoleManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class AutoTrackedProductsSection extends StatelessSection {

    /**
     * Held by reference; updateDataSet swaps it without notifying the adapter.
     */
    private List<DisplayModelProduct> displayModelProductList;
    private Context context;
    /**
     * When false, quantities can't be edited once the item's check is on.
     */
    private boolean overrideDefaultProductConsumption;
    /**
     * When true, editing also needs the post-invoice permission.
     */
    private boolean isClosedAppointment;

    public AutoTrackedProductsSection(Context context,
                                      List<DisplayModelProduct> displayModelProductList,
                                      boolean overrideDefaultProductConsumption,
                                      boolean isClosedAppointment) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.consumables_section_header)
                .itemResourceId(R.layout.consumables_list_item)
                .build());
        this.context = context;
        this.displayModelProductList = displayModelProductList;
        this.overrideDefaultProductConsumption = overrideDefaultProductConsumption;
        this.isClosedAppointment = isClosedAppointment;
    }

    public void updateDataSet(List<DisplayModelProduct> displayModelProductList) {
        this.displayModelProductList = displayModelProductList;
    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as an empty section.
        return displayModelProductList != null ? displayModelProductList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // The header title is upper-cased with the device's default locale.
        headerViewHolder.headerName.setText(context.getResources()
                .getString(R.string.automatically_tracked_products).toUpperCase());
        headerViewHolder.headerDescription.setText(context.getResources()
                .getString(R.string.asterisk_description));
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        final DisplayModelProduct displayModelProduct = displayModelProductList.get(position);

        // The old watcher must come off before setText; otherwise a recycled holder would write
        // this row's quantity into the product it showed before.
        if (itemViewHolder.quantityWatcher != null) {
            itemViewHolder.editableQuantity.removeTextChangedListener(itemViewHolder.quantityWatcher);
        }
        itemViewHolder.editableQuantity.setText(displayModelProduct.getUnitsUsed().toString());
        itemViewHolder.quantityType.setText(displayModelProduct.getVolumeType());

        // Each bind makes a new watcher that captures this row's product, so edits reach the right
        // model without looking up a position.
        itemViewHolder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence quantity, int start, int before,
                                      int count) {

                // Empty text is ignored, so clearing the field keeps the last stored quantity.
                if (quantity != null && quantity.length() > 0) {
                    try {
                        displayModelProduct.setUnitsUsed(Float.valueOf(quantity.toString()));
                    } catch (NumberFormatException e) {
                        // partial input such as "." or "-" keeps the stored value
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        // Attached after setText, so the initial value does not pass through the watcher.
        itemViewHolder.editableQuantity.addTextChangedListener(itemViewHolder.quantityWatcher);

        // The label is the name, then the units and volume type in parentheses: "Wax" with type
        // "ml" gives "Wax(<units>ml)". No asterisk is added here.
        StringBuilder productName = new StringBuilder(displayModelProduct.getProductName());
        productName.append("(");
        productName.append(displayModelProduct.getProductUnits());
        productName.append(displayModelProduct.getVolumeType());
        productName.append(")");

        itemViewHolder.consumableName.setText(productName);
        itemViewHolder.consumableName.setTextColor(context.getResources()
                .getColor(R.color.ash_grey));
        //disable swipe
        itemViewHolder.swipeLayout.setSwipeEnabled(false);

        itemViewHolder.editableQuantity
                .setEnabled(canEditDefaultConsumedProduct(displayModelProduct.isAllowedEditableCheck()));
    }

    /**
     * With the item's check off, editing is allowed whatever the role. With it on, a false
     * override flag blocks editing. Otherwise an open appointment needs canEdit and a closed one
     * needs both canEdit and canEditPostInvoice, so a closed appointment with only canEdit gives
     * false.
     */
    private boolean canEditDefaultConsumedProduct(boolean isCheckEnabled) {

        if (!isCheckEnabled) {
            return true;
        }

        boolean canEditPostInvoice = RoleManager.BillOfMaterialsUtil.canEditPostInvoice();
        boolean canEdit = RoleManager.BillOfMaterialsUtil.canEdit();

        if (overrideDefaultProductConsumption) {

            if (isClosedAppointment) {
                return canEditPostInvoice && canEdit;
            } else {
                return canEdit;
            }
        } else {
            // will not allow to edit
            return false;
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView headerName;
        private CustomTextView headerDescription;

        HeaderViewHolder(View view) {
            super(view);
            headerName = view.findViewById(R.id.tv_header);
            headerDescription = view.findViewById(R.id.tv_header_description);
        }
    }

    /**
     * quantityWatcher holds the watcher attached to editableQuantity, so the next bind can detach
     * it.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView consumableName;
        private CustomEditText editableQuantity;
        private CustomTextView quantityType;
        public SwipeLayout swipeLayout;
        private ImageView deleteItem;
        private TextWatcher quantityWatcher;

        ItemViewHolder(View view) {
            super(view);
            consumableName = itemView.findViewById(R.id.consumable_name);
            editableQuantity = itemView.findViewById(R.id.quantity);
            quantityType = itemView.findViewById(R.id.quantity_type);
            swipeLayout = itemView.findViewById(R.id.swipe_modification_layout);
            deleteItem = itemView.findViewById(R.id.delete_view);
        }
    }
}
