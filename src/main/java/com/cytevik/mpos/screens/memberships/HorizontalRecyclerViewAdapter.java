/*
 * Shows a guest's saved payment cards as a row of card tiles with masked number, expiry, guest
 * name and brand icon, and tracks which card is chosen. A card whose id matches paymentAccountId
 * is shown as selected and is reported to the listener as preselected whenever it is bound. Taps
 * change the selection only when no such id was given. The selection is kept as an adapter
 * position and redrawn by rebinding all rows.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.CardBrand;
import com.cytevik.mpos.model.membership.PaymentAccount;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class HorizontalRecyclerViewAdapter extends
        RecyclerView.Adapter<HorizontalRecyclerViewAdapter.MyViewHolder> {

    /**
     * Maps integer card brand codes to icon drawables. A code that is not listed yields
     * SparseIntArray's default of 0.
     */
    private static SparseIntArray cardBrandMap = new SparseIntArray();

    static {
        cardBrandMap.put(0, R.drawable.card_ic_visa);
        cardBrandMap.put(1, R.drawable.card_ic_master);
        cardBrandMap.put(2, R.drawable.card_ic_maestro);
        cardBrandMap.put(3, R.drawable.card_ic_amex);
        cardBrandMap.put(4, R.drawable.card_ic_dinars_club);
        cardBrandMap.put(5, R.drawable.card_ic_discover);
        cardBrandMap.put(6, R.drawable.cio_ic_visa);
        cardBrandMap.put(7, R.drawable.cio_ic_mastercard);
        cardBrandMap.put(8, R.drawable.cio_ic_visa);
        cardBrandMap.put(9, R.drawable.card_ic_visa_electron);
        cardBrandMap.put(21, R.drawable.cio_ic_visa);
    }

    private ItemClickListener itemClickListener;
    private List<PaymentAccount> paymentAccountList;
    /**
     * -1 means no card has been tapped; it is set only by a tap and is never reset.
     */
    private int selectedPosition = -1;
    private Context context;
    /**
     * Id of a card already chosen. When present, it fixes the selection and disables taps.
     */
    private String paymentAccountId;
    private String guestName;

    public HorizontalRecyclerViewAdapter(Context ctx, List<PaymentAccount> paymentAccountList, String paymentAccountId, String guestName, ItemClickListener itemClickListener) {

        this.paymentAccountList = paymentAccountList;
        this.paymentAccountId = paymentAccountId;
        this.itemClickListener = itemClickListener;
        this.guestName = guestName;
        this.context = ctx;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.membership_card_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Shows the last four digits after three masked groups, so "1234" becomes XXXX  XXXX  XXXX
        // 1234. A null last four masks all four groups.
        holder.cvLastFourDigit.setText(paymentAccountList.get(position).getLastFour() != null ? "XXXX  XXXX  XXXX  " + paymentAccountList.get(position).getLastFour() : "XXXX  XXXX  XXXX  XXXX");
        holder.cvExpDate.setText(paymentAccountList.get(position).getExpirationMonth() + "/" + paymentAccountList.get(position).getExpirationYear());
        holder.cvGuestName.setText(guestName);
        // The check mark shows on the tapped row, or on the row whose id matches paymentAccountId
        // ignoring case.
        holder.ivSelected.setVisibility(selectedPosition == position || paymentAccountList.get(position).getId().equalsIgnoreCase(paymentAccountId)
                ? View.VISIBLE : View.GONE);

        if (paymentAccountList.get(position).getId().equalsIgnoreCase(paymentAccountId)) {
            // Fires with true each time this row is bound, including rebinds after
            // notifyDataSetChanged, so the listener must cope with repeated calls.
            itemClickListener.onItemClick(true, paymentAccountList.get(position));
        }

        updateIcon(paymentAccountList.get(position).getCardBrand(), holder.ivCardType);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utilities.isEmptyOrNull(paymentAccountId)) {
                    // position is the value captured at bind time. For example, tapping the third
                    // card sets 2, and notifyDataSetChanged rebinds every row so only that card
                    // shows the check mark.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    itemClickListener.onItemClick(false, paymentAccountList.get(position));
                }
            }
        });
    }

    private void updateIcon(Integer cardBrand, ImageView imageView) {
        // OTHER gets the unknown-card icon; every other code is looked up in cardBrandMap.
        if (CardBrand.OTHER.equals(cardBrand)) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unknown));
        } else {
            imageView.setImageResource(cardBrandMap.get(cardBrand));
        }
    }

    @Override
    public int getItemCount() {
        return paymentAccountList.size();
    }

    public interface ItemClickListener {
        void onItemClick(boolean isSelected, PaymentAccount paymentAccount);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CustomTextView cvLastFourDigit, cvExpDate, cvGuestName;
        ImageView ivSelected, ivCardType;

        public MyViewHolder(View view) {
            super(view);
            cvLastFourDigit = view.findViewById(R.id.cv_last_four);
            cvExpDate = view.findViewById(R.id.cv_exp_date);
            cvGuestName = view.findViewById(R.id.cv_guest_name);
            ivCardType = view.findViewById(R.id.iv_card_type);
            ivSelected = view.findViewById(R.id.iv_selected);
        }
    }
}
