/*
 * Adapter that lists services and lets the user pick each one with a quantity, capped at balance
 * picks in total across all rows. Picks are stored as repeated entries in selectedServiceList, so
 * a service chosen three times appears three times, and its row count is its frequency in that
 * list. Each row shows either an add button when its count is zero or a plus/minus control with
 * the count in an EditText. The add, plus and minus listeners update both the list and the row
 * widgets directly. getSelectedServiceList hands out this live list.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GSItemSearchAdapter extends RecyclerView.Adapter<GSItemSearchAdapter.ItemSearchViewHolder> {

    /**
     * This empty default is replaced by the constructor argument. getItemCount treats a null list
     * as zero rows.
     */
    private List<Service> serviceList = new ArrayList<>();
    /**
     * Holds one entry per unit picked, so size() is the total checked against balance. Counting
     * and removal match entries with Service.equals.
     */
    private List<Service> selectedServiceList = new ArrayList<>();
    private Context context;
    /**
     * The cap applies to units across all services, not to each service. With a balance of 0,
     * every add and plus is refused.
     */
    private int balance;

    public GSItemSearchAdapter(int balance, List<Service> serviceList, Context context) {
        this.serviceList = serviceList;
        this.context = context;
        this.balance = balance;
    }

    public List<Service> getSelectedServiceList() {
        return selectedServiceList;
    }

    /**
     * Only the reference is swapped, so the caller must notify the adapter for rows to redraw.
     * Existing picks are kept, because selectedServiceList is left untouched.
     */
    public void setAndUpdateServiceList(List<Service> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public ItemSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_layout, parent, false);
        return new ItemSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemSearchViewHolder holder, int position) {
        final Service service = serviceList.get(position);
        holder.itemName.setText(service.getName());

        // The quantity is shown in the row's EditText and counted from selectedServiceList.
        int selectedCount = Collections.frequency(selectedServiceList, service);
        holder.addView.setVisibility(selectedCount > 0 ? View.GONE : View.VISIBLE);
        holder.plusMinusLayout.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);
        holder.quantityText.setText(String.valueOf(selectedCount));

        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                // The check runs before adding. For example, with a balance of 3 and three entries
                // already picked, a fourth add only shows the toast.
                if (selectedServiceList.size() >= balance) {
                    Toast.makeText(context, "You cannot add more than " + balance + " services", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectedServiceList.add(service);
                holder.addView.setVisibility(View.GONE);
                holder.plusMinusLayout.setVisibility(View.VISIBLE);
                holder.quantityText.setText("1");
            }
        });

        holder.plusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {

                if (selectedServiceList.size() >= balance) {

                    Toast.makeText(context, "You cannot add more than " + balance + " services", Toast.LENGTH_SHORT).show();
                } else {
                    // The new count is read from the EditText rather than recomputed, so the field
                    // must hold an integer; parseInt throws on anything else.
                    int quantity = Integer.parseInt(holder.quantityText.getText().toString());
                    quantity = quantity + 1;
                    holder.quantityText.setText(String.valueOf(quantity));

                    selectedServiceList.add(service);
                }
            }
        });

        holder.minusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p1) {
                // When the count is 1, the row returns to its add state. In both branches
                // remove(Object) drops only the first equal entry, so each click takes off one
                // unit. For example, [A, B, A] becomes [B, A].
                if (Integer.parseInt(holder.quantityText.getText().toString()) == 1) {
                    holder.plusMinusLayout.setVisibility(View.GONE);
                    holder.addView.setVisibility(View.VISIBLE);

                    selectedServiceList.remove(service);
                } else {
                    int quantity = Integer.parseInt(holder.quantityText.getText().toString());
                    quantity = quantity - 1;
                    holder.quantityText.setText(String.valueOf(quantity));

                    selectedServiceList.remove(service);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return serviceList != null ? serviceList.size() : 0;
    }


    /**
     * Caches the row's widgets. The minus, plus and quantity views are looked up inside
     * plus_minus_layout, so they must be children of it in search_item_layout.
     */
    public class ItemSearchViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView itemName;
        private CustomTextView addView;
        private LinearLayout plusMinusLayout;
        private ImageView minusView;
        private ImageView plusView;
        private EditText quantityText;

        public ItemSearchViewHolder(View itemView) {
            super(itemView);

            itemName = (CustomTextView) itemView.findViewById(R.id.item_name);
            addView = (CustomTextView) itemView.findViewById(R.id.tv_item_add);
            plusMinusLayout = (LinearLayout) itemView.findViewById(R.id.plus_minus_layout);
            minusView = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_remove);
            plusView = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_add);
            quantityText = (EditText) plusMinusLayout.findViewById(R.id.tv_quantity);

        }
    }

}
