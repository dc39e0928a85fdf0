/*
 * Lets the guest finish on the mirror screen by printing, sending or closing, each forwarded to a
 * host that must implement ThankYouListener. The invoice set through setInvoice is kept for the
 * print button and supplies the guest's email to prefill the email field. setInvoice needs
 * onCreateView to have run.
 */
package com.cytevik.mpos.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Invoice;

/**
 * The mirror screen's thank-you: the guest prints the receipt, has it sent to an email address
 * or phone number, or closes the screen.
 */
public class MirrorThankYouFragment extends Fragment {

    public interface ThankYouListener {
        void printInvoice(Invoice invoice);

        void setPrinting(boolean printing);

        void sendReceipt(String email, String phone);

        void closeActivity();
    }

    private ThankYouListener listener;
    private Invoice invoice;
    private EditText emailInput;
    private EditText phoneInput;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement ThankYouListener.
        listener = (ThankYouListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mirror_thank_you, container, false);
        emailInput = view.findViewById(R.id.et_mirror_email);
        phoneInput = view.findViewById(R.id.et_mirror_phone);
        // If print is tapped before setInvoice, the invoice passed to the host is null.
        view.findViewById(R.id.btn_mirror_print).setOnClickListener(v -> {
            // The screen stays open while the receipt prints.
            listener.setPrinting(true);
            listener.printInvoice(invoice);
        });
        // Both fields are passed exactly as typed, possibly empty; the host decides which to use.
        view.findViewById(R.id.btn_mirror_send).setOnClickListener(v ->
                listener.sendReceipt(emailInput.getText().toString(), phoneInput.getText().toString()));
        view.findViewById(R.id.btn_mirror_close).setOnClickListener(v -> listener.closeActivity());
        return view;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
        // Only the email is prefilled, and without a guest the field is left untouched.
        if (invoice != null && invoice.getGuest() != null) {
            emailInput.setText(invoice.getGuest().getEmail());
        }
    }
}
