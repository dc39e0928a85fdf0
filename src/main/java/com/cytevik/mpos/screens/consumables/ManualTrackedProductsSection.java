/*
 * Section of a sectioned RecyclerView adapter that lists consumable products, one row per item,
 * each with an editable quantity and swipe-to-delete. The list passed in is kept by reference, so
 * quantity edits are written into its items. On delete, the ActionsListener is told first, and
 * then the item is removed from that same list. Whether a row can be edited or swiped comes from
 * RoleManager permissions. For a closed appointment the post-invoice permission is needed as well.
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

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class ManualTrackedProductsSection extends StatelessSection {

    private Context context;
    /**
     * Kept by reference, not copied, so the removals done here change the owner's list too.
     */
    private List<DisplayModelProduct> displayModelProductList;
    /**
     * When true, both editing and deleting also require the post-invoice permission.
     */
    private boolean isClosedAppointment;
    private ActionsListener listener;


    public ManualTrackedProductsSection(Context context, List<DisplayModelProduct> displayModelProductList, boolean isClosedAppointment, ActionsListener listener) {
        // Each content row is inflated from consumables_list_item.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.consumables_list_item)
                .build());
        this.context = context;
        this.displayModelProductList = displayModelProductList;
        this.listener = listener;
        this.isClosedAppointment = isClosedAppointment;

    }


    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as a section with no rows.
        return displayModelProductList != null ? displayModelProductList.size() : 0;

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        final DisplayModelProduct displayModelProduct = displayModelProductList.get(position);
        // A placeholder row shows only the centred message, with no quantity field and no swipe.
        if (displayModelProduct.isNoDataProduct()) {
            itemHolder.consumableName.setText("No products added");
            itemHolder.consumableName.setGravity(Gravity.CENTER);
            itemHolder.swipeLayout.setSwipeEnabled(false);
            itemHolder.quantityLayout.setVisibility(View.GONE);
        } else {
            // Row views are recycled, so the quantity area hidden by an earlier placeholder bind
            // must be shown again here.
            itemHolder.quantityLayout.setVisibility(View.VISIBLE);
            // Detach the previous watcher before setText. Otherwise loading the stored quantity
            // fires it, and a recycled view would keep writing into the product it showed before.
            if (itemHolder.quantityWatcher != null) {
                itemHolder.editableQuantity.removeTextChangedListener(itemHolder.quantityWatcher);
            }
            // The Float is shown as Java prints it, so a quantity of 2 appears as "2.0".
            itemHolder.editableQuantity.setText(displayModelProduct.getUnitsUsed().toString());
            itemHolder.quantityType.setText(displayModelProduct.getVolumeType());


            // Every non-empty, parseable edit is written straight into the model, so the list
            // always holds the current quantities. Clearing the field or an incomplete number
            // keeps the last value.
            itemHolder.quantityWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Examples: typing "1." parses to 1.0 and is stored; a lone "." or "-" throws
                    // and is skipped.
                    if (s != null && s.length() > 0) {
                        try {
                            displayModelProduct.setUnitsUsed(Float.valueOf(s.toString()));
                        } catch (NumberFormatException e) {
                            // Incomplete number; keep the last value.
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            itemHolder.editableQuantity.addTextChangedListener(itemHolder.quantityWatcher);

            // The label is the name followed by units and volume type in parentheses, with no
            // space. For example, name "Shampoo", units 50 and type "ml" give "Shampoo(50.0ml)".
            StringBuilder stringBuilder = new StringBuilder(displayModelProduct.getProductName());
            stringBuilder.append("(").append(displayModelProduct.getProductUnits())
                    .append(displayModelProduct.getVolumeType()).append(")");
            itemHolder.consumableName.setText(stringBuilder);
            itemHolder.consumableName.setTextColor(context.getResources().getColor(R.color.addon_text_color));

            // Rows whose allowEditableCheck is false stay editable whatever the user's role.
            itemHolder.editableQuantity.setEnabled(canEditNonDefaultConsumables(displayModelProduct.isAllowedEditableCheck()));
            itemHolder.swipeLayout.setSwipeEnabled(canDeleteConsumables());
            itemHolder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound. The guard skips the
                    // click if that index is no longer inside the list. The listener gets the item
                    // and index while the item is still in the list.
                    if (listener != null && position < displayModelProductList.size()) {
                        listener.onItemDeleted(displayModelProduct, position);
                        displayModelProductList.remove(position);
                    }
                }
            });
        }
    }

    /**
     * Deleting needs canDelete. A closed appointment also needs canEditPostInvoice. Example:
     * closed appointment, delete right held, no post-invoice right: returns false, so swipe is
     * disabled.
     */
    private boolean canDeleteConsumables() {

        boolean canEditPostInvoice = RoleManager.BillOfMaterialsUtil.canEditPostInvoice();

        boolean canDelete = RoleManager.BillOfMaterialsUtil.canDelete();

        if (isClosedAppointment)
            return canEditPostInvoice && canDelete;
        else
            return canDelete;
    }


    /**
     * Same rule as deleting, but using canEdit. It applies only when the row asks for the check;
     * otherwise the result is true.
     */
    private boolean canEditNonDefaultConsumables(boolean allowedEditableCheck) {
        if (allowedEditableCheck) {

            boolean canEditPostInvoice = RoleManager.BillOfMaterialsUtil.canEditPostInvoice();

            boolean canEdit = RoleManager.BillOfMaterialsUtil.canEdit();

            if (isClosedAppointment)
                return canEditPostInvoice && canEdit;
            else
                return canEdit;
        } else {
            return true;
        }
    }


    /**
     * Implemented by the owner to react to a swipe delete. It is called before the item is removed
     * from the list.
     */
    public interface ActionsListener {
        void onItemDeleted(DisplayModelProduct displayModelProduct, int position);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView consumableName;
        private CustomEditText editableQuantity;
        private CustomTextView quantityType;
        private ImageView deleteItem;
        public SwipeLayout swipeLayout;
        private LinearLayout quantityLayout;
        /**
         * The watcher currently attached to editableQuantity, kept so the next bind can detach it.
         */
        private TextWatcher quantityWatcher;


        ItemViewHolder(View itemView) {
            super(itemView);

            consumableName = (CustomTextView) itemView.findViewById(R.id.consumable_name);
            editableQuantity = (CustomEditText) itemView.findViewById(R.id.quantity);
            quantityType = (CustomTextView) itemView.findViewById(R.id.quantity_type);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_modification_layout);
            deleteItem = (ImageView) itemView.findViewById(R.id.delete_view);
            quantityLayout = (LinearLayout) itemView.findViewById(R.id.quantity_layout);
        }
    }


}
