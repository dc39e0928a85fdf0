/*
 * Shows add-on choices as checkbox rows with a formatted price and collects the invoices of the
 * checked rows for getSelectedAddons. Two lists are kept in step: tempAddons holds the checked
 * selections and selectedInvoiceAddons holds their invoices, and the checkbox listener adds to or
 * removes from both. A binding flag on each holder keeps the listener from reacting while
 * onBindViewHolder sets the checked state. Without the appointment2 permission, a checked row is
 * disabled and greyed, so it cannot be unchecked. The context used for the grey colour is captured
 * in onCreateViewHolder, which runs before any bind or click.
 */
package app.addons2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.screens.bookingwizard.model.InvoiceSelection;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.RoleManager;

import java.util.ArrayList;
import java.util.List;

public class DurationalAddonAdapter extends RecyclerView.Adapter<DurationalAddonAdapter.AddonViewHolder> {

    /**
     * Rows by adapter position; each row's selected mark is read on bind and cleared on uncheck.
     */
    private List<InvoiceSelection> items;
    /**
     * Invoices of checked rows in the order they were checked.
     */
    private List<InvoiceItem> selectedInvoiceAddons;
    /**
     * Selections behind checked rows; bind uses a contains test on this list to decide whether a
     * row shows as checked.
     */
    private List<InvoiceSelection> tempAddons;
    private Context context;

    DurationalAddonAdapter(List<InvoiceSelection> addons) {
        this.items = addons;
        this.selectedInvoiceAddons = new ArrayList<>();
        this.tempAddons = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list, so later checks and unchecks still change what the caller
     * holds.
     */
    public List<InvoiceItem> getSelectedAddons() {
        return selectedInvoiceAddons;
    }

    public class AddonViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public CustomTextView priceView;
        /**
         * True only around the setChecked call in onBindViewHolder.
         */
        private boolean binding;
        /**
         * Tint from the layout, restored on bind for unlocked rows because a recycled holder may
         * have been greyed.
         */
        private ColorStateList defaultTint;

        public AddonViewHolder(View itemView) {

            super(itemView);

            checkBox = itemView.findViewById(R.id.addon_checkbox);
            priceView = itemView.findViewById(R.id.price_view);
            defaultTint = checkBox.getButtonTintList();

            // Attached before any bind; changes made while a row is being bound are ignored
            // here.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (binding) {
                        return;
                    }
                    if (isChecked) {
                        // The position is read when the change happens, so it matches the row now
                        // shown by this holder.
                        tempAddons.add(items.get(getAdapterPosition()));
                        selectedInvoiceAddons.add(items.get(getAdapterPosition()).getInvoice());
                        // Without the permission the row locks right after checking, so this
                        // branch runs at most once per row.
                        if (!RoleManager.AppointmentPermissions.isAppointment2Enabled()) {
                            checkBox.setEnabled(false);
                            checkBox.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.disabled_color_default)));
                        }
                    } else {
                        // Removes the first entry equal to this row's invoice, and clears the
                        // row's own mark so a rebind does not select it again.
                        items.get(getAdapterPosition()).setSelected(false);
                        tempAddons.remove(items.get(getAdapterPosition()));
                        selectedInvoiceAddons.remove(items.get(getAdapterPosition()).getInvoice());
                    }
                }
            });
        }
    }

    @Override
    public AddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.durational_addon_item_layout, parent, false);

        // Kept from the parent and reused for the colour lookups of every row.
        context = parent.getContext();

        return new AddonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AddonViewHolder holder, int position) {

        InvoiceItem currentItem = items.get(position).getInvoice();

        holder.checkBox.setText(currentItem.getName());
        // Rows already marked selected are added to the selected list on their first bind;
        // checked rows stay checked when rebound.
        InvoiceSelection selection = items.get(position);
        // Example: row 2 is marked selected and bound for the first time; it is not in tempAddons,
        // so it is added to both lists and shown checked; later binds find it there and add
        // nothing.
        boolean checked = tempAddons.contains(selection);
        if (!checked && selection.isSelected()) {
            tempAddons.add(selection);
            selectedInvoiceAddons.add(currentItem);
            checked = true;
        }
        // With the flag set the listener returns early; otherwise rebinding a checked row would
        // add its entries again, and a recycled checked box turned off would remove another row's
        // entries.
        holder.binding = true;
        holder.checkBox.setChecked(checked);
        holder.binding = false;
        // An unlocked row gets enabled with its default tint, undoing greying left on a recycled
        // holder.
        boolean locked = checked && !RoleManager.AppointmentPermissions.isAppointment2Enabled();
        holder.checkBox.setEnabled(!locked);
        holder.checkBox.setButtonTintList(locked ? ColorStateList.valueOf(context.getResources().getColor(R.color.disabled_color_default)) : holder.defaultTint);
        // Sales price with two decimals in the invoice's currency.
        holder.priceView.setText(AppUtils.formatCurrencyDecimals(currentItem.getPrice().getSales(), 2, currentItem.getPrice().getCurrencyId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
