/*
 * Lists day packages with name and price, and marks each with a minus icon when a package with the
 * same id is in addedDayPackagesList, otherwise a plus icon. Neither list is changed here; the
 * icon reflects the added list as it stood at the row's last bind. A tap reports the package, its
 * row, whether it was added and its index in the added list, all fixed at bind time through
 * ViewClickListener.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Package;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class DayPackagesAdapter extends RecyclerView.Adapter<DayPackagesAdapter.DayPackagesViewHolder> {

    private List<Package> dayPackagesList;
    private List<Package> addedDayPackagesList;
    private Context context;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onDayPackageItemClick(Package dayPackage, int position, final boolean isAddedToList, int positionInAddedPackagesList);
    }

    public DayPackagesAdapter(Context context, ItemClickListener itemClickListener, List<Package> dayPackages, List<Package> addedDayPackagesList) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.dayPackagesList = dayPackages;
        this.addedDayPackagesList = addedDayPackagesList;
    }

    @Override
    public DayPackagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_package, parent, false);
        return new DayPackagesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DayPackagesViewHolder holder, final int position) {
        holder.tvPackageName.setText(dayPackagesList.get(position).getName());
        // Sales price formatted to two decimals with the symbol for the price's currency id.
        String displayPrice = Utilities.getPriceStringWithCurrencySymbol(dayPackagesList.get(position).getPrice().getSales(), 2, dayPackagesList.get(position).getPrice().getCurrencyId().intValue());
        holder.tvPackagePrice.setText(displayPrice);

        boolean isAddedToPackages = false;
        int i = 0;
        // With no added packages, the icon is reset to the plus icon.
        if (addedDayPackagesList != null && addedDayPackagesList.size() > 0) {
            // Linear search by id; TextUtils.equals also counts two null ids as equal. On a match,
            // i is the package's index in the added list; with no match it ends at the list size,
            // and with an empty or null list it stays 0, so the index means something only when
            // the added flag is true. Example: added list [A, B] gives i = 1 for package B and i =
            // 2 for package C.
            for (i = 0; i < addedDayPackagesList.size(); i++) {
                if (TextUtils.equals(dayPackagesList.get(position).getId(), addedDayPackagesList.get(i).getId())) {
                    isAddedToPackages = true;
                    break;
                }
            }

            if (isAddedToPackages) {
                holder.ivPackageAdd.setImageResource(R.drawable.ic_minus);
            } else {
                holder.ivPackageAdd.setImageResource(R.drawable.ic_plus);
            }
        } else {
            holder.ivPackageAdd.setImageResource(R.drawable.ic_plus);
        }

        // Copies handed to ViewClickListener so the click reports the state computed in this bind.
        final boolean finalIsAddedToPackages = isAddedToPackages;
        final int finalI = i;
        holder.itemView.setOnClickListener(new ViewClickListener(position, finalIsAddedToPackages, finalI) {
            @Override
            public void onClick(View v) {
                itemClickListener.onDayPackageItemClick(dayPackagesList.get(viewClickPosition), viewClickPosition, isAdded, positionInAddedPackages);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dayPackagesList.size();
    }

    public class DayPackagesViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvPackageName, tvPackagePrice;
        ImageView ivPackageAdd;

        public DayPackagesViewHolder(View itemView) {
            super(itemView);
            tvPackageName = itemView.findViewById(R.id.tv_add_package_name);
            tvPackagePrice = itemView.findViewById(R.id.tv_add_package_price);
            ivPackageAdd = itemView.findViewById(R.id.iv_package_add);
        }
    }

    /**
     * Base for row click handlers; it carries the row position, the added flag and the added-list
     * index as fields for onClick to read.
     */
    private abstract class ViewClickListener implements View.OnClickListener {
        int viewClickPosition, positionInAddedPackages;
        boolean isAdded;

        public ViewClickListener(int position, final boolean isAddedToList, int positionInAddedPackagesList) {
            viewClickPosition = position;
            isAdded = isAddedToList;
            positionInAddedPackages = positionInAddedPackagesList;
        }
    }
}
