/*
 * Reads the registers from the serialized "cashRegisters" argument and shows them in a
 * RecyclerView inside an AlertDialog. The listener is held in a field, not in the arguments, so it
 * must be set before showing and is absent on a fragment the system recreates.
 */
package app.addons2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.model.Terminal2;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CashRegisterAdapter;

/**
 * Lists the cash registers of the "cashRegisters" argument; tapping one hands it to the listener
 * and closes the dialog.
 */
public class CashRegisterDialog extends DialogFragment {

    public interface CashRegisterListener {
        void onCashRegisterSelected(Terminal2 cashRegister);
    }

    private CashRegisterListener listener;

    public void setOnCashRegisterSelectedListener(CashRegisterListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, while a missing key gives null,
        // which the next line turns into an empty list so the dialog opens with no rows.
        List<Terminal2> cashRegisters = (List<Terminal2>) requireArguments().getSerializable("cashRegisters");
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new CashRegisterAdapter(cashRegisters != null ? cashRegisters : new ArrayList<>(), cashRegister -> {
            if (listener != null) {
                listener.onCashRegisterSelected(cashRegister);
            }
            // Dismissal runs whether or not a listener is set, so a tap always closes the dialog.
            dismiss();
        }));
        return new AlertDialog.Builder(requireContext()).setView(list).create();
    }
}
