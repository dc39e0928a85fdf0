/*
 * Shows a service search list with the same add and plus/minus row controls as the product list.
 * Here the count is tracked on each Service object, and the cart stores one entry per unit instead
 * of a quantity. Before each add or plus, besides the maxQuantity limit on the flat selection
 * list, GuestSummaryCart.isRedemptionBlocked checks whether one more service would overrun an open
 * package invoice. If it would, a warning dialog either lets the user continue or only informs
 * them, depending on the service. setRedemptionCheckModel supplies that invoice; until it is
 * called, nothing is blocked.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.AdjustmentSign;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import resources2.Localizer;

import app.booking.model2.InvoiceSummary;

import java.util.ArrayList;
import java.util.List;

public class ServiceProductAdapter extends RecyclerView.Adapter<ServiceProductAdapter.ServiceProductItemHolder> {

    /**
     * Starts as a new list holding the shared cart's service entries. Each added unit appends its
     * own entry, so a service at quantity 3 has three entries here.
     */
    private List<InvoiceServiceItem> cartItems;
    private List<Service> items = new ArrayList<Service>();
    private List<Service> selectedItems;
    private SparseBooleanArray selectedStates = new SparseBooleanArray();
    private int maxQuantity;
    private Context context;
    /**
     * Null until setRedemptionCheckModel runs; a null model never blocks.
     */
    private InvoiceSummary redemptionCheckModel;

    public ServiceProductAdapter(int maxQuantity, List<Service> items,
                                 List<Service> selectedItems, Context context) {
        cartItems = new ArrayList<>(GuestSummaryCart.selectedServices);
        this.items = items;
        this.context = context;
        this.maxQuantity = maxQuantity;
        this.selectedItems = selectedItems;
    }

    @Override
    public ServiceProductItemHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.search_item_layout, parent, false);

        return new ServiceProductItemHolder(v);
    }

    @Override
    public void onBindViewHolder(final ServiceProductItemHolder holder, final int position) {


        final Service item = items.get(position);
        holder.itemName.setText(item.getName());
        holder.addButton.setVisibility(View.VISIBLE);

        if (selectedStates.get(position, false)) {
            holder.quantityLayout.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.GONE);
        } else {
            holder.quantityLayout.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        }

        // Unlike the product list, the shown count comes from the Service object, which the row
        // buttons update alongside the lists.
        int quantity = item.getQuantity();
        if (quantity > 0) {
            holder.addButton.setVisibility(View.GONE);
            holder.quantityLayout.setVisibility(View.VISIBLE);
            holder.quantityEdit.setText(String.valueOf(quantity));
        } else {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.quantityLayout.setVisibility(View.GONE);
        }

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with maxQuantity 2 and two units already picked, the click only shows
                // the low-balance toast; the redemption check is not reached.
                if (maxQuantity == 0 || selectedItems.size() >= maxQuantity) {
                    String message = Localizer.getInstance().getString(R.string.balance_low_msg);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    if (GuestSummaryCart.isRedemptionBlocked(redemptionCheckModel, selectedItems)) {

                        // For a service whose value here is 2, the dialog only informs, so the
                        // unit is not added. Any other value gets a dialog whose OK adds the unit
                        // anyway.
                        if (item.getBookingWithPartialBalance() == 2) {
                            // Default marks a first add, so the dialog's OK calls addNewItem.
                            showConfirmDialog(false, AdjustmentSign.Default.getType(), holder, position, item);
                        } else {
                            showConfirmDialog(true, AdjustmentSign.Default.getType(), holder, position, item);
                        }

                    } else {
                        addNewItem(holder, position, item);
                    }
                }


            }
        });

        holder.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedItems.size() >= maxQuantity) {
                    String message = Localizer.getInstance().getString(R.string.balance_low_msg);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {

                    if (GuestSummaryCart.isRedemptionBlocked(redemptionCheckModel, selectedItems)) {

                        if (item.getBookingWithPartialBalance() == 2) {
                            // Plus marks an increment, so the dialog's OK calls incrementQuantity.
                            showConfirmDialog(false, AdjustmentSign.Plus.getType(), holder, position, item);
                        } else {
                            showConfirmDialog(true, AdjustmentSign.Plus.getType(), holder, position, item);
                        }

                    } else {
                        incrementQuantity(holder, item);
                    }
                }


            }
        });

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1, the item's quantity goes to 0 and the row returns to the add button;
                // otherwise the count drops by one. Either way, one selection entry and one cart
                // entry for this id are removed.
                if (Integer.parseInt(holder.quantityEdit.getText().toString()) == 1) {
                    holder.quantityLayout.setVisibility(View.GONE);
                    holder.addButton.setVisibility(View.VISIBLE);
                    selectedStates.put(position, false);
                    selectedItems.remove(item);
                    item.setQuantity(0);
                    removeFromCart(item);
                } else {
                    int quantity = Integer.parseInt(holder.quantityEdit.getText().toString()) - 1;
                    holder.quantityEdit.setText(String.valueOf(quantity));
                    item.setQuantity(quantity);
                    selectedItems.remove(item);
                    removeFromCart(item);
                }


            }
        });


    }

    private void incrementQuantity(ServiceProductItemHolder holder, Service item) {
        // The next count comes from the item quantity, which the row buttons keep in step.
        int quantity = item.getQuantity() + 1;
        holder.quantityEdit.setText(String.valueOf(quantity));
        selectedItems.add(item);
        item.setQuantity(quantity);
        addToCart(item);
    }

    /**
     * Records a first unit: quantity 1 on the item, one selection entry and one cart entry. The
     * row then switches to the plus/minus control and its position is flagged.
     */
    private void addNewItem(ServiceProductItemHolder holder, int position, Service item) {
        selectedItems.add(item);
        item.setQuantity(1);
        addToCart(item);
        holder.addButton.setVisibility(View.GONE);
        holder.quantityLayout.setVisibility(View.VISIBLE);
        holder.quantityEdit.setText("1");
        selectedStates.put(position, true);
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    /**
     * Looks up the row's views once per holder; the quantity controls are found inside the
     * plus/minus layout.
     */
    public class ServiceProductItemHolder extends RecyclerView.ViewHolder {
        private CustomTextView itemName;
        private CustomTextView addButton;

        private LinearLayout quantityLayout;
        private ImageView removeButton;
        private ImageView increaseButton;
        private EditText quantityEdit;

        public ServiceProductItemHolder(View itemView) {
            super(itemView);
            this.itemName = itemView.findViewById(R.id.item_name);
            this.addButton = itemView.findViewById(R.id.tv_item_add);


            this.quantityLayout = itemView.findViewById(R.id.plus_minus_layout);
            this.removeButton = quantityLayout.findViewById(R.id.iv_quantity_remove);
            this.increaseButton = quantityLayout.findViewById(R.id.iv_quantity_add);

            this.quantityEdit = quantityLayout.findViewById(R.id.tv_quantity);
        }
    }


    /**
     * Appends a fresh entry built from the service every time and never merges it with an existing
     * one.
     */
    private void addToCart(Service item) {

        InvoiceServiceItem invoiceServiceItem = new InvoiceServiceItem();
        invoiceServiceItem.setService(ServiceItem.fromService(item));
        cartItems.add(invoiceServiceItem);
    }


    /**
     * Removes only the first entry whose service id matches, ignoring case, so each call takes out
     * exactly one unit.
     */
    private void removeFromCart(Service item) {

        for (int i = 0; i < cartItems.size(); i++) {
            InvoiceServiceItem invoiceServiceItem = cartItems.get(i);
            ServiceItem service = invoiceServiceItem.getService();
            String cartItemId = service.getId();
            String id = item.getId();
            if (id.equalsIgnoreCase(cartItemId)) {
                cartItems.remove(invoiceServiceItem);
                break;
            }

        }
    }

    public List<InvoiceServiceItem> getCartItems() {
        return cartItems;
    }

    public List<Service> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Supplies the invoice summary that later add and plus clicks check; it does not rebind any
     * row.
     */
    public void setRedemptionCheckModel(InvoiceSummary response) {
        this.redemptionCheckModel = response;

    }

    /**
     * Builds a non-cancelable warning dialog. With showAutoRenewMsg true, OK performs the deferred
     * add or increment chosen by type, and Cancel drops it. With false, the only button closes the
     * dialog and nothing is added.
     */
    private void showConfirmDialog( boolean showAutoRenewMsg, int type, final ServiceProductItemHolder holder, final int position, final Service item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(Localizer.getInstance().getString(R.string.warning))
                .setCancelable(false);


        if (showAutoRenewMsg) {
            builder.setMessage(Localizer.getInstance().getString(R.string.this_will_not_be_redeemable_do_you_want_to_continue));
            builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // A type other than Default or Plus makes OK close the dialog without changing
                    // anything.
                    if (type == AdjustmentSign.Default.getType()){
                        addNewItem(holder, position, item);
                    }else if (type == AdjustmentSign.Plus.getType()){
                        incrementQuantity(holder, item);
                    }

                }
            })
                    .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
        } else {
            builder.setMessage(Localizer.getInstance().getString(R.string.this_will_not_be_redeemable));

            builder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        }
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Swaps the backing list only; rows redraw after the adapter is notified.
     */
    public void setItems(List<Service> items) {
        this.items = items;
    }
}
