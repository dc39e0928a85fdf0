/*
 * Lists each entry of totalAddOns as a row with its name, sales price and a number picker showing
 * how many of that add-on are currently added. calculateAddons precomputes per-name counts and the
 * matching added instances into two maps, first in the constructor and again on each minus click
 * after the added list is reloaded from Utilities. A plus click only forwards the row's add-on to
 * ChangeAddOnInterface.onAddAddOn. A minus click removes the last added instance of that name from
 * the Utilities list and then reports it through onRemoveAddOn. Rows are matched by add-on name,
 * so distinct add-ons that share a name share one count.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.ui.custom.CustomNumberPicker;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddOnsAdapter extends RecyclerView.Adapter<AddOnsAdapter.AddOnsViewHolder> {

    /**
     * Defines the rows: row n shows element n of this list, and getItemCount returns its size.
     */
    private List<AddOn> totalAddOns = new ArrayList<>();
    private List<AddOn> addedAddOns = new ArrayList<>();
    private ChangeAddOnInterface changeAddOnInterface;
    /**
     * Maps a name to its number of added instances. After calculateAddons runs with a non-null
     * total list, every total name has an entry, 0 if nothing of that name is added, and
     * onBindViewHolder relies on that when it reads the count.
     */
    private HashMap<String, Integer> addOnCountMap = new HashMap<String, Integer>();
    /**
     * Maps a name to the added AddOn objects of that name, in added-list order; the minus click
     * takes the last one.
     */
    private HashMap<String, ArrayList<AddOn>> addCountMapList = new HashMap<String, ArrayList<AddOn>>();

    public AddOnsAdapter(ChangeAddOnInterface changeAddOnInterface, List<AddOn> totalAddOns, List<AddOn> addedAddOns) {
        this.changeAddOnInterface = changeAddOnInterface;
        this.totalAddOns = totalAddOns;
        this.addedAddOns = addedAddOns;
        // Builds both maps before the first bind, because onBindViewHolder reads addOnCountMap.
        calculateAddons(addedAddOns, totalAddOns);
    }

    /**
     * Counts added add-ons by exact name and seeds 0 for names only in totalAddOns. For example,
     * added [A, A, B] and total [A, B, C] gives A=2, B=1, C=0. A null list is skipped. A non-null
     * added list recounts from zero.
     */
    private void calculateAddons(List<AddOn> addedAddOns, List<AddOn> totalAddOns) {
        if (addedAddOns != null) {
            addOnCountMap.clear();
            for(AddOn addOn : addedAddOns) {
                if (addOnCountMap.get(addOn.getName()) == null) {
                    addOnCountMap.put(addOn.getName(), 1);
                } else {
                    addOnCountMap.put(addOn.getName(), addOnCountMap.get(addOn.getName()) + 1);
                }
            }
        }

        if(totalAddOns != null) {
            for(AddOn addOn : totalAddOns) {
                if(addOnCountMap.get(addOn.getName()) == null) {
                    addOnCountMap.put(addOn.getName(), 0);
                }
            }
        }

        // For each counted name, collects the added instances whose name matches exactly. A
        // name with count 0 gets an empty list. Lists are only rebuilt when addedAddOns is
        // non-null.
        if(addOnCountMap != null && addedAddOns != null ) {
            for(String key : addOnCountMap.keySet()) {
                ArrayList<AddOn> addCountMapList_ = new ArrayList<>();
                for( AddOn values : addedAddOns) { // todo make it efficient
                    if(values.getName().equals(key)) {
                        addCountMapList_.add(values);
                    }
                }
                addCountMapList.put(key, addCountMapList_);
            }
        }

    }

    /**
     * Only replaces the stored list; the maps are not recounted here, so the counts shown stay as
     * they were until the next minus click or a new adapter.
     */
    public void setAddedAddOns(List<AddOn> addedAddOns) {
        this.addedAddOns = addedAddOns;
    }

    @Override
    public AddOnsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_on, parent, false);
        return new AddOnsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AddOnsViewHolder holder, final int position) {
        holder.tvAddOnName.setText(totalAddOns.get(position).getName());
        holder.tvAddOnPrice.setText(Utilities.getPriceStringWithCurrencySymbol(totalAddOns.get(position).getPrice().getSales(), 2,
                totalAddOns.get(position).getPrice().getCurrencyId()));
        // Seeds the picker with the precomputed count for this row's name.
        holder.ivAddOnAction.setTextCount(addOnCountMap.get(totalAddOns.get(position).getName()));
        holder.ivAddOnAction.setTextCount(holder.ivAddOnAction.getCount());
        holder.ivAddOnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag chooses the action: "positive_btn" in any letter case
                // adds, and any other tag or no tag takes the remove path.
                String buttonAction = (v.getTag() != null) ? ((String) v.getTag()) : "";
                holder.ivAddOnAction.setTextCount(holder.ivAddOnAction.getCount());
                if(buttonAction.equalsIgnoreCase("positive_btn")) {
                    // Adding is left to the listener; no map or list held here is changed.
                    changeAddOnInterface.onAddAddOn(totalAddOns.get(position));
                } else {
                    // Reloads the added list from Utilities and recounts, so removal works on the
                    // current selection and not on the list given at construction.
                    addedAddOns = Utilities.getAddedAddonsListOnly();
                    calculateAddons(addedAddOns, totalAddOns);
                    // A null or empty list means nothing of this name is added, so the click does
                    // nothing more.
                    List<AddOn> addedAddOnList = addCountMapList.get(totalAddOns.get(position).getName());
                    if(addedAddOnList != null && addedAddOnList.size() > 0) {
                        AddOn addOn = new AddOn();
                        // Takes the instance listed last; for example, with [A1, A2] under name A,
                        // A2 is the one removed.
                        addOn = addedAddOnList.get(addedAddOnList.size() - 1);
                        // Removes from the Utilities list before notifying the listener, so the
                        // next reload no longer contains this instance.
                        Utilities.removeAddonsListOnly(addOn);
                        if(addOn != null && holder.ivAddOnAction.getCount() >= 0) {
                            changeAddOnInterface.onRemoveAddOn(addOn);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return totalAddOns.size();
    }

    public interface ChangeAddOnInterface {
        void onAddAddOn(AddOn addOn);

        void onRemoveAddOn(AddOn addOn);
    }

    public class AddOnsViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView tvAddOnName;
        private CustomTextView tvAddOnPrice;
        private CustomNumberPicker ivAddOnAction;

        public AddOnsViewHolder(View itemView) {
            super(itemView);
            tvAddOnName = (CustomTextView) itemView.findViewById(R.id.tv_add_on_name);
            tvAddOnPrice = (CustomTextView) itemView.findViewById(R.id.tv_add_on_price);
            ivAddOnAction = (CustomNumberPicker) itemView.findViewById(R.id.iv_add_on_action);
        }
    }
}
