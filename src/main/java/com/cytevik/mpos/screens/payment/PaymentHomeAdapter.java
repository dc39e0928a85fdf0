/*
 * Shows payment-mode options in a RecyclerView, one row per option with a translated name, an
 * icon, an enabled or grey background and the amount already paid with that mode. The owning
 * Context must implement PaymentSelectListener, and tapping a row reports the option and its
 * position to it. updateAmounts sums the paid amounts per payment mode into a map. Each bind reads
 * that map through bindAmount, and updateAmounts forces a full rebind when the map is not empty.
 */
package com.cytevik.mpos.screens.payment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import com.cytevik.mpos.model.PaymentModeOption;
import com.cytevik.mpos.model.v2invoices.Payment;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources2.Localizer;

public class PaymentHomeAdapter extends RecyclerView.Adapter<PaymentHomeAdapter.ViewHolder> {
    private List<PaymentModeOption> payments = new ArrayList<>();
    private PaymentSelectListener listener;
    private Context context;
    /**
     * Totals paid so far, keyed by payment mode. While the map is empty, bindAmount leaves the
     * amount text as the layout or an earlier bind set it.
     */
    private HashMap<Integer, Double> paymentAmounts =new HashMap<>();
    public PaymentHomeAdapter(Context context,List<PaymentModeOption> payments) {
        this.context=context;
        this.payments = payments;
        // The cast throws ClassCastException at construction if the context does not implement
        // PaymentSelectListener.
        this.listener = (PaymentSelectListener)context;
    }

    private void bindAmount(ViewHolder holder, int position) {
        if(paymentAmounts == null || paymentAmounts.size() <= 0) {
            return ;
        }else {
            // Looks up the total by the option's payment mode, not by row position. A mode with no
            // entry, or a total of zero or less, is shown as the formatted "0".
            Double amount = paymentAmounts.get(payments.get(position).getPaymentMode());
            if (amount != null && amount > 0) {
                holder.itemPaymentAmount.setText(CommonUtils.formatCurrencyValue(2, amount + ""));
            } else
                holder.itemPaymentAmount.setText(CommonUtils.formatCurrencyValue(2, "0"));
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.itemPaymentName.setText(Localizer.getInstance().translate(payments.get(position).getPaymentModeId()));
        holder.itemFullRlPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous listener captures the position passed to this bind, so a click
                // reports the position from the row's latest bind.
                listener.onPaymentSelected(payments.get(position), position);
            }
        });
        String iconName = payments.get(position).getIconame();
        holder.itemPaymentImage.setImageDrawable(CommonUtils.getDrawableByName(context, iconName));

        // Holders are recycled across rows, so enabled rows must restore the background captured
        // at creation; otherwise a row greyed out earlier would stay grey.
        if(!payments.get(position).getIsEnabled() == true) {
            holder.itemFullRlPayment.setBackground(new ColorDrawable(context.getResources().getColor(R.color.grey_manatte)));
        } else {
            holder.itemFullRlPayment.setBackground(holder.defaultBackground);
        }
        // A negative payment mode hides the amount but keeps its space (INVISIBLE, not GONE).
        if(payments.get(position).getPaymentMode()<0){
            holder.itemPaymentAmount.setVisibility(View.INVISIBLE );
        } else {
            holder.itemPaymentAmount.setVisibility(View.VISIBLE);
        }
        // Options not marked visible collapse their whole row with GONE.
        holder.itemFullRlPayment.setVisibility(payments.get(position).isVisible() ? View.VISIBLE : View.GONE);
        // Binding the row for mode -1 while Bluetooth is off asks the user to enable it. This
        // happens on every bind of that row, not only once.
        if (payments.get(position).getPaymentMode() == -1 && !CommonUtils.isBluetoothEnabled()) {
            CommonUtils.requestBluetoothEnable(context);
        }
        bindAmount(holder,position);

    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    @Override
    public PaymentHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paymentmode, parent, false);
        // Replaces the constructor's context with the parent's. Later binds use it for colors,
        // icons and the Bluetooth request.
        context=parent.getContext();
        return new PaymentHomeAdapter.ViewHolder(view);
    }

    public void updateAmounts(List<Payment> payments) {
        // Rebuilt from scratch, so totals never carry over between calls. Payments sharing a mode
        // are summed: 10.0 and 5.5 for the same mode give 15.5.
        paymentAmounts = new HashMap<>();
        for (Payment  payment :payments) {
            int mode = payment.getPaymentOption().getPaymentMode();
            if (paymentAmounts.get(mode) == null) {
                paymentAmounts.put(mode, payment.getTotalAmountPaid());
            } else {
                paymentAmounts.put(mode, paymentAmounts.get(mode) + payment.getTotalAmountPaid());
            }
        }
        // An empty payment list triggers no rebind, so rows keep the amounts they showed before.
        if(paymentAmounts != null && paymentAmounts.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public interface PaymentSelectListener {
        void onPaymentSelected( PaymentModeOption paymentModeOption,int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_full_rl_payment)
        LinearLayout itemFullRlPayment;
        @BindView(R.id.item_payment_image)
        ImageView itemPaymentImage;
        @BindView(R.id.item_payment_name)
        TextView itemPaymentName;
        @BindView(R.id.item_payment_amount)
        TextView itemPaymentAmount;
        /**
         * Background from the inflated layout, kept so that enabled rows can undo the grey fill
         * after recycling.
         */
        Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = itemFullRlPayment.getBackground();
        }
    }
}
