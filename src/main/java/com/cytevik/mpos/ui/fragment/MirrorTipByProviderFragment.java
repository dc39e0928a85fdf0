/*
 * Builds one decimal input for each distinct provider on the invoice's appointment items and, on
 * Done, collects the filled-in amounts into a map keyed by staff id for a host that must implement
 * TipByProviderListener. tipInputs links each staff id to its field and is rebuilt together with
 * the views on every setInvoice, which therefore must come after onCreateView. Empty fields are
 * left out of the result.
 */
package com.cytevik.mpos.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The mirror screen's tip per provider: one amount field for each provider of the invoice's
 * services. Done hands the amounts entered, by employee id, to the host activity.
 */
public class MirrorTipByProviderFragment extends Fragment {

    public interface TipByProviderListener {
        void returnTipsByProvider(HashMap<String, BigDecimal> tipByProvider);
    }

    private TipByProviderListener listener;
    private LinearLayout providersView;
    /**
     * A LinkedHashMap keeps the fields in the order providers first appear and also lets
     * setInvoice skip providers already seen.
     */
    private final Map<String, EditText> tipInputs = new LinkedHashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (TipByProviderListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mirror_tip_by_provider, container, false);
        providersView = view.findViewById(R.id.ll_mirror_providers);
        view.findViewById(R.id.btn_mirror_tip_done).setOnClickListener(v -> returnTips());
        return view;
    }

    public void setInvoice(Invoice invoice) {
        // Views and map are cleared together so they stay in step; a null invoice leaves no fields
        // at all.
        providersView.removeAllViews();
        tipInputs.clear();
        if (invoice == null || invoice.getAppointmentInvoiceItems() == null) {
            return;
        }
        for (AppointmentInvoiceItem item : invoice.getAppointmentInvoiceItems()) {
            // The provider is the requested therapist of the item's appointment service; items
            // without a service are skipped.
            ServiceStaffDetail provider = item.getAppointmentService() != null ? item.getAppointmentService().getRequestedTherapist() : null;
            // A staff id that recurs gets only one field: items by A, B, A give two fields, A then
            // B.
            if (provider == null || provider.getStaffId() == null || tipInputs.containsKey(provider.getStaffId())) {
                continue;
            }
            EditText input = new EditText(getContext());
            // The provider's name is the hint, so each empty field shows whose tip it is.
            input.setHint(provider.getName());
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            providersView.addView(input);
            tipInputs.put(provider.getStaffId(), input);
        }
    }

    private void returnTips() {
        HashMap<String, BigDecimal> tips = new HashMap<>();
        for (Map.Entry<String, EditText> entry : tipInputs.entrySet()) {
            String amount = entry.getValue().getText().toString();
            // Empty fields are skipped, so the host gets only the entries typed; if all are empty
            // an empty map is still sent.
            if (!amount.isEmpty()) {
                try {
                    // BigDecimal keeps the typed digits exactly, so "5.50" keeps its scale of 2.
                    tips.put(entry.getKey(), new BigDecimal(amount));
                } catch (NumberFormatException e) {
                    // A single field that does not parse, such as "." alone, ends the method, so
                    // no map reaches the host for that tap.
                    return;
                }
            }
        }
        listener.returnTipsByProvider(tips);
    }
}
