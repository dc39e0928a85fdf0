/*
 * Lists the label and value rows of one loyalty points entry and makes the points earned and
 * points redeemed values clickable when they are not zero. A click builds an EditExpiryRequest
 * from the guest id, the request type for that row and the ids in the shared
 * GuestLoyaltyPointsDetails, and hands it to the GetPointsInfo presenter. That presenter fetches
 * the breakdown and delivers it to its own container. Rows are matched by comparing their labels
 * with localized string resources.
 */
package com.cytevik.mpos.loyalty_points;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.loyalty_points.GuestLoyaltyPointsDetails;
import app.loyalty.EditExpiryRequest;
import app.loyalty.LoyaltyPointsRow;

import java.util.ArrayList;

public class LoyaltyPointsDetailsAdaptor extends RecyclerView.Adapter<LoyaltyPointsDetailsAdaptor.MyViewHolder>{

    // Request types sent with the points info request
    private static final int REQ_TYPE_EARNED = 0;
    /**
     * The request ids are the same for both rows, so only this type differs between an earned
     * lookup and a redeemed lookup.
     */
    private static final int REQ_TYPE_REDEEMED = 1;

    private Context context;
    private ArrayList<LoyaltyPointsRow> pointsList;
    private String guestId;
    /**
     * One details object serves the whole list, and every clickable row uses its invoice, program
     * and point ids.
     */
    private GuestLoyaltyPointsDetails guestLoyaltyPointsDetails;
    /**
     * Receives the request on click; this adapter never sees the result.
     */
    private GetPointsInfoContractor.Presenter presenter;

    @Override
    public LoyaltyPointsDetailsAdaptor.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.guest_loyalty_points_details_item_view, parent, false);
        return new LoyaltyPointsDetailsAdaptor.MyViewHolder(v);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView key,value;

        MyViewHolder(View view) {
            super(view);
            rootView = view;
            key = (TextView) view.findViewById(R.id.key_name);
            value = (TextView) view.findViewById(R.id.value);
        }
    }

    LoyaltyPointsDetailsAdaptor(Context context, ArrayList<LoyaltyPointsRow> pointsList,
                                       String guestId, GuestLoyaltyPointsDetails guestLoyaltyPointsDetails,GetPointsInfoContractor.Presenter presenter) {
        this.context = context;
        this.pointsList = pointsList;
        this.guestId = guestId;
        this.guestLoyaltyPointsDetails = guestLoyaltyPointsDetails;
        this.presenter = presenter;
    }


    @Override
    public void onBindViewHolder(LoyaltyPointsDetailsAdaptor.MyViewHolder holder, int position) {
        final LoyaltyPointsRow dataModel = pointsList.get(position);
        holder.key.setText(dataModel.getKey1());
        holder.value.setText(dataModel.getValue());
        // Color, icon and click listener are reset first because a recycled holder may still carry
        // the link styling from an earned or redeemed row.
        holder.value.setTextColor(context.getResources().getColor(R.color.black_light));
        holder.value.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        holder.value.setOnClickListener(null);
        // getKey1 must be non-null. Labels are matched case-insensitively against the current
        // locale's strings, so a label that differs from the resource text stays plain.
        if(dataModel.getKey1().equalsIgnoreCase(context.getResources().getString(R.string.points_earned))) {

            getPointsInfo(dataModel, holder, REQ_TYPE_EARNED);
        }
        // These are separate checks, not else-if, so a label matching both strings is styled twice
        // and the redeemed listener replaces the earned one.
        if(dataModel.getKey1().equalsIgnoreCase(context.getResources().getString(R.string.points_redeemed))) {
           getPointsInfo(dataModel,holder,REQ_TYPE_REDEEMED);

        }

    }

    @Override
    public int getItemCount() {
        return pointsList != null ? pointsList.size() : 0;
    }

    /**
     * Styles the value as a link and attaches a lookup for reqType, or leaves it plain when the
     * value is zero.
     */
    private void getPointsInfo(LoyaltyPointsRow dataModel, MyViewHolder holder, int reqType)
    {
        // The value must parse as a number: "0" and "0.00" give 0 and stay plain, and "15.5"
        // becomes clickable, while text such as "-" or a null value throws at bind time.
        if(Float.parseFloat(dataModel.getValue()) != 0)
        {
            holder.value.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.value.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.ic_arrow_right_24dp, 0);
            holder.value.setCompoundDrawablePadding(10);
            // The request is built at click time, so it reads guestLoyaltyPointsDetails as it is
            // at that moment.
            holder.value.setOnClickListener(v -> {
                EditExpiryRequest requestParameters = new EditExpiryRequest();
                requestParameters.setGuestId(guestId);
                requestParameters.setType(reqType);
                requestParameters.setInvoiceId(guestLoyaltyPointsDetails.getInvoiceId());
                requestParameters.setProgramId(guestLoyaltyPointsDetails.getProgramId());
                requestParameters.setManualGuestPointsId(guestLoyaltyPointsDetails.getManualGuestPointsId());
                // The associated ids go into the request's clubbed field as returned by
                // getAssociatedGuestPointsIds.
                requestParameters.setAssociatedGuestPointsIdsClubbed(guestLoyaltyPointsDetails.getAssociatedGuestPointsIds());
                presenter.getPointsInfo(requestParameters);
            });
        }
        else {
            // Repeats the reset from onBindViewHolder so a zero value never keeps the link color;
            // the arrow icon was already cleared there.
            holder.value.setTextColor(context.getResources().getColor(R.color.black_light));
            holder.value.setOnClickListener(null);
        }
    }
}
