/*
 * Shows cash registers as rows and marks the one whose id matches the register selected in the
 * session. A tap hands that row's register to a listener, which is the fragment that asks the
 * server to assign it. The list is stored by reference, so the caller's list and the adapter's are
 * the same object.
 */
package com.cytevik.mpos.screens.payment.cashregister;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.session.AppSession;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Terminal2;

import java.util.ArrayList;
import java.util.List;

public class PaymentCashRegisterAdapter extends RecyclerView.Adapter<PaymentCashRegisterAdapter.PaymentRegisterVH> {

    private List<Terminal2> cashRegisters = new ArrayList<>();
    private CashRegisterClickListener listener;
    /**
     * Refreshed from the session on every bind. When the session selection becomes null it keeps
     * its last value, so the previously selected id stays marked.
     */
    String selectedCashRegisterId;

    public PaymentCashRegisterAdapter(List<Terminal2> cashRegisterList, CashRegisterClickListener listener) {
        this.cashRegisters = cashRegisterList;
        this.listener = listener;
    }

    public class PaymentRegisterVH extends RecyclerView.ViewHolder {
        @BindView(R.id.cashregister_name)
        TextView cashregisterName;
        @BindView(R.id.cashregister_img)
        ImageView cashregisterImg;
        @BindView(R.id.cashllfullLyt)
        LinearLayout cashllfullLyt;

        public PaymentRegisterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final PaymentRegisterVH holder, int position) {

        if (AppSession.getInstance().getSelectedCashRegister() != null) {
            selectedCashRegisterId = AppSession.getInstance().getSelectedCashRegister().getId();
        }
        // Ids are matched ignoring case, so "AB1" and "ab1" count as the same register.
        holder.cashregisterName.setText(cashRegisters.get(position).getName());
        // Mark the register that is currently selected in the session
        if (selectedCashRegisterId != null && selectedCashRegisterId.equalsIgnoreCase(cashRegisters.get(position).getId())) {

            holder.cashregisterImg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row's space for the image, so marked and
            // unmarked rows line up.
            holder.cashregisterImg.setVisibility(View.INVISIBLE);
        }

        holder.cashllfullLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the register by the position this row was bound with.
                listener.onCashRegisterClicked(cashRegisters.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        return cashRegisters.size();
    }
    
    @Override
    public PaymentRegisterVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cashregister, parent, false);
        return new PaymentRegisterVH(itemView);
    }
    
    /**
     * Implemented by PaymentCashRegisterFragment, which sends an unforced assignment request for
     * the tapped register.
     */
    public interface CashRegisterClickListener {
        void onCashRegisterClicked(Terminal2 cashRegister);
    }
    
}
