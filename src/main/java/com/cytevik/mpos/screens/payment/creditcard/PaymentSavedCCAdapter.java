package com.cytevik.mpos.screens.payment.creditcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CreditCard;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows saved cards as rows labelled with a brand name and the last four digits, with a mark on
 * the card flagged as selected. A tap flags only that card, redraws the rows, then passes the card
 * to the listener, so the mark and the fragment's choice change together. The selection is kept on
 * the CreditCard objects in the list passed in.
 */
public class PaymentSavedCCAdapter extends RecyclerView.Adapter<PaymentSavedCCAdapter.ViewHolder> {

    private List<CreditCard> cards = new ArrayList<>();
    private SavedCardSelectListener listener;

    public PaymentSavedCCAdapter(List<CreditCard> cards, SavedCardSelectListener listener) {
        this.cards = cards;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ccText)
        TextView ccText;
        @BindView(R.id.ccslected)
        ImageView ccslected;
        @BindView(R.id.ccLytfull)
        LinearLayout ccLytfull;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Label is the name CommonUtils gives the card brand, a space, then the last four digits.
        holder.ccText.setText(CommonUtils.getCardTypeName(cards.get(position).getCardBrand()) + " " + cards.get(position).getLastFour());

        holder.ccLytfull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are updated before the listener is told, so the fragment receives a card
                // already marked selected.
                selectCard(position);
                listener.onSavedCardSelected(cards.get(position));
            }
        });

        // The mark is read from the card's flag on every bind, so redrawn rows show the result of
        // the last selectCard.
        if (cards.get(position).isSelected()) {
            holder.ccslected.setVisibility(View.VISIBLE);
        } else {
            holder.ccslected.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_credit_card, parent, false);
        return new PaymentSavedCCAdapter.ViewHolder(itemView);
    }

    // Keeps exactly one card marked as selected
    private void selectCard(int position) {

        for (int i = 0; i < cards.size(); i++) {
            if (position == i) {
                cards.get(i).setSelected(true);
            } else {
                cards.get(i).setSelected(false);
            }
        }
        // Redraws every row, because the previously marked row's position is not tracked.
        notifyDataSetChanged();
    }

    /**
     * Implemented by PaymentCreditCardFragment, which stores the card as the one Collect will
     * charge.
     */
    public interface SavedCardSelectListener {
        CreditCard onSavedCardSelected(CreditCard creditCard);
    }

}
