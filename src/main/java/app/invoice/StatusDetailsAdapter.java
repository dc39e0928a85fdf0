/*
 * Binds DetailItem rows into key/value views and routes taps on a value to DetailsTabListener
 * according to the item's action string. Any non-null action colors the value sky blue, and every
 * value gets a click listener. Each click logs the key. Actions other than "Start Date",
 * "Expiration Date" and "Invoice" then do nothing further.
 */
package app.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;

import java.util.List;

public class StatusDetailsAdapter extends RecyclerView.Adapter<StatusDetailsAdapter.StatusItemHolder> {

    private List<DetailItem> items;
    private Context context;
    private DetailsTabListener listener;

    public StatusDetailsAdapter(Context context, List<DetailItem> items, DetailsTabListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The match is exact and case-sensitive; the date actions forward the item's displayed value
     * text.
     */
    private void handleItemClick(DetailItem item) {
        String action = item.getAction();
        if (action != null) {
            switch (action) {
                case "Start Date":
                    listener.onStartDate(item.getValue());
                    break;
                case "Expiration Date":
                    listener.onExpirationDate(item.getValue());
                    break;
                case "Invoice":
                    listener.onInvoice();
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(final StatusItemHolder holder, int position) {
        final DetailItem item = items.get(position);
        holder.itemKey.setText(item.getKey());
        holder.itemValue.setText(item.getValue());

        // Color depends only on whether an action is present; unlike DetailsAdapter, no permission
        // check applies here.
        if (item.getAction() == null) {
            holder.itemValue.setTextColor(context.getResources().getColor(R.color.color_black));
        } else {
            holder.itemValue.setTextColor(context.getResources().getColor(R.color.color_sky_blue));
        }

        // Replaced on every bind, so a recycled holder dispatches for its current item.
        holder.itemValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.error("PR : Clicked on " + holder.itemKey.getText());
                handleItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public StatusItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_tab_item_layout, parent, false);
        return new StatusItemHolder(v);
    }

    public class StatusItemHolder extends RecyclerView.ViewHolder {
        private CustomTextView itemKey;
        private CustomTextView itemValue;

        public StatusItemHolder(View itemView) {
            super(itemView);
            itemKey = itemView.findViewById(R.id.item_key);
            itemValue = itemView.findViewById(R.id.item_value);
        }
    }
}
