/*
 * Shows a guest's product purchases, one row each, with the sale date, product name and quantity,
 * a therapist label, a price label and a separator. The date is converted from "yyyy-MM-dd
 * HH:mm:ss" to "MMM dd yyyy". The therapist and price labels come from format strings in
 * resources. The list must be non-null, because getItemCount calls size on it directly.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GDProduct;
import com.cytevik.mpos.util.Utilities;

import java.util.Date;
import java.util.List;

public class GuestHistoryProductsListAdapter extends RecyclerView.Adapter<GuestHistoryProductsListAdapter.ViewHolder> {

    private List<GDProduct> guestProductsList;

    public GuestHistoryProductsListAdapter(List<GDProduct> guestProductsList) {
        this.guestProductsList = guestProductsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_guest_products_item, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GDProduct gdProduct = guestProductsList.get(position);

        Date date = Utilities.getDate(gdProduct.getCreatedDate(), "yyyy-MM-dd HH:mm:ss");
        holder.tvDate.setText(Utilities.getDateString(date, "MMM dd yyyy"));

        // Cleared first, so a recycled row shows no product name when this record's product list
        // is null.
        holder.tvProductName.setText("");
        if (gdProduct.getProducts() != null) {
            // The quantity string is parsed as an int, and only the first product is named. For
            // example, "Lotion" with "3" shows "Lotion (3)", while "0" shows just "Lotion". A
            // non-numeric quantity throws NumberFormatException.
            if (Integer.parseInt(gdProduct.getQuantity()) > 0) {
                holder.tvProductName.setText(gdProduct.getProducts().get(0).getProductName() + " (" + gdProduct.getQuantity() + ")");
            } else {
                holder.tvProductName.setText(gdProduct.getProducts().get(0).getProductName());
            }
        }

        // Uses the first actor's display name. With no actors, an empty name is passed into the
        // format string instead.
        String therapistName = "";
        if (gdProduct.getActors() != null && gdProduct.getActors().size() > 0) {
            therapistName = gdProduct.getActors().get(0).getActorDName();
        }

        String therapistLabel = String.format(holder.tvTherapistName.getContext().getString(R.string.product_therapist_name), therapistName);

        holder.tvTherapistName.setText(therapistLabel);

        // The final sale price string is parsed as a double and given a currency symbol by
        // Utilities before it is placed into the product_price format.
        String finalPriceStr = Utilities.getPriceStringWithCurrencySymbol(Double.valueOf(gdProduct.getFinalSalePrice()));
        String priceLabel = String.format(holder.tvPrice.getContext().getString(R.string.product_price), finalPriceStr);

        holder.tvPrice.setText(priceLabel);

        // Separator hidden on the final row only, so there is no divider below the last purchase.
        if (position == guestProductsList.size() - 1) {
            holder.vSeperator.setVisibility(View.GONE);
        } else {
            holder.vSeperator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return guestProductsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDate, tvProductName, tvTherapistName, tvPrice;
        private View vSeperator;


        public ViewHolder(View itemView) {
            super(itemView);
            this.tvDate = (TextView) itemView.findViewById(R.id.tv_guest_history_item_date);
            this.tvProductName = (TextView) itemView.findViewById(R.id.tv_guest_history_item_name);
            this.tvTherapistName = (TextView) itemView.findViewById(R.id.tv_guest_history_therapist);
            this.tvPrice = (TextView) itemView.findViewById(R.id.tv_guest_invoice_details);
            this.vSeperator = itemView.findViewById(R.id.v_guest_history_seperator);
        }
    }
}
