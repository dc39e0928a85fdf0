/*
 * Shows a product search list in which each row has an add button or a plus/minus quantity
 * control. Picks are recorded in two places: a flat list with one entry per unit, and a working
 * copy of the cart's product lines with one line per product and a quantity. The add and plus
 * buttons compare the flat list's size to maxQuantity and show a toast at the limit. On each bind,
 * the row's count is read back from the cart lines, so those lines are the source of the shown
 * quantities. Callers collect the results through getCartItems and getSelectedItems.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.InvoiceItem2;
import com.cytevik.mpos.model.v2invoices.InvoiceProduct;
import com.cytevik.mpos.ui.custom.CustomTextView;
import resources2.Localizer;

import app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductItemHolder> {

    /**
     * Starts as a new list holding the same line objects as the shared cart. Adding or removing
     * lines here leaves the shared list alone, but quantity changes on an existing line are seen
     * by both.
     */
    private List<AppointmentLineItems> cartItems;
    private List<InvoiceProduct> items = new ArrayList<InvoiceProduct>();
    /**
     * This is the caller's list, kept by reference, so every add and remove here changes it
     * directly. It holds a product once per unit picked, and its size is what the limits compare
     * against.
     */
    private List<InvoiceProduct> selectedItems;
    /**
     * Selection flags keyed by row position; the cart quantity check on each bind decides the
     * final visibility over them.
     */
    private SparseBooleanArray selectedStates = new SparseBooleanArray();
    /**
     * Upper bound on the size of selectedItems; a value of 0 blocks every add.
     */
    private int maxQuantity;
    private Context context;

    public ProductAdapter(int maxQuantity, List<InvoiceProduct> items,
                          List<InvoiceProduct> selectedItems, Context context) {
        cartItems = new ArrayList<>(GuestSummaryCart.selectedProducts);
        this.items = items;
        this.context = context;
        this.maxQuantity = maxQuantity;
        this.selectedItems = selectedItems;
    }

    @Override
    public ProductItemHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.search_item_layout, parent, false);

        return new ProductItemHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductItemHolder holder, final int position) {


        // Both visibilities are set on every bind because a recycled holder still shows whatever
        // its last row left behind.
        final InvoiceProduct item = items.get(position);
        holder.itemName.setText(item.getName());
        holder.addButton.setVisibility(View.VISIBLE);

        if (selectedStates.get(position, false)) {
            holder.addButton.setVisibility(View.GONE);
            holder.quantityLayout.setVisibility(View.VISIBLE);
        } else {
            holder.quantityLayout.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.VISIBLE);
        }

        // The cart quantity decides the final visibility, overriding selectedStates above.
        // Quantity 0 shows the add button even for a selected row.
        int quantity = getCartQuantity(item);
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

                // Example: with maxQuantity 3 and three units already picked, the click only shows
                // the low-balance toast and nothing changes.
                if (maxQuantity == 0 || selectedItems.size() >= maxQuantity) {
                    String message = Localizer.getInstance().getString(R.string.balance_low_msg);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    holder.addButton.setVisibility(View.GONE);
                    holder.quantityLayout.setVisibility(View.VISIBLE);
                    // position is the value captured at bind time, so the flag is stored under the
                    // row this holder was showing then.
                    selectedStates.put(position, true);
                    holder.quantityEdit.setText("1");
                    selectedItems.add(item);
                    addToCart(item);


                }

            }
        });

        holder.increaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With maxQuantity 0 this size check is always true, so the plus button only ever
                // shows the toast.
                if (selectedItems.size() >= maxQuantity) {
                    String message = Localizer.getInstance().getString(R.string.balance_low_msg);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                } else {
                    // The next count is read from the cart line for this product.
                    int quantity = getCartQuantity(item) + 1;
                    holder.quantityEdit.setText(String.valueOf(quantity));
                    selectedItems.add(item);
                    addToCart(item);
                }

            }
        });

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from the text field. At 1, the row goes back to the add
                // button and the product leaves both lists; above 1, the count drops by one.
                if (Integer.parseInt(holder.quantityEdit.getText().toString()) == 1) {
                    holder.quantityLayout.setVisibility(View.GONE);
                    selectedStates.put(position, false);
                    holder.addButton.setVisibility(View.VISIBLE);
                    // List.remove(Object) drops only the first equal entry, so each click takes
                    // one unit out of the selection.
                    selectedItems.remove(item);
                    removeFromCart(item);
                } else {
                    int quantity = Integer.parseInt(holder.quantityEdit.getText().toString()) - 1;
                    holder.quantityEdit.setText(String.valueOf(quantity));
                    selectedItems.remove(item);
                    removeFromCart(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    /**
     * Looks up the row's views once per holder; the three quantity controls are found inside the
     * plus/minus layout.
     */
    public class ProductItemHolder extends RecyclerView.ViewHolder {
        private CustomTextView itemName;
        private CustomTextView addButton;

        private LinearLayout quantityLayout;
        private ImageView removeButton;
        private ImageView increaseButton;
        private EditText quantityEdit;

        public ProductItemHolder(View itemView) {
            super(itemView);
            this.itemName = itemView.findViewById(R.id.item_name);
            this.addButton = itemView.findViewById(R.id.tv_item_add);

            this.quantityLayout = itemView.findViewById(R.id.plus_minus_layout);
            this.removeButton = quantityLayout.findViewById(R.id.iv_quantity_remove);
            this.increaseButton = quantityLayout.findViewById(R.id.iv_quantity_add);
            this.quantityEdit = quantityLayout.findViewById(R.id.tv_quantity);
        }
    }

    // Bumps the quantity of a cart line with the same product id, or adds a new line.
    private void addToCart(InvoiceProduct item) {
        // Ids match case-insensitively: adding "a" when the cart has product "A" at quantity 2
        // raises that line to 3 instead of adding a new line.
        boolean newItem = true;
        for (int i = 0; i < cartItems.size(); i++) {
            AppointmentLineItems appointmentLineItems = cartItems.get(i);
            InvoiceItem2 appointmentProduct = appointmentLineItems.getAppointmentProduct();

            InvoiceProduct cartItem = appointmentProduct.getProduct();
            String cartItemId = cartItem.getId();
            if (item != null && item.getId().equalsIgnoreCase(cartItemId)) {
                appointmentProduct.setQuantity(appointmentProduct.getQuantity() + 1);
                newItem = false;
                break;
            }
        }
        // A new line starts at quantity 1 and takes the signed-in employee from the session.
        if (newItem) {
            AppointmentLineItems appointmentLineItems = new AppointmentLineItems();
            InvoiceItem2 appointmentProduct = new InvoiceItem2();
            appointmentProduct.setProduct(item);
            appointmentProduct.setEmployee(AppSession.getInstance().getEmployee());
            appointmentProduct.setQuantity(1);
            appointmentLineItems.setAppointmentProduct(appointmentProduct);
            cartItems.add(appointmentLineItems);
        }
    }

    /**
     * Lowers the quantity on a line with a matching id, or removes the line when its quantity was
     * 1. For example, a line at 2 becomes 1 and stays in the cart.
     */
    private void removeFromCart(InvoiceProduct item) {
        for (int i = 0; i < cartItems.size(); i++) {
            AppointmentLineItems appointmentLineItems = cartItems.get(i);
            InvoiceItem2 appointmentProduct = appointmentLineItems.getAppointmentProduct();
            InvoiceProduct cartItem = appointmentProduct.getProduct();
            String cartItemId = cartItem.getId();
            String id = item.getId();
            if (id.equalsIgnoreCase(cartItemId)) {
                int cartQuantity = appointmentProduct.getQuantity();
                if (cartQuantity == 1) {
                    cartItems.remove(appointmentLineItems);
                } else {
                    appointmentProduct.setQuantity(--cartQuantity);
                }
            }
        }
    }

    /**
     * Returns the quantity of the first line whose product id matches, ignoring case, or 0 when
     * none does; both onBindViewHolder and the plus button rely on this value.
     */
    private int getCartQuantity(InvoiceProduct item) {
        for (AppointmentLineItems line : cartItems) {
            InvoiceProduct cartItem = line.getAppointmentProduct().getProduct();
            if (item.getId().equalsIgnoreCase(cartItem.getId())) {
                return line.getAppointmentProduct().getQuantity();
            }
        }
        return 0;
    }

    /**
     * Returns the working list itself, so the caller also sees any later changes to it.
     */
    public List<AppointmentLineItems> getCartItems() {
        return cartItems;
    }

    public List<InvoiceProduct> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Swaps the backing list only; rows redraw after the adapter is notified.
     */
    public void setItems(List<InvoiceProduct> items) {
        this.items = items;
    }
}
