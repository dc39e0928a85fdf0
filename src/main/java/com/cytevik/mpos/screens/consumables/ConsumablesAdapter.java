/*
 * Shows one section of consumable products in a sectioned RecyclerView, where each row has an
 * editable quantity and a swipe-to-reveal delete control. The adapter works directly on the list
 * it was given: quantity edits write back into the ConsumableProduct objects, and a delete removes
 * the entry from that same list after notifying the listener. Whether a row can be swiped, and
 * whether its quantity can be edited, depends on the editable flag and on the BOM permission
 * checks in RoleManager.
 */
package com.cytevik.mpos.screens.consumables;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.RoleManager;

import java.util.List;

import consumables.ConsumableProduct;
import resources2.Localizer;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

public class ConsumablesAdapter extends Section {

    /**
     * This is the caller's own list, so removals made here change it for the caller as well.
     */
    private List<ConsumableProduct> items;

    private Context context;

    private boolean editable;

    public interface OnItemRemovedListener {

        void onItemRemoved(ConsumableProduct selectedConsumable, int position);
    }

    private OnItemRemovedListener listener;

    public ConsumablesAdapter(final Context context, final List<ConsumableProduct> consumableProducts, final boolean editable, final OnItemRemovedListener listener) {
        super(SectionParameters.builder().itemResourceId(R.layout.consumables_list_item)
                .build());
        this.context = context;
        this.items = consumableProducts;
        this.listener = listener;
        this.editable = editable;
    }

    /**
     * When editable is set, both the bom4 and bom2 permissions are required; otherwise bom2 alone
     * decides. For example, editable with bom4 off and bom2 on gives false.
     */
    private boolean canSwipe() {
        final boolean bom4Enabled = RoleManager.BomPermissions.isBom4Enabled();
        final boolean bom2Enabled = RoleManager.BomPermissions.isBom2Enabled();
        if (editable) {
            return bom4Enabled && bom2Enabled;
        } else {
            return bom2Enabled;
        }

    }

    /**
     * Only preselected products are restricted: in editable mode they need bom4 and bom1,
     * otherwise bom1 alone; the quantity of any other product is always editable.
     */
    private boolean isQuantityEnabled(final boolean preselected) {

        if (preselected) {
            final boolean bom4Enabled = RoleManager.BomPermissions.isBom4Enabled();
            final boolean bom1Enabled = RoleManager.BomPermissions.isBom1Enabled();
            if (editable) {
                return bom4Enabled && bom1Enabled;

            } else {
                return bom1Enabled;
            }
        } else {
            return true;
        }

    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int i) {
        final ConsumableViewHolder consumableViewHolder = (ConsumableViewHolder) holder;
        final ConsumableProduct product = items.get(i);
        // The holder is kept out of the reuse pool, so the TextWatcher and click handler added
        // below, which capture this product and index, are not carried over to a holder reused for
        // another row.
        consumableViewHolder.setIsRecyclable(false);
        // A product whose isEnabled() is true is shown as the centered no-products message, with
        // no quantity field and no swipe, instead of a product row.
        if (product.isEnabled()) {
            consumableViewHolder.nameView.setText(Localizer.getInstance().getString(R.string.no_products_added));
            consumableViewHolder.nameView.setGravity(Gravity.CENTER);
            consumableViewHolder.swipeLayout.setSwipeEnabled(false);
            consumableViewHolder.quantityLayout.setVisibility(View.GONE);
        } else {
            consumableViewHolder.quantityLayout.setVisibility(View.VISIBLE);
            consumableViewHolder.quantityEdit.setText(product.getQuantityUsed()
                    .toString());
            consumableViewHolder.quantityTypeView.setText(product.getVolumeTypeAbbreviation());
            consumableViewHolder.quantityEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text leaves the last stored quantity in place, and text that Float
                    // cannot parse, such as a lone ".", is swallowed by the catch, so the product
                    // keeps its previous value.
                    if (s != null && s.length() > 0) {
                        try {
                            product.setQuantityUsed(Float.valueOf(s.toString()));
                        } catch (final Exception e) {
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The label is the name followed by the units and volume abbreviation in parentheses;
            // for example, Shampoo with units printing as 50 and abbreviation ml gives
            // Shampoo(50ml).
            final StringBuilder name = new StringBuilder(product.getProductName()).append("(")
                    .append(product.getProductUnits())
                    .append(product.getVolumeTypeAbbreviation())
                    .append(")");

            consumableViewHolder.nameView.setText(name);
            consumableViewHolder.nameView.setTextColor(context.getResources()
                    .getColor(R.color.addon_text_color));
            consumableViewHolder.quantityEdit.setEnabled(isQuantityEnabled(product.isPreselected()));
            consumableViewHolder.swipeLayout.setSwipeEnabled(canSwipe());
            consumableViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // i is the index captured at bind time, and the size check skips a stale one;
                    // for example, i = 2 is ignored once the list has shrunk to two items. The
                    // listener runs before the removal, so it still finds the product at position
                    // i, and the adapter itself sends no change notification.
                    if (listener != null && i < items.size()) {
                        listener.onItemRemoved(product, i);
                        items.remove(i);
                    }
                }
            });
        }

    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as an empty section.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(final View view) {
        return new ConsumableViewHolder(view);
    }

    private class ConsumableViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView nameView;

        private CustomEditText quantityEdit;

        private CustomTextView quantityTypeView;

        public SwipeLayout swipeLayout;

        private ImageView deleteView;

        private LinearLayout quantityLayout;

        ConsumableViewHolder(final View view) {
            super(view);
            nameView = (CustomTextView) view.findViewById(R.id.consumable_name);
            quantityEdit = (CustomEditText) view.findViewById(R.id.quantity);
            quantityTypeView = (CustomTextView) view.findViewById(R.id.quantity_type);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_modification_layout);
            deleteView = (ImageView) view.findViewById(R.id.delete_view);
            quantityLayout = (LinearLayout) view.findViewById(R.id.quantity_layout);
        }
    }
}
