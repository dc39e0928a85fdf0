/*
 * Shows a guest's saved payment cards in a RecyclerView and tracks one selected card. Each row is
 * bound from a PaymentAccount with a masked number, the expiry and the same guest name, and shows
 * the check icon when its id matches the passed-in card id or its position matches the last tapped
 * one. The OnCardSelectedListener hears both cases: binding the preselected card reports true, and
 * a tap reports false. Taps change the selection only while CommonUtils.isNullOrEmpty holds for
 * the passed-in card id.
 */
package com.cytevik.mpos.screens.memberships;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.model.PaymentAccount;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardViewHolder> {
    private List<PaymentAccount> cards;
    private String selectedCardId, guestName;
    /**
     * -1 matches no adapter position, so until a tap only the passed-in card id can light a row's
     * check icon.
     */
    private int selectedPosition = -1;
    private Context context;
    private OnCardSelectedListener listener;

    public CardListAdapter(Context context, List<PaymentAccount> cards, String selectedCardId, String guestName, OnCardSelectedListener listener) {
        this.cards = cards;
        this.selectedCardId = selectedCardId;
        this.listener = listener;
        this.guestName = guestName;
        this.context = context;
    }

    private static SparseIntArray cardIcons = new SparseIntArray();
    static
    {
        cardIcons.put(0, R.drawable.card_ic_visa);
        cardIcons.put(1, R.drawable.card_ic_master);
        cardIcons.put(2, R.drawable.card_ic_maestro);
        cardIcons.put(3, R.drawable.card_ic_amex);
        cardIcons.put(4, R.drawable.card_ic_dinars_club);
        cardIcons.put(5, R.drawable.card_ic_discover);
        cardIcons.put(6, 2131230971);
        cardIcons.put(7, 2131230969);
        cardIcons.put(8, 2131230971);
        cardIcons.put(9, R.drawable.card_ic_visa_electron);
        cardIcons.put(21, 2131230971);
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.membership_card_list, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        final PaymentAccount account = cards.get(position);
        if (account != null) {
            // Only the last four digits are shown; for last four 1234 the text is "XXXX  XXXX
            // XXXX  1234", and with no last four the whole number is masked.
            holder.lastFour.setText(account.getLastFour() != null ? "XXXX  XXXX  XXXX  " + account.getLastFour() : "XXXX  XXXX  XXXX  XXXX");
            holder.expiryDate.setText(account.getExpirationMonth() + "/" + account.getExpirationYear());
            holder.guestName.setText(guestName);
            // The id comparison ignores case, and the two tests are ORed, so a row matching the
            // passed-in card id keeps its icon whatever selectedPosition holds.
            holder.selectedIcon.setVisibility((selectedPosition == position || account.getId().equalsIgnoreCase(selectedCardId)) ? View.VISIBLE : View.GONE);
            // This runs on every bind of the matching row, so the listener can be called again
            // each time that row is rebound, for example after scrolling or notifyDataSetChanged.
            if (account.getId().equalsIgnoreCase(selectedCardId))
                listener.onCardSelected(true, account);
            setCardIcon(account.getCardBrand(), holder.cardTypeIcon);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every row so the old check icon hides and the
                    // new one shows. The position is read at click time because the position
                    // passed to onBindViewHolder may be stale by then.
                    if (CommonUtils.isNullOrEmpty(selectedCardId)){
                        selectedPosition = holder.getAdapterPosition();
                        notifyDataSetChanged();
                        listener.onCardSelected(false, account);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    // Leaves the card type icon unchanged.
    private void setCardIcon(Integer cardType, ImageView holder) {
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {
        CustomTextView lastFour, expiryDate, guestName;
        ImageView cardTypeIcon, selectedIcon;
        public CardViewHolder(View itemView) {
            super(itemView);

            lastFour = itemView.findViewById(R.id.cv_last_four);
            expiryDate = itemView.findViewById(R.id.cv_exp_date);
            guestName = itemView.findViewById(R.id.cv_guest_name);
            cardTypeIcon = itemView.findViewById(R.id.iv_card_type);
            selectedIcon = itemView.findViewById(R.id.iv_selected);

        }
    }

    /**
     * Callbacks for selected card
     */
    public interface OnCardSelectedListener{
        /**
         * fromSavedSelected is true when the preselected card's row is bound and false after a
         * user tap.
         */
        void onCardSelected(boolean fromSavedSelected, PaymentAccount account);
    }
}
