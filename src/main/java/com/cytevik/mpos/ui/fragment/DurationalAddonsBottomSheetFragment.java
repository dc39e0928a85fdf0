/*
 * Shows a bottom sheet where the user picks add-ons and hands the chosen ones to the host activity
 * when Done is tapped. It reads "addons" and "therapist_name" from the arguments. A non-empty list
 * is shown through DurationalAddOnsAdapter, and otherwise a no-add-ons message appears, prefixed
 * with the therapist name when one is given. The host activity must implement
 * DurationalAddOnsActionListener.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.screens.bookingwizard.model.AddOnDisplayModel;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class DurationalAddonsBottomSheetFragment extends CustomBottomSheetDialogFragment {

    private DurationalAddOnsAdapter adapter;
    private List<AddOnDisplayModel> displayModelList;
    private List<AddOn> selectedAddonList;
    private DurationalAddOnsActionListener listener;

    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        View contentView = View.inflate(getContext(), R.layout.durational_addons_fragment_layout, null);
        dialog.setContentView(contentView);
        expandFullDialog(dialog);

        displayModelList = new ArrayList<>();
        selectedAddonList = new ArrayList<>();

        // The host activity must implement the interface, or this cast throws ClassCastException.
        listener = (DurationalAddOnsActionListener) getActivity();
        TextView doneView = contentView.findViewById(R.id.done_view);
        // With no adapter (an empty list or no arguments), Done only closes the sheet and makes no
        // callback. Otherwise it passes the adapter's live selection list.
        doneView.setOnClickListener(view -> {
            if (adapter != null) {
                selectedAddonList = adapter.getSelectedAddonList();
                listener.onAddOnSelected(selectedAddonList);
            }
            dismiss();
        });

        CustomTextView noAddonsText = contentView.findViewById(R.id.no_addons_text);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle bundle = getArguments();
        // Without arguments, the list and the message keep the visibility set in the layout.
        if (bundle != null) {
            displayModelList = bundle.getParcelableArrayList("addons");
            String therapistName = bundle.getString("therapist_name");

            if (displayModelList != null && displayModelList.size() > 0) {
                adapter = new DurationalAddOnsAdapter(displayModelList);
                recyclerView.setVisibility(View.VISIBLE);
                noAddonsText.setVisibility(View.GONE);
                recyclerView.setAdapter(adapter);
            } else {
                // This branch needs "therapist_name" to be present, because a null value throws
                // here. An empty name shows the generic text, and otherwise the result is the
                // name, a space, then the therapist message.
                if (therapistName.equalsIgnoreCase(""))

                    noAddonsText.setText(getResources().getString(R.string.no_addons_text));
                else
                    noAddonsText.setText(new StringBuilder(therapistName).append(" ").append(getResources().getString(R.string.no_addons_text_with_therapist)));
                noAddonsText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    public interface DurationalAddOnsActionListener {
        void onAddOnSelected(List<AddOn> addOns);
    }
}
