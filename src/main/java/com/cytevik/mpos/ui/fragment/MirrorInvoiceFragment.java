/*
 * Shows an invoice's items in a list and its total, replacing the list adapter on every update.
 * setInvoice and onInvoiceItemChanged share one path that rebuilds the adapter and resets the
 * total to the amount without a tip; updateTotal can then be called with a tip to show the sum.
 * All three need onCreateView to have run.
 */
package com.cytevik.mpos.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.ui.adapter.MirrorInvoiceItemsAdapter;
import com.cytevik.mpos.util.Utilities;

/**
 * The mirror screen's invoice: its items and its total.
 */
public class MirrorInvoiceFragment extends Fragment {

    /**
     * Implemented by the host activity.
     */
    public interface InvoiceListener {
    }

    private RecyclerView itemsView;
    private TextView totalView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mirror_invoice, container, false);
        itemsView = view.findViewById(R.id.rv_mirror_invoice_items);
        itemsView.setLayoutManager(new LinearLayoutManager(getContext()));
        totalView = view.findViewById(R.id.tv_mirror_total);
        return view;
    }

    public void setInvoice(Invoice invoice) {
        // A null changed-item id means no item is marked.
        onInvoiceItemChanged(invoice, null);
    }

    /**
     * Shows the invoice again, the changed item marked.
     */
    public void onInvoiceItemChanged(Invoice invoice, String changedInvoiceItemId) {
        // A fresh adapter each call, so the list always reflects exactly the invoice passed in.
        itemsView.setAdapter(new MirrorInvoiceItemsAdapter(getContext(), invoice, changedInvoiceItemId));
        // The tip is reset to zero here, so any tip shown earlier disappears until updateTotal is
        // called again with it.
        updateTotal(0d, invoice);
    }

    /**
     * The invoice total plus the tip.
     */
    public void updateTotal(double tip, Invoice invoice) {
        // A missing invoice or total leaves the previous text; a total of 50 with a tip of 7.5 is
        // shown as 57.5 at two decimals in the invoice's currency.
        if (invoice != null && invoice.getTotalPrice() != null) {
            totalView.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getTotalPrice().getAmount() + tip, 2,
                    invoice.getTotalPrice().getCurrencyId()));
        }
    }
}
