/*
 * Binds name/value rows into a RecyclerView and turns taps on a value into
 * MembershipDetailsItemClickListener calls. Each row's click event tag decides two things: the
 * value's colour, and which listener method handleItemClicks runs. The "Invoice" tag is gated by
 * the same permission test in both places. Whether the employee may view guest history is read
 * once in the constructor, while the guest add and edit roles are checked at each bind and each
 * click.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsItemViewHolder> {

    private Context context;
    private List<DetailsItemViewModel> dataModelList;
    private MembershipDetailsItemClickListener listener;
    private boolean canViewGuestHistory;

    public DetailsAdapter(Context mContext, List<DetailsItemViewModel> mDataModelList, MembershipDetailsItemClickListener listener) {
        this.dataModelList = mDataModelList;
        this.context = mContext;
        this.listener = listener;
        // False when AppGlobals has no instance, in which case the security roles are not read.
        this.canViewGuestHistory = AppGlobals.getInstance() != null && Utilities.canEmployeeViewGuestHistory(AppGlobals.getInstance().getSecurityRoles()) ? true : false;

    }

    @Override
    public DetailsItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.details_tab_item_layout, viewGroup, false);
        return new DetailsItemViewHolder(v);
    }

    public class DetailsItemViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView itemKeyView;
        private CustomTextView itemValueView;

        public DetailsItemViewHolder(View itemView) {
            super(itemView);
            itemKeyView = (CustomTextView) itemView.findViewById(R.id.item_key);
            itemValueView = (CustomTextView) itemView.findViewById(R.id.item_value);
        }
    }

    @Override
    public void onBindViewHolder(DetailsItemViewHolder customViewHolder, int i) {

        DetailsItemViewModel itemModel = dataModelList.get(i);
        customViewHolder.itemKeyView.setText(itemModel.getDetailItemName());
        customViewHolder.itemValueView.setText(itemModel.getDetailItemValue());
        // Sky blue marks a tappable value: any non-null tag other than "Invoice" in any letter
        // case, or "Invoice" when the user can view guest history and add or edit guests. A null
        // tag, or "Invoice" without those rights, gives black.
        if(itemModel.getClickEventTag()!=null && (!itemModel.getClickEventTag().equalsIgnoreCase("Invoice")
                || canViewGuestHistory && (RoleManager.Guests.canAdd() || RoleManager.Guests.canEdit()))){
            customViewHolder.itemValueView.setTextColor(context.getResources().getColor(R.color.color_sky_blue));
        }else{
            customViewHolder.itemValueView.setTextColor(context.getResources().getColor(R.color.color_black));
        }

        // Set on every bind, replacing any listener left from a recycled row; black rows still
        // route here and are filtered in handleItemClicks.
        customViewHolder.itemValueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClicks(itemModel.getClickEventTag(), itemModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != dataModelList ? dataModelList.size() : 0);
    }

    /**
     * Matches tags case-sensitively; a null or unknown tag does nothing.
     */
    private void handleItemClicks(String clickEventTag, DetailsItemViewModel clickedItemModel) {

        if (clickEventTag != null) {
            switch (clickEventTag) {
                case "Expiration Date":
                    listener.onClickMembershipExpirationDate(clickedItemModel.getDetailItemValue());
                    break;
                case "Auto Renew Membership":
                    listener.onClickAutoRenewMembership();
                    break;

                case "Invoice":
                    // Repeats the colour test so a black Invoice value does nothing when tapped.
                    if(canViewGuestHistory && (RoleManager.Guests.canAdd() || RoleManager.Guests.canEdit()))
                    listener.onClickMembershipInvoice();
                    break;

                default:
                    break;
            }
        }
    }
}
