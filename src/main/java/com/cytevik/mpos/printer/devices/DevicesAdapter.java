/*
 * Lists printer groups as expandable cards. Each bind gives the card's nested list a fresh
 * AvailablePrinterAdapter over that group's items and shows it only while the group is expanded. A
 * card tap flips the group's expanded flag and redraws that row. The selection listener passed in
 * is handed unchanged to every nested adapter, so printer taps go straight to it.
 */
package com.cytevik.mpos.printer.devices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;

import java.util.ArrayList;

import printing.PrinterGroup;
import printing.PrinterSelectionListener;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DevicesAdapterHolder> {

    private ArrayList<PrinterGroup> printerGroups;

    private PrinterSelectionListener listener;

    private Context context;

    /**
     * The list is kept by reference, so updateGroups clearing it also clears the caller's list
     * object.
     */
    DevicesAdapter(Context context, ArrayList<PrinterGroup> printerGroups, PrinterSelectionListener listener) {
        this.context = context;
        this.printerGroups = printerGroups;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DevicesAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        return new DevicesAdapterHolder(v);
    }




    @Override
    public void onBindViewHolder(DevicesAdapterHolder holder, int position) {
        PrinterGroup data = printerGroups.get(position);

        // A new layout manager and adapter are set on every bind, because a recycled holder may
        // still carry another group's adapter.
        holder.availablePrinters.setLayoutManager(new LinearLayoutManager(context));
        holder.availablePrinters.setItemAnimator(new DefaultItemAnimator());
        holder.availablePrinters.setAdapter(new AvailablePrinterAdapter(context, data.getItems(), listener));
        holder.tvName.setText(data.getName());
        holder.availablePrinters.setVisibility(View.GONE);

        // ic_drop_up marks an open group and ic_drop_down a closed one.
        if(data.isExpanded()){
             holder.tickImageView.setImageResource(R.drawable.ic_drop_up);
             holder.availablePrinters.setVisibility(View.VISIBLE);

        }else{
            holder.tickImageView.setImageResource(R.drawable.ic_drop_down);
            holder.availablePrinters.setVisibility(View.GONE);
        }

        holder.cardViewItem.setClickable(true);
        holder.cardViewItem.setOnClickListener(v -> onGroupClicked(data, holder, v));
    }

    @Override
    public int getItemCount() {
        return printerGroups.size();
    }

    class DevicesAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_device_cv)
        CardView cardViewItem;

        @BindView(R.id.item_device_iv)
        ImageView tickImageView;

        @BindView(R.id.item_device_tv_name)
        TextView tvName;

        @BindView(R.id.rv_available_printers)
        RecyclerView availablePrinters;

        DevicesAdapterHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

    /**
     * The expanded state is stored on the PrinterGroup object, so it survives scrolling. Groups
     * rebuilt by the activity get their flag from the saved printer instead.
     */
    private void onGroupClicked(PrinterGroup printerGroup, DevicesAdapterHolder holder, View view) {
        printerGroup.toggleExpanded();
        notifyItemChanged(holder.getAdapterPosition());
    }

    /**
     * Copies the new groups into the existing list when there is one, keeping the same list
     * object, and adopts the given list when the field is null. Row redraws are left to the
     * caller, as refreshPrinterList in DevicesActivity does.
     */
    public void updateGroups(ArrayList<PrinterGroup> printerGroups){
        if(this.printerGroups != null){
            this.printerGroups.clear();
            this.printerGroups.addAll(printerGroups);
        }else{
            this.printerGroups = printerGroups;
        }
    }
}
