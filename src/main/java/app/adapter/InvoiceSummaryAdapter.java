/*
 * Shows one row per Sale with the guest name, invoice number, formatted total, a status label and
 * a colored status sign, and routes row and add-more taps to an InvoiceActionListener. The
 * listener is the Context passed in, so the host must implement that interface. Binding sets the
 * add-more button's enabled state and visibility from the session, the access permission and the
 * sale's status. Taps for online guests open an alert instead of reaching the listener, and rows
 * whose final total is negative get no click listeners.
 */
package app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Sale;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.util.CommonUtils;

import app.session.AppSession;
import resources2.Localizer;
import com.cytevik.mpos.model.enums.AppointmentStatus;

import java.util.Arrays;
import java.util.List;

/**
 * Invoice Summary
 */
public class InvoiceSummaryAdapter extends RecyclerView.Adapter<InvoiceSummaryAdapter.InvoiceViewHolder> {

    /**
     * Used to build the online-sale alert dialog.
     */
    private Context context;
    private List<Sale> invoices;
    private InvoiceActionListener listener;

    /**
     * Casts the context to InvoiceActionListener, so a context that does not implement it throws
     * ClassCastException here.
     */
    public InvoiceSummaryAdapter(Context context, List<Sale> pendingInvoiceSummary) {
        this.listener = (InvoiceActionListener) context;
        this.invoices = pendingInvoiceSummary;
        this.context = context;
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        TextView guestName;
        TextView invoiceNo;
        TextView invoicePrice;
        TextView invoiceStatus;
        Button addMoreButton;
        ImageView statusSign;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            guestName = itemView.findViewById(R.id.tv_guest_name);
            invoiceNo = itemView.findViewById(R.id.tv_invoice_no);
            invoicePrice = itemView.findViewById(R.id.tv_invoice_price);
            invoiceStatus = itemView.findViewById(R.id.tv_invoice_status);
            addMoreButton = itemView.findViewById(R.id.btn_add_more);
            statusSign = itemView.findViewById(R.id.iv_invoice_status_sign);
        }
    }

    /**
     * Sale action callback
     */
    public interface InvoiceActionListener{

        void addMoreItems(String invoiceId);
        void openInvoice(String invoiceId, int status);
    }

    @NonNull
    @Override
    public InvoiceSummaryAdapter.InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_invoice_summary, parent, false);
        return new InvoiceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceSummaryAdapter.InvoiceViewHolder holder, final int position) {

        final Sale sale = invoices.get(position);
        final Guest guest = invoices.get(position).getGuest();
        // When the session can book now the button is disabled; onAddMoreClick repeats this check
        // at tap time.
        if (AppSession.getInstance().canBookNow()) {
            holder.addMoreButton.setEnabled(false);
        } else {
            holder.addMoreButton.setEnabled(true);
        }
        /**
         * bind data to the item view holder
         */
        holder.guestName.setText(CommonUtils.joinNameWithOptionalLast
                (guest.getFirstName(), guest.getLastName()));

        CommonUtils.formatDate(CommonUtils.parseMinuteDateTime(invoices.get(position).getSaleDate()),"MMM dd, yyyy");
        String invoiceNo = invoices.get(position).getInvoiceNumber();
        // A null or empty invoice number hides the field with GONE, so it takes no space.
        if(CommonUtils.isNullOrEmpty(invoiceNo)) {
            holder.invoiceNo.setVisibility(View.GONE);
        } else {
            holder.invoiceNo.setText(invoiceNo);
            holder.invoiceNo.setVisibility(View.VISIBLE);
        }

        // Formats the final total with two decimals in the price's default currency.
        holder.invoicePrice.setText(CommonUtils.formatCurrencyDecimals(invoices.get(position)
                .getPrice().getFinalTotal(), 2, invoices.get(position)
                .getPrice().getDefaultCurrencyId()));

        AppointmentStatus.fromValue(invoices.get(position)
                .getAppointmentStatus());
        // All label, visibility and color choices below use the sale's status mapped through
        // AppointmentStatus.fromValue.
        final AppointmentStatus applicationStatus = AppointmentStatus.fromValue(sale.getStatus());
        // This first sets visibility from the access permission alone; the status check below may
        // override it.
        if(CommonUtils.isAccessPermitted()) {
            holder.addMoreButton.setVisibility(View.VISIBLE);
        } else {
            holder.addMoreButton.setVisibility(View.GONE);
        }
        holder.invoiceStatus.setVisibility(View.VISIBLE);
        // Campaign and coupon statuses share the open label; a status matched by no branch leaves
        // the text from the previous bind.
        if (Arrays.asList(AppointmentStatus.Open, AppointmentStatus.CampaignApplied,
                AppointmentStatus.CouponApplied)
                .contains(applicationStatus)) {
            holder.invoiceStatus.setText(Localizer.getInstance().getString(
                    R.string.open));
        } else if (applicationStatus == AppointmentStatus.Closed) {
            holder.invoiceStatus.setText(Localizer.getInstance().getString(
                    R.string.paid));
        } else if (applicationStatus == AppointmentStatus.Processed) {
            holder.invoiceStatus.setText(Localizer.getInstance().getString(
                    R.string.processed));
        } else if (applicationStatus == AppointmentStatus.NotSpecified) {
            holder.invoiceStatus.setText(Localizer.getInstance().getString(
                    R.string.not_specified));
        } else if (applicationStatus == AppointmentStatus.Voided) {
            holder.invoiceStatus.setText(Localizer.getInstance().getString(
                    R.string.voided));
        } else if (applicationStatus == AppointmentStatus.NoShow) {
            holder.invoiceStatus.setText(Localizer.getInstance().getString(
                    R.string.no_show_title));
        } else if (applicationStatus == AppointmentStatus.Cancelled) {
            holder.invoiceStatus.setText(Localizer.getInstance().getString(
                    R.string.cancelled));
        } else if (applicationStatus == AppointmentStatus.CheckedIn) {
            holder.invoiceStatus.setText(Localizer.getInstance().getString(
                    R.string.check_in_status_title));
        } else if (applicationStatus == AppointmentStatus.Confirmed) {
            holder.invoiceStatus.setText(Localizer.getInstance().getString(
                    R.string.txt_comfirmed));
        }

        // Only Open, Processed and NotSpecified keep the button. Every other status, including
        // CampaignApplied and CouponApplied, makes it INVISIBLE, so it still takes space. For the
        // three kept statuses without access permission, it stays GONE from the earlier check.
        if ((applicationStatus != AppointmentStatus.Open) && (applicationStatus != AppointmentStatus.Processed)
                && (applicationStatus != AppointmentStatus.NotSpecified)) {
            holder.addMoreButton.setVisibility(View.INVISIBLE);
        } else if (CommonUtils.isAccessPermitted()) {
            holder.addMoreButton.setVisibility(View.VISIBLE);
        }

        holder.addMoreButton.setText(Localizer.getInstance().getString(R.string.add_more));
        // Show different colors for each status
        int color = Color.rgb(242, 132, 132);
        // The initial value is also the fallback, so a status in none of the lists is drawn like
        // the open group.
        if (Arrays.asList(AppointmentStatus.Open, AppointmentStatus.CampaignApplied,
                AppointmentStatus.CouponApplied, AppointmentStatus.CheckedIn,
                AppointmentStatus.Confirmed)
                .contains(applicationStatus)) {
            color = Color.rgb(242, 132, 132);
        } else if (Arrays.asList(AppointmentStatus.Processed, AppointmentStatus.Voided,
                AppointmentStatus.NoShow, AppointmentStatus.Cancelled, AppointmentStatus.NotSpecified)
                .contains(applicationStatus)) {
            color = Color.rgb(217, 217, 217);
        } else if (AppointmentStatus.Closed == applicationStatus) {
            color = Color.rgb(153, 202, 231);
        }
        // SRC_IN replaces the icon's colors with the chosen one while keeping its transparency.
        holder.statusSign.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // A negative final total clears both listeners, which also removes any that a recycled
        // holder carried from an earlier bind.
        if (invoices.get(position).getPrice().getFinalTotal() >= 0) {
            holder.addMoreButton.setOnClickListener(
                    view -> onAddMoreClick(guest, holder, sale, view));

            holder.itemView.setOnClickListener(
                    view -> onInvoiceRowClick(guest, sale, position, view));
        } else {
            holder.addMoreButton.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Online guests get an alert instead of opening the invoice. The listener receives the raw
     * status value, not the AppointmentStatus enum.
     */
    private void onInvoiceRowClick(Guest guest, Sale sale, int position, View view) {
        if (guest.getIsOnlineGuest()) {
            showOnlineSaleAlert();
        } else {
            // Reads the status from the list at the position captured when the row was bound.
            listener.openInvoice(sale.getInvoiceId(),
                    invoices.get(position).getStatus());
        }
    }

    /**
     * Checks run in order: an online guest gets the alert, a session that can book now only
     * disables the button, and only otherwise does the listener receive the invoice id.
     */
    private void onAddMoreClick(Guest guest, InvoiceViewHolder holder, Sale sale, View view) {
        if (guest.getIsOnlineGuest()) {
            showOnlineSaleAlert();
        } else if (AppSession.getInstance().canBookNow()) {
            holder.addMoreButton.setEnabled(false);
        } else {
            listener.addMoreItems(sale.getInvoiceId());
        }
    }

    /**
     * Show dialog when clicked
     *
     */
    private void showOnlineSaleAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is not cancelable, so back presses and outside taps do not close it and only
        // OK dismisses it.
        builder.setTitle(Localizer.getInstance().getString(R.string.alert))
                .setMessage(
                        Localizer.getInstance().getString(R.string.onlineSaleAlertMsg))
                        .setCancelable(false)
                        .setPositiveButton(
                                Localizer.getInstance().getString(R.string.ok),
                                (DialogInterface dialog, int id) -> {
                                    dialog.dismiss();
                                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

}
