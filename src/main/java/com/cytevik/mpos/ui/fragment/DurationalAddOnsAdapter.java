/*
 * Lists add-ons as rows that each show a checkbox, a name and a price, and tracks which add-ons
 * the user has ticked. A checkbox change writes the checked flag back to its display model and
 * adds or removes that AddOn in a selection list. The caller reads that list through
 * getSelectedAddonList. The selection list starts empty, and only the checkbox listener fills it.
 */
package com.cytevik.mpos.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.screens.bookingwizard.model.AddOnDisplayModel;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class DurationalAddOnsAdapter extends RecyclerView.Adapter<DurationalAddOnsAdapter.DurtionalAddonViewHolder> {
    private List<AddOnDisplayModel> addOnDisplayList;
    private List<AddOn> selectedAddonList;
    private ItemActionsListener listener;
    private List<AddOnDisplayModel> selectedAddOnModelList;

    /**
     * Returns the adapter's own list, so the caller sees later ticks and unticks too.
     */
    public List<AddOn> getSelectedAddonList() {
        return selectedAddonList;
    }

    /**
     * Keeps the caller's list by reference, so checked flags are written into the caller's models.
     */
    DurationalAddOnsAdapter(List<AddOnDisplayModel> addOnDisplayModelList) {
        addOnDisplayList = addOnDisplayModelList;
        selectedAddonList = new ArrayList<>();
        selectedAddOnModelList = new ArrayList<>();
    }

    @NonNull
    @Override
    public DurtionalAddonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.durational_addon_item_layout, viewGroup, false);
        return new DurtionalAddonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DurtionalAddonViewHolder durtionalAddonViewHolder, int i) {
        // The price text uses the add-on's currency id as the symbol argument, with two decimals.
        AddOn addOn = addOnDisplayList.get(i).getAddOn();
        durtionalAddonViewHolder.addonCheckbox.setText(addOn.getName());
        durtionalAddonViewHolder.addonCheckbox.setChecked(addOnDisplayList.get(i).isChecked());
        durtionalAddonViewHolder.priceView.setText(Utilities.getPriceStringWithCurrencySymbol(addOn.getPrice().getFinal(), 2, addOn.getPrice().getCurrencyId()));
    }

    @Override
    public int getItemCount() {
        return addOnDisplayList.size();
    }

    public class DurtionalAddonViewHolder extends RecyclerView.ViewHolder {
        public CheckBox addonCheckbox;
        public CustomTextView priceView;

        public DurtionalAddonViewHolder(@NonNull View view) {
            super(view);
            addonCheckbox = view.findViewById(R.id.addon_checkbox);
            priceView = view.findViewById(R.id.price_view);
            // Registered once per holder. The listener looks up its row through getAdapterPosition
            // when the change happens, not when the holder is bound.
            addonCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The row keeps its checked state, so a rebind shows it again; a rebind of a
                    // checked row does not add its add-on twice.
                    addOnDisplayList.get(getAdapterPosition()).setChecked(isChecked);
                    if (isChecked) {
                        // contains and remove rely on AddOn equality. The check keeps duplicates
                        // out, and remove drops the first equal element.
                        if (!selectedAddonList.contains(addOnDisplayList.get(getAdapterPosition()).getAddOn()))
                            selectedAddonList.add(addOnDisplayList.get(getAdapterPosition()).getAddOn());
                    } else {
                        selectedAddonList.remove(addOnDisplayList.get(getAdapterPosition()).getAddOn());
                    }
                }
            });
        }
    }

    public interface ItemActionsListener {
        void onAddonSelected(AddOn addOn);
    }
}
