/*
 * Recycler adapter for a package's details tab, showing one name/value row per view model. A row
 * whose model has a click tag shows its value in blue, and tapping the value sends that tag to the
 * matching listener method. Invoice taps pass nothing; start-date and expiration-date taps pass
 * the value shown in the row.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Trace;

import java.util.List;

public class PackageDetailsAdapter extends RecyclerView.Adapter<PackageDetailsAdapter.DetailsItemViewHolder> {

    /**
     * Each model supplies a label, a value and an optional click tag; a null list counts as empty.
     */
    private List<DetailsItemViewModel> dataModelList;
    private Context context;
    /**
     * Receives the tap callbacks picked by handleItemClicks.
     */
    private PackageDetailsItemClickListener listener;

    public PackageDetailsAdapter(Context context, List<DetailsItemViewModel> dataModelList, PackageDetailsItemClickListener listener) {
        this.dataModelList = dataModelList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public DetailsItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.details_tab_item_layout, viewGroup, false);
        return new DetailsItemViewHolder(view);
    }

    /**
     * Tags must match the case labels exactly, case included; a null tag returns early because
     * switching on a null String throws, and any other tag is ignored.
     */
    private void handleItemClicks(DetailsItemViewModel itemModel) {
        String clickEventTag = itemModel.getClickEventTag();
        if (clickEventTag == null)
            return;
        switch (clickEventTag) {
            case "Invoice":
                listener.onClickPackageInvoice();
                break;
            case "Expiration Date":
                // Both date cases pass the displayed value, so the listener gets the text the user
                // sees.
                listener.onClickPackageExpirationDate(itemModel.getDetailItemValue());
                break;
            case "Start Date":
                listener.onClickPackageStartDate(itemModel.getDetailItemValue());
                break;
            default:
                // Do nothing
        }
    }

    @Override
    public void onBindViewHolder(DetailsItemViewHolder holder, int position) {
        final DetailsItemViewModel itemModel = dataModelList.get(position);

        holder.itemKeyView.setText(itemModel.getDetailItemName());
        holder.itemValueView.setText(itemModel.getDetailItemValue());

        // Blue marks a value that has a click tag, but only the three tags handled above trigger a
        // callback.
        if (itemModel.getClickEventTag() == null) {
            holder.itemValueView.setTextColor(context.getResources().getColor(R.color.color_black));
        } else {
            holder.itemValueView.setTextColor(context.getResources().getColor(R.color.color_sky_blue));
        }
        // A new listener is attached on every bind, so a recycled holder always acts on its
        // current item; rows with no tag still get one, but tapping them does nothing.
        holder.itemValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the row's label text before dispatching.
                Trace.e("PR : Clicked on " + holder.itemKeyView.getText());
                handleItemClicks(itemModel);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Null is treated as zero rows, so onBindViewHolder never indexes a null list.
        return dataModelList != null ? dataModelList.size() : 0;
    }

    public class DetailsItemViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView itemKeyView;
        private CustomTextView itemValueView;

        public DetailsItemViewHolder(View itemView) {
            super(itemView);
            itemKeyView = itemView.findViewById(R.id.item_key);
            itemValueView = itemView.findViewById(R.id.item_value);
        }
    }
}
