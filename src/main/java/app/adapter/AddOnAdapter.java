/*
 * Backs a RecyclerView of add-ons in which each row shows a name, a price and a number picker
 * holding how many of that add-on are selected. groupAddOns builds two maps keyed by name from the
 * selected list and the full list. countByName feeds the picker text on bind, and groupedAddOns
 * supplies the selected items that a removal can take. Picker clicks tagged positive_btn report an
 * addition through the callback. Other clicks reload the saved selection, regroup it and remove
 * the last selected item with that name.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.ui.custom.CustomNumberPicker;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AddOnAdapter extends RecyclerView.Adapter<AddOnAdapter.AddOnViewHolder> {

    private List<InvoiceItem> addOns;
    /**
     * Holds the selected count per add-on name; names from the full list that have no selection
     * map to 0.
     */
    private HashMap<String, Integer> countByName = new HashMap<>();
    private List<InvoiceItem> selectedAddOns;

    /**
     * Holds the selected items per name, rebuilt by groupAddOns; a removal takes the last element
     * of the list for the clicked name.
     */
    private HashMap<String, ArrayList<InvoiceItem>> groupedAddOns = new HashMap<>();

    public class AddOnViewHolder extends RecyclerView.ViewHolder {

        private CustomNumberPicker picker;
        private CustomTextView nameView;
        private CustomTextView priceView;

        public AddOnViewHolder(final View view) {
            super(view);
            nameView = view.findViewById(R.id.tv_add_on_name);
            priceView = view.findViewById(R.id.tv_add_on_price);
            picker = view.findViewById(R.id.iv_add_on_action);
        }
    }

    public interface AddOnActionListener {
        void onAddOnAdded(InvoiceItem item);

        void onAddOnRemoved(InvoiceItem item);
    }

    private AddOnActionListener callback;

    public AddOnAdapter(AddOnActionListener callback, List<InvoiceItem> items, List<InvoiceItem> selectedAddons) {
        this.callback = callback;
        this.addOns = items;
        this.selectedAddOns = selectedAddons;
        // Grouping runs here so that the first picker counts reflect the selection passed in.
        groupAddOns(this.selectedAddOns, items);
    }

    // Counts the selected add-ons per name and groups them by name
    private void groupAddOns(List<InvoiceItem> addons, List<InvoiceItem> allAddons) {
        // When the selection is null, counts are neither cleared nor recounted, so earlier counts
        // stay and only missing names get 0 below. Example: selected [A, A, B] with all [A, B, C]
        // gives A=2, B=1, C=0.
        if (addons != null) {
            countByName.clear();
            for (InvoiceItem item : addons) {
                if (countByName.get(item.getName()) == null) {
                    countByName.put(item.getName(), 1);
                } else {
                    countByName.put(item.getName(), countByName.get(item.getName()) + 1);
                }
            }
        }

        // This runs after counting, so it only adds names with no selection and never overwrites a
        // real count.
        if (allAddons != null) {
            for (InvoiceItem item : allAddons) {
                if (countByName.get(item.getName()) == null) {
                    countByName.put(item.getName(), 0);
                }
            }
        }

        if (countByName != null && addons != null) {
            Set<String> resources = countByName.keySet();
            for (String resource : resources) {
                ArrayList<InvoiceItem> temp = new ArrayList<>();
                for (InvoiceItem item : addons) {
                    // Grouping matches names exactly, like the count keys above.
                    if (item.getName().equals(resource)) {
                        temp.add(item);
                    }
                }
                // Each key gets a fresh list that replaces any earlier group; a name with no
                // selection, such as C in the example above, maps to an empty list.
                groupedAddOns.put(resource, temp);
            }
        }
    }

    @Override
    public int getItemCount() {
        return addOns.size();
    }

    @Override
    public void onBindViewHolder(final AddOnViewHolder holder, final int position) {
        holder.nameView.setText(addOns.get(position).getName());
        holder.priceView.setText(CommonUtils.formatCurrencyDecimals(addOns.get(position).getPrice().getFinal(),
                2,
                addOns.get(position).getPrice().getCurrencyId().intValue()));
        // The count is looked up by name, so two add-ons with the same name show the same count.
        holder.picker.setTextCount(countByName.get(addOns.get(position).getName()));
        holder.picker.setTextCount(holder.picker.getCount());
        holder.picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no tag falls into the removal branch, as does any tag other than
                // positive_btn.
                String tag = "";
                if (v.getTag() != null) {
                    tag = (String) v.getTag();
                }
                holder.picker.setTextCount(holder.picker.getCount());
                if (tag.equalsIgnoreCase("positive_btn")) {
                    callback.onAddOnAdded(addOns.get(position));
                } else {
                    // Removal works on the saved selection rather than the list held since
                    // construction, then regroups so that groupedAddOns matches it.
                    selectedAddOns = CommonUtils.getSavedAddons();

                    groupAddOns(selectedAddOns, addOns);
                    ArrayList<InvoiceItem> selectedItems = groupedAddOns.get(addOns.get(position).getName());

                    if (selectedItems != null && selectedItems.size() > 0) {
                        InvoiceItem itemToRemove = new InvoiceItem();
                        // The most recently appended match is removed; with two items named A, the
                        // second one goes.
                        itemToRemove = selectedItems.get(selectedItems.size() - 1);
                        CommonUtils.removeAddon(itemToRemove);
                        // The listener hears of the removal only while the picker count is not
                        // negative.
                        if (itemToRemove != null && holder.picker.getCount() >= 0) {
                            callback.onAddOnRemoved(itemToRemove);
                        }
                    }
                }

            }
        });
    }

    @Override
    public AddOnAdapter.AddOnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_on, parent, false);
        return new AddOnViewHolder(view);
    }

    /**
     * Replaces the list only; counts and groups change when groupAddOns runs again, which happens
     * on a removal click.
     */
    public void setSelectedAddOns(List<InvoiceItem> addons) {
        this.selectedAddOns = addons;
    }
}
