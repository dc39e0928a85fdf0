/*
 * RecyclerView adapter for picking consumables. Each row is a checkbox labelled with the product,
 * plus a quantity field that is hidden on bind and shown when the box is checked. Checking a row
 * marks its model checked and adds it to checkedProductList; unchecking reverses both. Each change
 * is reported through ActionsListener.onItemChecked. Typed quantities are written into the
 * matching entry of checkedProductList, found by product id. Products already checked at bind time
 * are shown checked and disabled.
 */
package com.cytevik.mpos.screens.consumables;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchConsumablesAdapter extends RecyclerView.Adapter<SearchConsumablesAdapter.SearchConsumablesViewHolder> {

    /**
     * Items are changed in place by setChecked and setUnitsUsed, so the caller's objects see the
     * edits.
     */
    private List<DisplayModelProduct> serviceProductList;
    private ActionsListener listener;
    /**
     * Products checked through this adapter. getCheckedProductList returns this same list, not a
     * copy.
     */
    private List<DisplayModelProduct> checkedProductList = new ArrayList<>();
    private Context context;

    public SearchConsumablesAdapter(Context context, List<DisplayModelProduct> serviceProductList, ActionsListener listener) {
        this.context = context;
        this.serviceProductList = serviceProductList;
        this.listener = listener;
    }

    public List<DisplayModelProduct> getCheckedProductList() {
        return checkedProductList;
    }

    /**
     * Swaps the backing list without notifying the adapter; checkedProductList is left as it is.
     */
    public void setDisplayModelProductsList(List<DisplayModelProduct> displayModelProducts) {
        this.serviceProductList = displayModelProducts;
    }

    public class SearchConsumablesViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox productCheckBox;
        public View quantityLayout;
        public CustomEditText quantityEditView;
        public CustomTextView volumeTypeView;
        public TextWatcher quantityWatcher;

        public SearchConsumablesViewHolder(View view) {
            super(view);

            productCheckBox = view.findViewById(R.id.checkbox);
            quantityLayout = view.findViewById(R.id.quantity_layout);
            quantityEditView = view.findViewById(R.id.edit_quantity_view);
            volumeTypeView = view.findViewById(R.id.quantity_type);

            // Tint by enabled state: the accent colour when enabled, ash grey when disabled. This
            // is how locked, already-checked rows look different.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}, // enabled
                    new int[]{-android.R.attr.state_enabled}, // disabled
            };

            int[] colors = new int[]{
                    context.getResources().getColor(R.color.colorAccent),
                    context.getResources().getColor(R.color.ash_grey)

            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            CompoundButtonCompat.setButtonTintList(productCheckBox, colorStateList);


        }
    }

    @Override
    public SearchConsumablesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_consumables_item_view, parent, false);

        return new SearchConsumablesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchConsumablesViewHolder holder, final int position) {
        final DisplayModelProduct displayModelProduct = serviceProductList.get(position);

        StringBuilder stringBuilder = new StringBuilder(displayModelProduct.getProductName());
        stringBuilder.append("(").append(displayModelProduct.getProductUnits())
                .append(displayModelProduct.getVolumeType()).append(")");
        holder.productCheckBox.setText(stringBuilder);
        // Detach the previous watcher before setText, so filling the field does not write into the
        // product this recycled holder showed last.
        if (holder.quantityWatcher != null) {
            holder.quantityEditView.removeTextChangedListener(holder.quantityWatcher);
        }
        holder.quantityEditView.setText(displayModelProduct.getUnitsUsed().toString());
        holder.volumeTypeView.setText(displayModelProduct.getVolumeType());
        // Hidden on every bind, even for checked rows; only a new check event shows it.
        holder.quantityLayout.setVisibility(View.GONE);

        // Cleared before setChecked, so restoring a recycled row's state does not fire the old
        // listener and change checkedProductList.
        holder.productCheckBox.setOnCheckedChangeListener(null);
        // Rows already checked, such as appointment products from the presenter or rows checked
        // before a rebind, are locked: they cannot be unchecked here.
        if (displayModelProduct.isChecked()) {
            holder.productCheckBox.setChecked(true);
            holder.productCheckBox.setClickable(false);
            holder.productCheckBox.setEnabled(false);

        } else {
            holder.productCheckBox.setChecked(false);
            holder.productCheckBox.setClickable(true);
            holder.productCheckBox.setEnabled(true);
        }

        holder.productCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the position when the event happens rather than using the bound position.
                int adapterPosition = holder.getAdapterPosition();
                DisplayModelProduct clickedProduct = serviceProductList.get(adapterPosition);
                if (isChecked) {

                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    clickedProduct.setChecked(true);
                    checkedProductList.add(clickedProduct);
                } else {
                    holder.quantityLayout.setVisibility(View.GONE);
                    clickedProduct.setChecked(false);
                    // remove drops the first element equal to clickedProduct. DisplayModelProduct
                    // does not override equals, so this means the same instance.
                    checkedProductList.remove(clickedProduct);
                }

                // Called without a null check, so check events need a non-null listener.
                listener.onItemChecked();

            }
        });


        holder.quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only checked products take a typed quantity. The loop finds the entry in
                // checkedProductList with the same product id, ignoring case, and stops at the
                // first match. For example, typing "2.5" sets 2.5 there. Typing into an unchecked
                // row changes nothing.
                if (s != null && s.length() > 0) {
                    int adapterPosition = holder.getAdapterPosition();
                    DisplayModelProduct product = serviceProductList.get(adapterPosition);
                    for (DisplayModelProduct checkedProduct : checkedProductList) {
                        if (checkedProduct.getProductId().equalsIgnoreCase(product.getProductId())) {
                            try {
                                checkedProduct.setUnitsUsed(Float.valueOf(s.toString()));
                            } catch (NumberFormatException e) {
                                // Incomplete number while typing; keep the previous quantity.
                            }
                            break;
                        }
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.quantityEditView.addTextChangedListener(holder.quantityWatcher);
    }

    public interface ActionsListener {
        void onItemChecked();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return serviceProductList != null ? serviceProductList.size() : 0;
    }
}
