/*
 * Lists Terminal2 cash registers by name, with a mirror icon on those that have a display terminal
 * enabled and a check mark on the selected one. The selection starts from AppGlobals. Tapping a
 * row replaces it, reports the register to the listener and rebinds all rows so only the new one
 * is checked.
 */
package com.cytevik.mpos.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.Terminal2;
import app.addons2.CashRegisterDialog;

import java.util.List;

public class CashRegisterAdapter extends RecyclerView.Adapter<CashRegisterAdapter.ViewHolder> {

    private final List<Terminal2> cashRegisters;
    private final CashRegisterDialog.CashRegisterListener onCashRegisterUpdated;
    /**
     * Matched to rows by id, not identity; null leaves every row unchecked.
     */
    private Terminal2 selectedCashRegister;

    public CashRegisterAdapter(List<Terminal2> cashRegisters, CashRegisterDialog.CashRegisterListener onCashRegisterUpdated) {
        this.cashRegisters = cashRegisters;
        this.onCashRegisterUpdated = onCashRegisterUpdated;
        selectedCashRegister = AppGlobals.getInstance().getSelectedCashRegister();
    }

    @Override
    public CashRegisterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cashregister_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CashRegisterAdapter.ViewHolder holder, int position) {
        Terminal2 cashRegister = cashRegisters.get(position);
        holder.cashRegisterName.setText(cashRegister.getName());
        // INVISIBLE keeps the icon's space reserved, unlike the check icon, which uses GONE.
        holder.mirrorIcon.setVisibility(cashRegister.isDisplayTerminalEnabled() ? View.VISIBLE : View.INVISIBLE);
        if (selectedCashRegister != null && cashRegister.getId().equals(selectedCashRegister.getId())) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }
        // The row was inflated with no parent, so it has no layout params from XML; this gives it
        // full width and content height.
        holder.itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // The lambda captures this row's register. notifyDataSetChanged rebinds every row so the
        // previous check mark is removed; a null listener only skips the report.
        holder.itemView.setOnClickListener(view -> {
            selectedCashRegister = cashRegister;
            if (onCashRegisterUpdated != null) {
                onCashRegisterUpdated.onCashRegisterSelected(cashRegister);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return cashRegisters != null ? cashRegisters.size() : 0;
    }

    /**
     * Appends to the same list passed to the constructor, so the caller sees the added items; with
     * a null list the items are dropped but rows are still rebound.
     */
    public void addAll(List<Terminal2> list) {
        if (cashRegisters != null) {
            cashRegisters.addAll(list);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView cashRegisterName;
        public final ImageView mirrorIcon;
        public final ImageView checkIcon;

        public ViewHolder(View view) {
            super(view);
            cashRegisterName = (TextView) view.findViewById(R.id.cashRegisterName);
            mirrorIcon = view.findViewById(R.id.mirrorIcon);
            checkIcon = view.findViewById(R.id.checkIcon);
        }
    }
}
