/*
 * Shows consumable products as checkbox rows in a RecyclerView and tracks which ones the user
 * picked and the quantity typed for each. onBindViewHolder builds each row's label and works out
 * its checked and enabled state from the shared selectedItems list and the product's
 * from-appointment flag, then attaches the listeners. Checking a row adds the product to
 * selectedItems and unchecking removes it, and the SelectionListener is told after each change.
 * Typing a quantity writes it into the matching selected entry. Callers read the result through
 * getSelectedItems, which returns the field itself.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomEditText;
import com.cytevik.mpos.ui.custom.CustomTextView;

import consumables.ConsumableProduct;

import java.util.ArrayList;
import java.util.List;
import androidx.core.widget.CompoundButtonCompat;

public class ConsumablesAdapter2 extends RecyclerView.Adapter<ConsumablesAdapter2.ConsumableViewHolder>{

    /**
     * Rows shown by the adapter; may be null, in which case getItemCount reports zero rows.
     */
    private List<ConsumableProduct> items;
    /**
     * Products the user has checked, in the order they were checked; shared by binding, the
     * checkbox listener and the quantity watcher, and returned as is by getSelectedItems.
     */
    private List<ConsumableProduct> selectedItems=new ArrayList<>();
    private SelectionListener listener;
    private Context context;

    public ConsumablesAdapter2(Context context, List<ConsumableProduct> items, SelectionListener selectionListener) {
        this.context = context;
        this.items=items;
        this.listener=selectionListener;
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    /**
     * Returns the adapter's own list, so later checks and quantity edits show up in it, and
     * changes the caller makes to it affect which rows bind as checked.
     */
    public List<ConsumableProduct> getSelectedItems(){
        return selectedItems;
    }

    @Override
    public void onBindViewHolder(ConsumableViewHolder holder, int position) {

        final ConsumableProduct item=items.get(position);

        // The label is the name followed by units and unit abbreviation in parentheses; for
        // example, name "Foil", units 50 and abbreviation "ml" give "Foil(50ml)".
        String consumableItem=new StringBuilder(item.getProductName())
                .append("(")
                .append(item.getProductUnits())
                .append(item.getVolumeTypeAbbreviation())
                .append(")")
                .toString();

        // Keeps RecyclerView from recycling this holder, so its views are not reused for another
        // position.
        holder.setIsRecyclable(false);
        holder.checkBox.setText(consumableItem);
        holder.quantityInput.setText(item.getQuantityUsed().toString());
        holder.quantityType.setText(item.getVolumeTypeAbbreviation());
        holder.quantityLayout.setVisibility(View.GONE);

        // Set when a product with the same id is already in selectedItems; the match is by id, not
        // by object identity.
        boolean isAddedToConsumables=false;


        for (ConsumableProduct selectedItem : selectedItems) {
            if(selectedItem.getProductId().equals(item.getProductId())){
                isAddedToConsumables=true;
            }
        }

        // Three outcomes: a row not yet selected and from the appointment is checked, locked and
        // shows quantity; a row not yet selected and not from the appointment is unchecked and
        // editable; an already selected row is checked, editable and shows quantity.
        if(!isAddedToConsumables) {
            if (item.isFromAppointment()) {
                holder.quantityLayout.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(true);
                holder.checkBox.setClickable(false);
                holder.checkBox.setEnabled(false);
            } else {
                holder.checkBox.setChecked(false);
                holder.checkBox.setClickable(true);
                holder.checkBox.setEnabled(true);
            }
        }else{
            holder.quantityLayout.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(true);
            holder.checkBox.setClickable(true);
            holder.checkBox.setEnabled(true);
        }

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Uses the position at click time rather than the bound position. A checked
                // product is also flagged as from-appointment and an unchecked one is unflagged,
                // so a later rebind shows the same state.
                final int pos=holder.getAdapterPosition();
                final ConsumableProduct item=items.get(pos);
                if(isChecked) {
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    item.setFromAppointment(true);
                    selectedItems.add(item);
                }else{
                    holder.quantityLayout.setVisibility(View.GONE);
                    item.setFromAppointment(false);
                    // Removal relies on ConsumableProduct equality, while the bind-time check
                    // above matches by product id.
                    selectedItems.remove(item);
                }
                // Fires on both check and uncheck, after selectedItems is updated, so the listener
                // can read the new selection through getSelectedItems.
                listener.onSelectionChanged();
            }
        });

        holder.quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text is ignored, so clearing the field keeps the last stored quantity.
                if(charSequence!=null && charSequence.length()>0){
                    int pos=holder.getAdapterPosition();
                    ConsumableProduct item=items.get(pos);
                    String productId=item.getProductId();
                    // only the first selected entry with the same product id gets the new quantity
                    for (ConsumableProduct selectedItem : selectedItems) {
                        // This id comparison ignores case, unlike the exact match used when
                        // binding.
                        if(selectedItem.getProductId().equalsIgnoreCase(productId)){
                            try{
                                // Text that does not parse as a float, such as "." or "1.2.3", is
                                // swallowed and leaves the quantity unchanged; "2.5" stores 2.5.
                                selectedItem.setQuantityUsed(Float.valueOf(charSequence.toString()));
                            }catch (Exception ex){}
                            break;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public ConsumableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_consumables_item_view, parent, false);
        return new ConsumableViewHolder(view);
    }

    /**
     * Only swaps the list reference; the view shows the new rows once a notify call is made, and
     * selectedItems is kept as it is.
     */
    public void setItems(List<ConsumableProduct> items) {
        this.items = items;
    }

    /**
     * An inner class, so it can read the adapter's context for the tint colours.
     */
    public class ConsumableViewHolder extends RecyclerView.ViewHolder{

        public View quantityLayout;
        public CustomEditText quantityInput;
        public CustomTextView quantityType;
        public AppCompatCheckBox checkBox;

        public ConsumableViewHolder(View view) {
            super(view);
            checkBox=(AppCompatCheckBox)view.findViewById(R.id.checkbox);
            quantityLayout=view.findViewById(R.id.quantity_layout);
            quantityInput=(CustomEditText)view.findViewById(R.id.edit_quantity_view);
            quantityType=(CustomTextView)view.findViewById(R.id.quantity_type);

            // The checkbox tint is the accent colour when enabled and ash grey when disabled, so
            // locked appointment rows look greyed out.
            final ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_enabled }, // enabled
                            new int[]{-android.R.attr.state_enabled }, // disabled
                    },
                    new int[] {
                            context.getResources().getColor(R.color.colorAccent),
                            context.getResources().getColor(R.color.ash_grey),
                    }
            );
            CompoundButtonCompat.setButtonTintList(checkBox,colorStateList);
        }
    }

    /**
     * Called after every check or uncheck.
     */
    public interface SelectionListener{
        void onSelectionChanged();
    }
}
