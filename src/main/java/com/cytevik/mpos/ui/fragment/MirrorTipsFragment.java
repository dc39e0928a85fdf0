/*
 * Shows the invoice total and six tip buttons, all routed through one onClick that maps the button
 * id to a TipsListener call on the host. Only the custom button reads input, parsing the custom
 * field as a double before passing it on; the three percentage buttons pass no amount. setInvoice
 * needs onCreateView to have run.
 */
package com.cytevik.mpos.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.util.Utilities;

/**
 * The mirror screen's tip choices: 15, 20 or 25 percent, a custom amount, no tip or later. Each
 * choice goes to the host activity, which works out the amount.
 */
public class MirrorTipsFragment extends Fragment implements View.OnClickListener {

    public interface TipsListener {
        void onTip15();

        void onTip20();

        void onTip25();

        void onCustomTip(double tipAmount);

        void onTipNone();

        void onTipDeferred();
    }

    private TipsListener listener;
    private TextView totalView;
    private EditText customInput;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement TipsListener.
        listener = (TipsListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mirror_tips, container, false);
        totalView = view.findViewById(R.id.tv_mirror_total);
        customInput = view.findViewById(R.id.et_mirror_custom_tip);
        // All six buttons share this fragment as their click listener, so onClick must handle each
        // of these ids.
        for (int id : new int[]{R.id.btn_tip_15, R.id.btn_tip_20, R.id.btn_tip_25, R.id.btn_tip_custom,
                R.id.btn_tip_none, R.id.btn_tip_later}) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    public void setInvoice(Invoice invoice) {
        // Shows the total without a tip; a missing invoice or total leaves the previous text.
        if (invoice != null && invoice.getTotalPrice() != null) {
            totalView.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getTotalPrice().getAmount(), 2,
                    invoice.getTotalPrice().getCurrencyId()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_tip_15) {
            listener.onTip15();
        } else if (id == R.id.btn_tip_20) {
            listener.onTip20();
        } else if (id == R.id.btn_tip_25) {
            listener.onTip25();
        } else if (id == R.id.btn_tip_custom) {
            // A custom tap with an empty field does nothing and the host is not called.
            String amount = customInput.getText().toString();
            if (!amount.isEmpty()) {
                double tip;
                try {
                    // "12.5" becomes 12.5; text that does not parse, such as "." alone, ends the
                    // click without a call to the host.
                    tip = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    return;
                }
                // The parsed value goes to the host as is, with no range check here, so 0 is
                // passed through.
                listener.onCustomTip(tip);
            }
        } else if (id == R.id.btn_tip_none) {
            listener.onTipNone();
        } else if (id == R.id.btn_tip_later) {
            listener.onTipDeferred();
        }
    }
}
