/*
 * Shows the products of an inventory audit as swipeable rows, each with editable storage quantity,
 * floor quantity and notes, and writes every edit straight back into the list it was given.
 * onBindViewHolder fills a row from a ProductsForInventoryAudit. Each ViewHolder attaches its text
 * watchers once, when it is created. On every change a watcher reads the row's current adapter
 * position and updates the first list entry with the same product id. auditType chooses
 * whole-number floor quantities (0) or decimal ones (any other value), both for the keyboard and
 * for how the value is shown. Deleting removes the item from the list, hands it to ActionsListener
 * and then notifies the RecyclerView.
 */
package com.cytevik.mpos.screens.audit;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.audit.ProductsForInventoryAudit;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.util.StringUtils;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class AuditProductsAdapter extends RecyclerView.Adapter<AuditProductsAdapter.ViewHolder> {

    /**
     * The constructor and setAuditProductsList replace this with the caller's own list object, so
     * watcher edits and deletions change that same list; getItemCount reports 0 when it is null.
     */
    private List<ProductsForInventoryAudit> auditProductsList = new ArrayList<>();
    private Context context;

    private ActionsListener listener;
    /**
     * 0 makes floor quantities whole numbers; any other value allows decimals. It is read both
     * when binding and when a ViewHolder is created.
     */
    private int auditType;

    public AuditProductsAdapter(List<ProductsForInventoryAudit> inventoryList, ActionsListener listener, Context context, int auditType) {
        this.auditProductsList = inventoryList;
        this.listener = listener;
        this.context = context;
        this.auditType = auditType;
    }

    /**
     * Only swaps the reference and sends no notification, so the rows redraw only after a separate
     * notify call.
     */
    public void setAuditProductsList(List<ProductsForInventoryAudit> inventoryList) {
        this.auditProductsList = inventoryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.audit_product_item_view,
                        parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductsForInventoryAudit product = auditProductsList.get(position);
        String itemName = product.getProductName();
        // Rows named "Invalid Product" in any letter case get a warning icon, a hidden category
        // and the last barcode as their code, so barcodes ["111", "222"] show "222".
        if (!StringUtils.isNullOrBlank(itemName) &&
                itemName.equalsIgnoreCase("Invalid Product")) {
            holder.productName.setText(itemName);
            holder.productCategory.setVisibility(View.GONE);
            ArrayList<String> barCodes = product.getBarCodes();
            if (barCodes != null && barCodes.size() > 0) {
                holder.productCode.setText(barCodes.get(barCodes.size() - 1));
            } else {
                holder.productCode.setText("");
            }
            holder.productName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.invalid_product_drawable, 0, 0, 0);
            holder.productName.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.invalid_drawable_padding));
        } else {
            // Visibility and the icon are reset here because ViewHolders are recycled, and a row
            // that last showed an invalid product would otherwise keep the hidden category and
            // warning icon.
            holder.productCategory.setVisibility(View.VISIBLE);
            holder.productName.setText(itemName);
            holder.productName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // For category "Beer" and subcategory "Lager" this gives "Beer (Lager)"; string
            // concatenation turns a null part into "null".
            String productCat = product.getCategory() + " (" + product.getSubCategory() + ")";
            holder.productCategory.setText(productCat);
            holder.productCode.setText(product.getProductCode());
        }
        holder.productUnits.setText(product.getVolumePerItem() + " " + product.getVolumeTypeAbbreviation());
        holder.productNotes.setText(product.getNotes());
        // A null storage quantity shows as an empty field rather than the text "null".
        String quantity = product.getStorageQuantity() == null ? "" :
                String.valueOf(product.getStorageQuantity());
        holder.storeQuantity.setText(quantity);
        // In whole-number mode the Double is truncated by intValue, so 12.7 shows "12"; otherwise
        // String.valueOf keeps the fraction, so 12.0 shows "12.0".
        if (auditType == 0) {
            quantity = product.getFloorQuantity() != null ? String.valueOf(product.getFloorQuantity().intValue()) : "";
        } else {
            quantity = product.getFloorQuantity() != null ? String.valueOf(product.getFloorQuantity()) : "";
        }
        holder.floorQuantity.setText(quantity);
        setBarCodes(holder, product);
    }

    /**
     * Joins the barcodes with single spaces, so ["A1", "B2"] becomes "A1 B2"; the header and the
     * text are hidden when the list is null or empty.
     */
    private void setBarCodes(ViewHolder holder, ProductsForInventoryAudit product) {
        ArrayList<String> barCodes = product.getBarCodes();
        if (barCodes != null && barCodes.size() > 0) {
            holder.barCodeHeader.setVisibility(View.VISIBLE);
            holder.barCodesView.setVisibility(View.VISIBLE);
            StringBuilder codes = new StringBuilder();
            for (String code : barCodes) {
                codes.append(code);
                codes.append(" ");
            }
            // drop the trailing separator
            int length = codes.length();
            // The list is non-empty in this branch, so at least one space was appended and length
            // - 1 is never negative.
            codes.replace(length - 1, length, "");
            holder.barCodesView.setText(codes);
        } else {
            holder.barCodeHeader.setVisibility(View.GONE);
            holder.barCodesView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return (auditProductsList != null) ? auditProductsList.size() : 0;
    }

    /**
     * The size is read before clearing because the list is empty afterwards; this empties the
     * caller's list itself.
     */
    public void clear() {
        int size = auditProductsList.size();
        auditProductsList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Non-static inner class, so it can reach the adapter's list, auditType, context and notify
     * methods.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView productName;
        public TextView productCategory;
        public TextView productCode;
        public TextView productUnits;
        public SwipeLayout swipeLayout;
        public CustomEditText storeQuantity;
        public CustomEditText floorQuantity;
        public CustomEditText productNotes;
        public ImageView deleteItem;
        public TextView notesHeader;
        public TextView barCodeHeader;
        public TextView barCodesView;

        public ViewHolder(View itemView) {
            super(itemView);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            productCategory = (TextView) itemView.findViewById(R.id.product_category);
            productCode = (TextView) itemView.findViewById(R.id.product_code_value);
            productUnits = (TextView) itemView.findViewById(R.id.product_units_value);
            productNotes = itemView.findViewById(R.id.product_notes_editor);
            storeQuantity = itemView.findViewById(R.id.store_quantity_value);
            floorQuantity = itemView.findViewById(R.id.floor_quantity_value);
            // Cursors start hidden; each watcher makes its field's cursor visible on the first
            // text change.
            floorQuantity.setCursorVisible(false);
            // The input type is set once per holder because auditType is fixed for the adapter's
            // lifetime.
            if (auditType == 0) {
                floorQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                floorQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
            storeQuantity.setCursorVisible(false);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe_modification_layout);
            deleteItem = (ImageView) itemView.findViewById(R.id.delete_view);
            deleteItem.setOnClickListener(this);
            notesHeader = (TextView) itemView.findViewById(R.id.notes);
            notesHeader.setOnClickListener(this);
            barCodeHeader = itemView.findViewById(R.id.bar_code_text);
            barCodesView = itemView.findViewById(R.id.bar_codes);
            // Listeners are added once per holder, not per bind, so they look up the current
            // position on each change instead of keeping a product reference.
            addFloorListener();
            addStoreListener();
            addNotesListener();
        }

        private void addFloorListener() {
            floorQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    floorQuantity.setCursorVisible(true);
                    int position = getAdapterPosition();
                    ProductsForInventoryAudit currentInventoryProduct = auditProductsList.get(position);
                    // Only the first entry whose id matches, ignoring case, is updated; the loop
                    // breaks there, so later duplicates keep their old value.
                    for (ProductsForInventoryAudit p : auditProductsList) {
                        if (p.getProductId().equalsIgnoreCase(currentInventoryProduct.getProductId())) {
                            // Clearing the field stores null, which binds back as an empty field.
                            if (TextUtils.isEmpty(s)) {
                                p.setFloorQuantity(null);
                            } else {
                                try {
                                    // When Double cannot parse the text, the stored floor quantity
                                    // keeps its previous value and an error toast is shown.
                                    p.setFloorQuantity(Double.valueOf(s.toString()));
                                } catch (NumberFormatException e) {
                                    Utilities.showErrorToast(context, "Qunatity is out of range, Please add another value");
                                }
                            }
                            break;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

        private void addStoreListener() {
            storeQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    storeQuantity.setCursorVisible(true);
                    int position = getAdapterPosition();
                    ProductsForInventoryAudit currentInventoryProduct = auditProductsList.get(position);
                    for (ProductsForInventoryAudit p : auditProductsList) {
                        if (p.getProductId().equalsIgnoreCase(currentInventoryProduct.getProductId())) {
                            if (TextUtils.isEmpty(charSequence)) {
                                p.setStorageQuantity(null);
                            } else {
                                try {
                                    // Integer parsing rejects values beyond the int range, such as
                                    // "2147483648"; the previous storage quantity then stays and a
                                    // toast is shown.
                                    p.setStorageQuantity(Integer.valueOf(charSequence.toString()));
                                } catch (NumberFormatException e) {
                                    Utilities.showErrorToast(context, "Quantity is out of range, Please add another value");
                                }
                            }
                            break;
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        private void addNotesListener() {
            productNotes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    productNotes.setCursorVisible(true);
                    int position = getAdapterPosition();
                    ProductsForInventoryAudit currentInventoryProduct = auditProductsList.get(position);
                    for (ProductsForInventoryAudit p : auditProductsList) {
                        if (p.getProductId().equalsIgnoreCase(currentInventoryProduct.getProductId())) {
                            // Unlike the quantities, an empty note is stored as "" rather than
                            // null.
                            p.setNotes(productNotes.getText().toString());
                            break;
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


        @Override
        public void onClick(View view) {
            // Both the delete icon and the notes header use this holder as their click listener,
            // so the view id tells which was tapped.
            switch (view.getId()) {

                case R.id.delete_view:

                    int position = getAdapterPosition();
                    // NO_POSITION means the row is no longer tied to an item, for example while it
                    // is being removed, so the click is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // The item is fetched before removal so the listener receives the deleted
                    // product, and the list shrinks before the notify calls so the item count
                    // matches what RecyclerView expects.
                    ProductsForInventoryAudit currentItem = auditProductsList.get(position);
                    auditProductsList.remove(position);
                    listener.onItemDeleted(currentItem);
                    notifyItemRemoved(position);
                    // Rebinds the rows from the removed position on, so their holders pick up
                    // their shifted positions.
                    notifyItemRangeChanged(position,
                            auditProductsList.size());

                    break;

                case R.id.notes:
                    if (productNotes.getText() == null) {
                        return;
                    }
                    // Only GONE counts as collapsed; any other visibility takes the collapse
                    // branch, and the arrow icon flips to match the new state.
                    if (productNotes.getVisibility() == View.GONE) {
                        notesHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_up, 0);
                        productNotes.setVisibility(View.VISIBLE);
                        productNotes.setCursorVisible(true);
                    } else {
                        notesHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_menu_down, 0);
                        productNotes.setVisibility(View.GONE);
                        productNotes.setCursorVisible(false);
                    }
                    break;
            }
        }
    }


    /**
     * Called with the removed product after it has left the list and before the RecyclerView is
     * notified.
     */
    public interface ActionsListener {
        void onItemDeleted(ProductsForInventoryAudit product);
    }
}
