/*
 * Lists searched products as rows whose add button turns into a minus/plus quantity control, and
 * keeps two selection records in step. selectedProductsList holds one Product entry per unit
 * chosen, while invoiceProductResultList holds one AppointmentLineItems per product id with a
 * quantity. Each click on add or plus appends a unit to both through addProductToResultList, and
 * each minus click takes one from both through removeProductFromResultList. The total number of
 * units is capped by balance, and the caller reads both lists through the getters once selection
 * is done.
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
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.InvoiceItem2;
import com.cytevik.mpos.model.v2invoices.InvoiceProduct;
import com.cytevik.mpos.model.v2invoices.Product;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ItemSearchViewHolder> {

    /**
     * Used only to show the balance toasts.
     */
    private Context context;
    /**
     * Rows to show; getItemCount treats null as an empty list.
     */
    private List<Product> productList = new ArrayList<>();
    /**
     * Keyed by adapter position, not by product, so it records which rows last showed the quantity
     * control; set on add and cleared when minus reaches one.
     */
    private SparseBooleanArray itemStateArray = new SparseBooleanArray();
    /**
     * Held by reference, so every add and remove here is seen in the caller's list; a product's
     * units are counted by Product equality.
     */
    private List<Product> selectedProductsList;
    /**
     * A new list filled from GSUtils.selectedProductResultList at construction. Adding or removing
     * entries here leaves that list unchanged, but the AppointmentLineItems entries themselves are
     * shared.
     */
    private List<AppointmentLineItems> invoiceProductResultList = new ArrayList<>(GSUtils.selectedProductResultList);
    /**
     * Upper limit on the total units in selectedProductsList, across all products.
     */
    private int balance;



    public ProductSearchAdapter(int balance,List<Product> productList,
                                List<Product> selectedProductsList, Context context) {
        this.productList = productList;
        this.context = context;
        this.balance=balance;
        this.selectedProductsList = selectedProductsList;

    }

    public List<Product> getSelectedProductsList() {
        return selectedProductsList;
    }

    public List<AppointmentLineItems> getInvoiceProductResultList() {
        return invoiceProductResultList;
    }

    /**
     * Swaps the rows without notifying the RecyclerView, so shown rows change only after the
     * caller triggers a notify.
     */
    public void setAndUpdateProductList(List<Product> productList) {
        this.productList = productList;
    }

    @Override
    public ProductSearchAdapter.ItemSearchViewHolder onCreateViewHolder(ViewGroup parent,
                                                                        int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout,
                parent, false);
        return new ProductSearchAdapter.ItemSearchViewHolder(view);
    }

    /**
     * Matches lines by product id, ignoring case: with a line for id "A" at quantity 2, adding A
     * makes it 3 and stops the loop, while adding B appends a new line at quantity 1.
     */
    private void addProductToResultList(Product p) {
        boolean isNewItem = true;
        for (int i = 0; i < invoiceProductResultList.size(); i++) {
            AppointmentLineItems invoiceProduct = invoiceProductResultList.get(i);
            InvoiceItem2 appointmentProduct = invoiceProduct.getAppointmentProduct();
            String productId = appointmentProduct.getProduct().getId();

            if (p != null && p.getId().equalsIgnoreCase(productId)) {
                int quantity = appointmentProduct.getQuantity();
                isNewItem = false;
                quantity += 1;
                appointmentProduct.setQuantity(quantity);
                break;
            }
        }

        if (isNewItem) {
            // A new line is credited to the logged-in employee from AppGlobals and starts at
            // quantity 1.
            final AppointmentLineItems serviceInvoiceData = new AppointmentLineItems();
            final InvoiceItem2 serviceAppointment = new InvoiceItem2();
            // The invoice line carries the product as an InvoiceProduct, by its id and name.
            final InvoiceProduct invoiceProduct = new InvoiceProduct();
            invoiceProduct.setId(p.getId());
            invoiceProduct.setName(p.getName());
            serviceAppointment.setProduct(invoiceProduct);
            serviceAppointment.setEmployee(AppGlobals.getInstance().getLoggedInEmployee());
            serviceAppointment.setQuantity(1);
            serviceInvoiceData.setAppointmentProduct(serviceAppointment);
            invoiceProductResultList.add(serviceInvoiceData);
        }

    }

    /**
     * Every line whose id matches, ignoring case, loses one unit, and a line at quantity 1 is
     * removed outright; for example, quantity 3 becomes 2. A product with no line leaves the list
     * unchanged.
     */
    private void removeProductFromResultList(Product selectedProduct) {
        for (int i = 0; i < invoiceProductResultList.size(); i++) {
            AppointmentLineItems invoiceProduct = invoiceProductResultList.get(i);
            InvoiceItem2 appointmentProduct = invoiceProduct.getAppointmentProduct();
            String productId = appointmentProduct.getProduct().getId();

            if (selectedProduct.getId().equalsIgnoreCase(productId)) {
                int quantity = appointmentProduct.getQuantity();
                if (quantity == 1) {
                    invoiceProductResultList.remove(invoiceProduct);
                } else {
                    quantity -= 1;
                    appointmentProduct.setQuantity(quantity);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final ProductSearchAdapter.ItemSearchViewHolder holder, final int position) {
        // The click listeners below capture this product, holder and position at bind time.
        final Product product = productList.get(position);
        holder.itemName.setText(product.getName());
        holder.addView.setVisibility(View.VISIBLE);

        if (itemStateArray.get(position, false)) {
            holder.plusMinusLayout.setVisibility(View.VISIBLE);
            holder.addView.setVisibility(View.GONE);

        } else {
            holder.plusMinusLayout.setVisibility(View.GONE);
            holder.addView.setVisibility(View.VISIBLE);

        }

        // Both branches below reset the same two views, so the number of times this product is
        // selected decides what is shown, whatever itemStateArray held.
        int quantity = Collections.frequency(selectedProductsList, product);
        if (quantity > 0) {
            holder.addView.setVisibility(View.GONE);
            holder.plusMinusLayout.setVisibility(View.VISIBLE);
            holder.quantityText.setText(String.valueOf(quantity));
        }else {
            holder.addView.setVisibility(View.VISIBLE);
            holder.plusMinusLayout.setVisibility(View.GONE);
        }

        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding needs a nonzero balance and fewer units than balance: with balance 3 and
                // three units chosen, the toast is shown instead.
                if (balance!=0 && selectedProductsList.size() < balance) {
                    holder.addView.setVisibility(View.GONE);
                    holder.plusMinusLayout.setVisibility(View.VISIBLE);
                    itemStateArray.put(position, true);
                    holder.quantityText.setText("1");
                    selectedProductsList.add(product);
                    addProductToResultList(product);
                } else {
                    Toast.makeText(context, "You cannot add more items, Your balance is low", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.plusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same cap as the add button; a balance of zero or below always blocks here.
                if (selectedProductsList.size()>=balance ) {
                    Toast.makeText(context, "You cannot add more items, Your balance is low", Toast.LENGTH_SHORT).show();
                } else {
                    // The count shown in the row is the running value, so the new quantity is read
                    // back from the text field and raised by one.
                    String quantityValue = holder.quantityText.getText().toString();
                    int quantity = Integer.parseInt(quantityValue);
                    quantity += 1;
                    String s = String.valueOf(quantity);
                    holder.quantityText.setText(s);
                    selectedProductsList.add(product);
                    addProductToResultList(product);
                }

            }
        });

        holder.minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches take exactly one unit off both lists; List.remove(Object) drops
                // only the first equal entry.
                String quantityValue = holder.quantityText.getText().toString();
                int quantity = Integer.parseInt(quantityValue);

                // At one unit, the row goes back to the add button instead of showing zero.
                if (quantity == 1  ) {
                    holder.plusMinusLayout.setVisibility(View.GONE);
                    itemStateArray.put(position, false);
                    holder.addView.setVisibility(View.VISIBLE);
                    selectedProductsList.remove(product);
                    removeProductFromResultList(product);
                } else {
                    quantity -= 1;
                    String s = String.valueOf(quantity);
                    holder.quantityText.setText(s);
                    selectedProductsList.remove(product);
                    removeProductFromResultList(product);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return productList != null ? productList.size() : 0;
    }

    /**
     * The minus, plus and quantity views are looked up inside plusMinusLayout, so the layout must
     * nest them there.
     */
    public class ItemSearchViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView itemName;
        private CustomTextView addView;
        private LinearLayout plusMinusLayout;
        private ImageView minusView;
        private ImageView plusView;
        private EditText quantityText;

        public ItemSearchViewHolder(View view) {
            super(view);
            itemName = view.findViewById(R.id.item_name);
            addView = view.findViewById(R.id.tv_item_add);
            plusMinusLayout = view.findViewById(R.id.plus_minus_layout);
            minusView = plusMinusLayout.findViewById(R.id.iv_quantity_remove);
            plusView = plusMinusLayout.findViewById(R.id.iv_quantity_add);
            quantityText = plusMinusLayout.findViewById(R.id.tv_quantity);
        }
    }

}
