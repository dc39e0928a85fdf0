/*
 * Shows consumable products as editable RecyclerView rows and keeps the list's models in step with
 * what the user types. onBindViewHolder draws each row from the shared list and uses the three
 * permission helpers to decide whether its quantity can be edited and whether the row can be
 * swiped open. Those helpers combine a per-item check flag and two construction-time flags with
 * RoleManager results. Each holder's TextWatcher writes parsed quantities back into the same list
 * entry, and its delete button reports the item to ActionsListener before removing it from the
 * list. The list passed in is used and changed in place, so the caller sees quantity changes and
 * removals.
 */
package com.cytevik.mpos.screens.consumables;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.RoleManager;

import java.util.List;

public class AddConsumablesAdapter extends
        RecyclerView.Adapter<AddConsumablesAdapter.AddConsumablesViewHolder> {

    /**
     * Shared with the caller by reference; deletes remove entries from this same list.
     */
    private List<DisplayModelProduct> displayModelProductList;
    private Context context;
    private ActionsListener listener;
    /**
     * Fixed at construction; when false, rows consumed by default can't be edited once the item's
     * check is on.
     */
    private boolean overrideDefaultProductConsumption;
    /**
     * Fixed at construction; when true, editing and swiping also need the post-invoice permission.
     */
    private boolean isClosedAppointment;

    public AddConsumablesAdapter(Context context,
                                 List<DisplayModelProduct> displayModelProductList,
                                 boolean overrideDefaultConsumption,
                                 boolean isClosedAppointment,
                                 ActionsListener listener) {
        this.context = context;
        this.displayModelProductList = displayModelProductList;
        this.overrideDefaultProductConsumption = overrideDefaultConsumption;
        this.listener = listener;
        this.isClosedAppointment = isClosedAppointment;
    }

    /**
     * Only swaps the reference and sends no change notification.
     */
    public void setDisplayModelProductList(List<DisplayModelProduct> displayModelProductList) {
        this.displayModelProductList = displayModelProductList;
    }

    @NonNull
    @Override
    public AddConsumablesViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                       int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consumables_list_item, parent, false);
        return new AddConsumablesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddConsumablesViewHolder holder, int position) {

        DisplayModelProduct displayModelProduct = displayModelProductList.get(position);

        // Setting this text fires the holder's TextWatcher, which parses the text back into the
        // same model.
        holder.editableQuantity.setText(displayModelProduct.getUnitsUsed().toString());
        holder.quantityType.setText(displayModelProduct.getVolumeType());

        // The label is the name followed by the units and volume type in parentheses: name "Wax"
        // with type "ml" becomes "Wax(<units>ml)", and "*Wax(<units>ml)" when consumed by default.
        StringBuilder productName = new StringBuilder(displayModelProduct.getProductName());
        productName.append("(");
        productName.append(displayModelProduct.getProductUnits());
        productName.append(displayModelProduct.getVolumeType());
        productName.append(")");

        if (displayModelProduct.getProductConsumedByDefault()) {

            productName.insert(0, "*");

            if (listener != null) {
                // This adapter only ever passes true, once for each default-consumed row it binds.
                listener.setAsteriskViewVisibility(true);
            }

            holder.consumableName.setText(productName);
            holder.consumableName.setTextColor(context.getResources().getColor(R.color.ash_grey));
            // Default-consumed rows never swipe, whatever the role permissions.
            holder.swipeLayout.setSwipeEnabled(false);

            holder.editableQuantity.setEnabled(canEditDefaultConsumedProduct(displayModelProduct.isAllowedEditableCheck()));
        } else {
            holder.consumableName.setText(productName);
            holder.consumableName.setTextColor(context.getResources().getColor(R.color.addon_text_color));
            holder.editableQuantity.setEnabled(canEditNonDefaultConsumables(displayModelProduct.isAllowedEditableCheck()));
            // Swiping depends only on role permissions and ignores the item's check flag.
            holder.swipeLayout.setSwipeEnabled(canDeleteConsumables());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return displayModelProductList != null ? displayModelProductList.size() : 0;
    }

    public interface ActionsListener {
        void onItemDeleted(DisplayModelProduct displayModelProduct);

        void setAsteriskViewVisibility(boolean visibility);
    }

    /**
     * Returns true outright when the item's check is off. Otherwise an open appointment needs
     * canEdit, and a closed one needs both canEdit and canEditPostInvoice. For example, a closed
     * appointment with canEdit true and canEditPostInvoice false gives false.
     */
    private boolean canEditNonDefaultConsumables(boolean isCheckEnabled) {

        if (!isCheckEnabled) {
            return true;
        }

        boolean canEditPostInvoice = RoleManager.BillOfMaterialsUtil.canEditPostInvoice();
        boolean canEdit = RoleManager.BillOfMaterialsUtil.canEdit();

        if (isClosedAppointment) {
            return canEditPostInvoice && canEdit;
        } else {
            return canEdit;
        }
    }

    /**
     * Same rule as canEditNonDefaultConsumables, except that with the check on, a false
     * overrideDefaultProductConsumption blocks editing before any role is looked at. With the
     * check off it still returns true.
     */
    private boolean canEditDefaultConsumedProduct(boolean isCheckEnabled) {

        if (!isCheckEnabled) {
            return true;
        }

        boolean canEditPostInvoice = RoleManager.BillOfMaterialsUtil.canEditPostInvoice();
        boolean canEdit = RoleManager.BillOfMaterialsUtil.canEdit();

        if (!overrideDefaultProductConsumption) {
            // will not allow to edit
            return false;
        }

        if (isClosedAppointment) {
            return canEditPostInvoice && canEdit;
        } else {
            return canEdit;
        }
    }

    /**
     * Ignores the per-item check: an open appointment needs canDelete, and a closed one also needs
     * canEditPostInvoice.
     */
    private boolean canDeleteConsumables() {

        boolean canEditPostInvoice = RoleManager.BillOfMaterialsUtil.canEditPostInvoice();
        boolean canDelete = RoleManager.BillOfMaterialsUtil.canDelete();

        if (isClosedAppointment) {
            return canEditPostInvoice && canDelete;
        } else {
            return canDelete;
        }
    }

    /**
     * Views are looked up once per inflated row. The watcher and click listener attached here stay
     * with the holder when it is recycled, so they read the position at event time.
     */
    public class AddConsumablesViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public CustomTextView consumableName;
        public CustomEditText editableQuantity;
        public CustomTextView quantityType;
        public SwipeLayout swipeLayout;
        public ImageView deleteItem;

        public AddConsumablesViewHolder(@NonNull View itemView) {
            super(itemView);

            consumableName = itemView.findViewById(R.id.consumable_name);
            editableQuantity = itemView.findViewById(R.id.quantity);
            quantityType = itemView.findViewById(R.id.quantity_type);
            swipeLayout = itemView.findViewById(R.id.swipe_modification_layout);
            deleteItem = itemView.findViewById(R.id.delete_view);
            deleteItem.setOnClickListener(this);

            editableQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence quantity, int start, int before,
                                          int count) {

                    // Empty text is skipped, so clearing the field leaves the previous quantity in
                    // the model.
                    if (quantity != null && quantity.length() > 0) {
                        // The position is read when the text changes, so the value goes to the
                        // item the holder shows at that moment.
                        final DisplayModelProduct displayModelProduct =
                                displayModelProductList.get(getAdapterPosition());
                        try {
                            displayModelProduct.setUnitsUsed(Float.valueOf(quantity.toString()));
                        } catch (NumberFormatException e) {
                            // Incomplete input such as "." or "-" keeps the last stored quantity.
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        @Override
        public void onClick(View view) {
            // Returns early when the holder is no longer tied to an item.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // Without a listener nothing is removed. The item is reported before removal because
            // afterwards the same index refers to the next entry; notifyItemRemoved then shifts
            // the rows below up by one.
            if (listener != null) {
                listener.onItemDeleted(displayModelProductList.get(adapterPosition));
                displayModelProductList.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
            }

        }
    }
}
