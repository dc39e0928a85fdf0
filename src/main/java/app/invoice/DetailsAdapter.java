/*
 * Binds DetailItem rows into a RecyclerView of key/value pairs and turns taps on a value into
 * MembershipActionListener calls chosen by the item's action string. One permission rule for the
 * invoice action is applied in two places: at bind time it picks the value color, and at click
 * time it gates showInvoice. The full-access part of that rule is read from the session once, in
 * the constructor. The two guest-permission checks are evaluated again on every bind and every
 * click.
 */
package app.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.CommonUtils;

import app.session.AppSession;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailItemHolder> {

    private List<DetailItem> items;
    private Context context;
    private MembershipActionListener listener;
    /**
     * Cached in the constructor, so an existing adapter does not see later changes to the
     * session's service groups.
     */
    private boolean invoiceAllowed;


    public DetailsAdapter(Context context, List<DetailItem> items, MembershipActionListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // With no session instance the flag is false, so the invoice action stays disabled rather
        // than the constructor throwing.
        invoiceAllowed = AppSession.getInstance() != null ? CommonUtils.hasFullAccessRole(AppSession.getInstance().getServiceGroups()) : false;
    }

    /**
     * The switch matches exact, case-sensitive strings, and an unknown action does nothing.
     * "Invoice" reaches showInvoice only when full access was cached and at least one guest
     * permission is enabled. "Expiration Date" passes the item's displayed value.
     */
    private void handleAction(String action, DetailItem item) {
        if (action == null) return;
        switch (action) {
            case "Invoice":
                if (invoiceAllowed && (RoleManager.GuestPermissions.isGuests0Enabled() || RoleManager.GuestPermissions.isGuests1Enabled()))
                    listener.showInvoice();
                break;
            case "Auto Renew Membership":
                listener.autoRenew();
                break;
            case "Expiration Date":
                listener.onExpirationDate(item.getValue());
                break;
        }
    }

    @Override
    public void onBindViewHolder(DetailItemHolder holder, final int position) {
        final DetailItem item = items.get(position);
        holder.itemKey.setText(item.getKey());
        holder.itemValue.setText(item.getValue());

        // Black marks a value with no working action: either no action at all, or an invoice
        // action that handleAction would block. Every other action is shown sky blue, including
        // strings the switch ignores.
        if (item.getAction() == null || (item.getAction().equalsIgnoreCase("Invoice")
                && !(invoiceAllowed && (RoleManager.GuestPermissions.isGuests0Enabled() ||
                RoleManager.GuestPermissions.isGuests1Enabled())))) {
            holder.itemValue.setTextColor(context.getResources().getColor(R.color.color_black));
        } else {
            holder.itemValue.setTextColor(context.getResources().getColor(R.color.color_sky_blue));
        }

        // Replaced on every bind, so a recycled holder dispatches for the item it now shows.
        holder.itemValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAction(item.getAction(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public DetailItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.details_tab_item_layout, parent, false);
        return new DetailItemHolder(v);
    }

    public class DetailItemHolder extends RecyclerView.ViewHolder {
        private CustomTextView itemKey;
        private CustomTextView itemValue;

        public DetailItemHolder(View view) {
            super(view);
            itemKey = view.findViewById(R.id.item_key);
            itemValue = view.findViewById(R.id.item_value);
        }
    }
}
