/*
 * Shows the printers of one group as rows, each with its name and a tick that is visible only for
 * a selected item. A tap on a row passes that item's printer model to the selection listener it
 * was given. The adapter keeps the caller's list and listener and never changes the list itself.
 */
package com.cytevik.mpos.printer.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;

import java.util.List;

import printing.PrinterItem;
import printing.PrinterSelectionListener;

public class AvailablePrinterAdapter extends RecyclerView.Adapter<AvailablePrinterAdapter.AvailablePrinterViewHolder> {

    private List<PrinterItem> devices;
    private LayoutInflater inflater;
    private PrinterSelectionListener listener;

    public AvailablePrinterAdapter(Context context, List<PrinterItem> devices, PrinterSelectionListener listener) {
        this.devices = devices;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolder(@NonNull AvailablePrinterViewHolder holder, int position) {
        PrinterItem data = devices.get(position);
        holder.tvName.setText(data.getName());

        if(data.isSelected())
            holder.tickImageView.setVisibility(View.VISIBLE);
        else
            holder.tickImageView.setVisibility(View.GONE);

        holder.rootView.setClickable(true);
        // The lambda captures the item bound at this position, so a recycled row gets a new
        // listener on every bind instead of keeping the previous item.
        holder.rootView.setOnClickListener(v -> onDeviceClicked(data, v));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the list draws nothing instead of throwing.
        return devices != null ? devices.size() : 0;
    }

    @NonNull
    @Override
    public AvailablePrinterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_printer_name, parent, false);
        return new AvailablePrinterViewHolder(view);
    }

    class AvailablePrinterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_device_iv)
        ImageView tickImageView;

        @BindView(R.id.item_device_tv_name)
        TextView tvName;

        @BindView(R.id.cl_name_view)
        ConstraintLayout rootView;

        AvailablePrinterViewHolder(View root) {
            super(root);
            // Fills the annotated view fields from the row view so that onBindViewHolder can use
            // them.
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Only the printer model reaches the listener. When DevicesAdapter builds this adapter, the
     * listener is the one DevicesActivity passed in, so a tap ends in its onPrinterSelected.
     */
    private void onDeviceClicked(PrinterItem printerItem, View view) {
        listener.onPrinterSelected(printerItem.getModel());
    }

}
