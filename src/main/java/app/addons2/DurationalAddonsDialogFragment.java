/*
 * Bottom sheet that lists add-ons passed in its arguments and reports the checked ones when Done
 * is tapped. The "addons" list drives the view: if it has entries an adapter shows them, otherwise
 * a message is shown, prefixed with the therapist name when that name is not empty. On Done the
 * adapter's live selection list goes to the listener from getListener, and the sheet closes.
 */
package app.addons2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.screens.bookingwizard.model.InvoiceSelection;
import com.cytevik.mpos.ui.custom.CustomTextView;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

public class DurationalAddonsDialogFragment extends BaseBottomSheet {

    /**
     * Receives the invoices checked in the sheet.
     */
    public interface AddonsSelectionListener {
        void onAddonsSelected(List<InvoiceItem> selectedAddons);
    }

    private DurationalAddonAdapter adapter;
    private List<InvoiceSelection> addons;
    private List<InvoiceItem> selectedAddons;
    private AddonsSelectionListener listener;

    /**
     * The listener is called only when an adapter exists, which happens only when there were
     * add-ons; the sheet closes either way.
     */
    private void onDoneClicked(View view) {
        if (adapter != null) {
            selectedAddons = adapter.getSelectedAddons();
            listener.onAddonsSelected(selectedAddons);
        }
        dismiss();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View addonsSelectionView = View.inflate(getContext(), R.layout.durational_addons_fragment_layout, null);

        dialog.setContentView(addonsSelectionView);

        expandSheet(dialog);

        // Placeholders, replaced by the argument list when arguments are present.
        addons = new ArrayList<>();
        selectedAddons = new ArrayList<>();

        // Whatever getListener returns must implement AddonsSelectionListener or this cast throws.
        listener = (AddonsSelectionListener) getListener();
        TextView doneView = addonsSelectionView.findViewById(R.id.done_view);
        doneView.setOnClickListener(this::onDoneClicked);

        CustomTextView noAddonsText = addonsSelectionView.findViewById(R.id.no_addons_text);
        RecyclerView recyclerView = addonsSelectionView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Bundle bundle = getArguments();

        if (bundle != null) {
            addons = bundle.getParcelableArrayList("addons");
            String therapistName = bundle.getString("therapist_name");

            // A null or empty list falls through to the message branch.
            if (addons != null && addons.size() > 0) {
                adapter = new DurationalAddonAdapter(addons);
                recyclerView.setVisibility(View.VISIBLE);
                noAddonsText.setVisibility(View.GONE);
                recyclerView.setAdapter(adapter);
            } else {
                // An empty name gives the plain message; otherwise the text reads as the name, a
                // space, then the therapist-specific message.
                if (therapistName.equalsIgnoreCase("")) {
                    noAddonsText.setText(Localizer.getInstance().getString(R.string.no_addons_text));
                } else {
                    noAddonsText.setText(new StringBuilder(therapistName).append(" ").append(Localizer.getInstance().getString(R.string.no_addons_text_with_therapist)));
                }
                noAddonsText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }
}
