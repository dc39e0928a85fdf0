/*
 * Shows one titled section of add-on services, each row with its name, formatted price and a
 * number picker seeded from the matching add-on services already on the invoice. Tapping plus or
 * minus sends the new count at once through the booking actions, handing over a listener that
 * steps the picker. Typing a count only flags the row, and onDone later sends every flagged row.
 * The items list is shared state: the text watcher writes isUpdated and updatedQuantity, button
 * taps clear them, and onDone reads and clears them. findInvoiceId links a row to an existing
 * invoice item, with an empty id meaning none.
 */
package addon;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.ui.custom.CustomNumberPicker;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.RoleManager;

import java.util.ArrayList;
import java.util.List;

import app.addons.BookingActions;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

public class AddOnAdapter extends Section {
    private List<InvoiceItem> items;
    private List<InvoiceItem> addedItems;
    private BookingActions actions;
    private InvoiceServiceItem invoice;
    private AddOnHost host;
    private String title;

    public AddOnAdapter(String title,
                        List<InvoiceItem> items,
                        InvoiceServiceItem invoiceServiceItem, BookingActions
                                actions,
                        AddOnHost host) {
        super(SectionParameters.builder().headerResourceId(R.layout.section_addon_header)
                .itemResourceId(R.layout.list_item_add_on).build());
        this.title = title;
        this.items = items;
        this.addedItems = new ArrayList<>();
        this.invoice = invoiceServiceItem;
        this.actions = actions;
        this.host = host;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        ((HeaderViewHolder) viewHolder).titleView.setText(title);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final AddOnViewHolder holder = (AddOnViewHolder) viewHolder;
        // Marked non-recyclable because each bind adds a new text watcher and click listeners, and
        // a reused holder would otherwise keep this position's watcher attached.
        holder.setIsRecyclable(false);
        final InvoiceItem val = items.get(position);
        holder.nameView.setText(val.getName());
        // The price uses the final amount, two decimals and the price's own currency id.
        holder.priceView.setText(AppUtils.formatCurrencyDecimals(val.getPrice()
                .getFinal(), 2, val.getPrice().getCurrencyId().intValue()));

        // It sums every add-on service on the invoice with this item's id; quantities 1 and 2
        // give 3. It is fixed at bind time.
        final int[] initialCount = {invoice
                .getAddOnServices().stream().filter(x -> x.getService().getId().equals(val.getId())).
                        mapToInt(x -> x.getQuantity()).sum()};

        // With nothing on the invoice the text stays empty under a hint, so every parser below has
        // to cope with empty text.
        if (initialCount[0] == 0) {
            holder.numberPicker.getNumberTxt().setHint("00");
        } else {
            holder.numberPicker.setTextCount(initialCount[0]);
        }
        holder.numberPicker.getNumberTxt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String edittext = holder.numberPicker.getNumberTxt().getText().toString();
                int quantity = 0;
                try {
                    // Text that does not parse, such as empty text, leaves quantity at 0.
                    quantity = Integer.parseInt(edittext);
                } catch (Exception e) {

                }

                // Typing back to the picker's count records nothing, nor does the picker's own
                // step once an add or removal succeeds (it sets its count before its text).
                if (holder.numberPicker.getCount() == quantity) {
                    return;
                }

                // Records the typed count for onDone to send; nothing goes out from here.
                items.get(position).isUpdated = true;
                items.get(position).updatedQuantity = quantity;
            }
        });

        holder.numberPicker.getIncreamentBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is handed to the action rather than run here, so the picker only
                // moves when the action calls back.
                QuantityListener listener = new QuantityListener() {
                    @Override
                    public void onQuantityChanged() {
                        holder.numberPicker.increment();
                    }
                };
                String invoiceItemId = findInvoiceId(val);
                String editText = holder.numberPicker.getNumberTxt().getText().toString();

                int quantity = 0;
                try {
                    // Empty text, shown under the hint, counts as 0, so the first tap on an empty
                    // row gives 1.
                    quantity = Integer.parseInt(editText.isEmpty() ?
                            "0" : editText) + 1;
                } catch (Exception e) {

                }

                int initialCount = invoice
                        .getAddOnServices().stream().filter(x -> x.getService().getId().equals(val.getId())).
                                mapToInt(x -> x.getQuantity()).sum();

                if (quantity == 1) {
                    // Going from zero to one unit
                    val.setQuantity(quantity);
                    actions.onEditAddon(val, invoice, listener);
                } else {
                    // From two upward the new total goes out with the invoice item id from
                    // findInvoiceId and the invoice's appointment id.
                    actions.onAddAddon(invoiceItemId, quantity, val, invoice.getAppointmentId(),
                            listener);
                }

                // Clears any pending typed count so that onDone skips this row.
                items.get(position).isUpdated = false;
            }
        });

        holder.numberPicker.getDecreamentBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuantityListener listener = new QuantityListener() {
                    @Override
                    public void onQuantityChanged() {
                        holder.numberPicker.decrement();
                    }
                };
                int initialCount = invoice
                        .getAddOnServices().stream().filter(x -> x.getService().getId().equals(val.getId())).
                                mapToInt(x -> x.getQuantity()).sum();

                // Starts as an empty item when the invoice has no matching add-on; the loop keeps
                // the last match, whereas findInvoiceId takes the first.
                InvoiceServiceItem item = new InvoiceServiceItem();
                if(invoice.getAddOnServices() != null) {
                    for (int i = 0; invoice.getAddOnServices() != null && i < invoice.getAddOnServices().size(); i++) {
                        if (val.getId().equals(invoice.getAddOnServices().get(i).getService().getId())) {
                            item = invoice.getAddOnServices().get(i);
                        }
                    }
                }

                final String invoiceItemId = findInvoiceId(val);
                String editText = holder.numberPicker.getNumberTxt().getText().toString();
                int quantity = 0;
                try {
                    // Empty text throws here and leaves quantity at 0, not -1; with nothing on the
                    // invoice the check below then returns, since 0 equals 0.
                    quantity = Integer.parseInt(editText) - 1;
                } catch (Exception e) {

                }

                // A new count equal to the invoice's total sends nothing and leaves the picker as
                // it is; for example, a total of 2 with the picker at 3 stops here.
                if (initialCount == quantity) {
                    return;
                }

                if (quantity == 0) {
                    // Reaching zero goes through onUpdateAddon only when the Appointment2
                    // permission is on; otherwise no action is sent and the picker stays put.
                    if(RoleManager.AppointmentPermissions.isAppointment2Enabled())
                    actions.onUpdateAddon(val, invoice.getAppointmentId(),
                            item.getAppointmentId(), item, listener);
                } else {
                    // Other counts pass the matched add-on item's appointment id together with the
                    // invoice item id.
                    actions.onAddAddon(invoiceItemId, quantity, val, item.getAppointmentId(), listener);
                }

                items.get(position).isUpdated = false;
            }
        });
    }

    /**
     * Returns the invoice item id of the first add-on service whose service id equals the row's
     * id, or an empty string when the list is null or nothing matches; onDone treats empty as not
     * yet on the invoice.
     */
    private String findInvoiceId(final InvoiceItem val) {
        if (invoice.getAddOnServices() != null) {
            for (int i = 0; i < invoice.getAddOnServices().size(); i++) {
                if (val.getId().equals(invoice.getAddOnServices().get(i).getService().getId())) {
                    return invoice.getAddOnServices().get(i).getInvoiceItemId();
                }
            }
        }
        return "";
    }

    /**
     * The done step: each quantity typed into a row and not yet sent goes to the booking, a new
     * add-on as the row's first increment adds it, one already on the service with its invoice item.
     */
    public void onDone() {
        for (InvoiceItem item : items) {
            if (!item.isUpdated) {
                continue;
            }
            // Cleared before sending, so a later onDone call does not send this row again.
            item.isUpdated = false;
            String invoiceItemId = findInvoiceId(item);
            if (invoiceItemId.isEmpty()) {
                item.setQuantity(item.updatedQuantity);
                // Passes null instead of a listener; the picker's text already holds the typed
                // count.
                actions.onEditAddon(item, invoice, null);
            } else {
                actions.onAddAddon(invoiceItemId, item.updatedQuantity, item, invoice.getAppointmentId(), null);
            }
        }
    }

    public List<InvoiceItem> getItems() {
        return items;
    }

    public List<InvoiceItem> getAddedItems() {
        return addedItems;
    }

    @Override
    public int getContentItemsTotal() {
        // A null list gives a section with no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View v) {
        return new HeaderViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View v) {
        return new AddOnViewHolder(v);
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView titleView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = (CustomTextView) itemView.findViewById(R.id.header_title);
        }
    }

    /**
     * Add on view holder
     */
    private class AddOnViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView nameView;
        public CustomTextView priceView;
        public CustomNumberPicker numberPicker;

        AddOnViewHolder(View itemView) {
            super(itemView);
            nameView = (CustomTextView) itemView.findViewById(R.id.tv_add_on_name);
            priceView = (CustomTextView) itemView.findViewById(R.id.tv_add_on_price);
            numberPicker = (CustomNumberPicker) itemView.findViewById(R.id.iv_add_on_action);
        }
    }

    /**
     * Add on host
     */
    public interface AddOnHost {

    }
}
