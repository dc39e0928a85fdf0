/*
 * Lays out one user package's details as rows and opens its sale invoice on request. The host
 * hands over the package through setDetails and a LoadingListener through setListener. showDetails
 * builds the rows once the view, the package and the activity are all present, then tells the
 * listener that loading has ended. The fragment is passed to the adapter as the listener for row
 * actions, and onInvoice starts the invoice screen from the package's invoice.
 */
package app.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.guest.summary.details.GSInvoiceActivity;
import com.cytevik.mpos.util.BaseFragment;

import app.membership.model.UserPackage;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

/**
 * The Details tab of a guest package: its name, center, start and expiration dates and the invoice
 * it was sold on, which opens the sale invoice.
 */
public class PackageDetailsFragment extends BaseFragment implements DetailsTabListener {

    private LoadingListener listener;
    private UserPackage userPackage;
    private RecyclerView detailsList;

    public void setListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setDetails(UserPackage userPackage) {
        this.userPackage = userPackage;
        showDetails();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_list, container, false);
        detailsList = view.findViewById(R.id.rv_details);
        detailsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showDetails();
        return view;
    }

    private void showDetails() {
        if (detailsList == null || userPackage == null || getActivity() == null) {
            return;
        }
        List<DetailItem> rows = new ArrayList<>();
        if (userPackage.getGsPackage() != null) {
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.gs_package), userPackage.getGsPackage().getName(), null));
        }
        if (userPackage.getCenter() != null) {
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.center), userPackage.getCenter().getName(), null));
        }
        // Both date rows depend on the one date object, so both appear or neither does. The
        // expiration row shows the end date that includes grace, not a plain end date.
        if (userPackage.getDate() != null) {
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.gs_start_date), DetailRows.date(userPackage.getDate().getStart()), null));
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.gs_expiration_date), DetailRows.date(userPackage.getDate().getEndDateWithGrace()), null));
        }
        // Only this row carries an action string; the other rows pass null.
        if (userPackage.getInvoice() != null) {
            rows.add(DetailRows.row(Localizer.getInstance().getString(R.string.invoice_no), userPackage.getInvoice().getNo(), "Invoice"));
        }
        // A fresh StatusDetailsAdapter replaces the rows on every call. After that the listener,
        // if set, is told that loading has ended.
        detailsList.setAdapter(new StatusDetailsAdapter(getActivity(), rows, this));
        if (listener != null) {
            listener.setLoading(false);
        }
    }

    @Override
    public void onInvoice() {
        if (userPackage == null || userPackage.getInvoice() == null || getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), GSInvoiceActivity.class);
        // The "invoice_type" extra tells the invoice screen that the id belongs to a package
        // invoice, and the invoice number doubles as the screen title.
        intent.putExtra("InvoiceId", userPackage.getInvoice().getId());
        intent.putExtra("invoice_type", "package");
        intent.putExtra("title", userPackage.getInvoice().getNo());
        startActivity(intent);
    }

    @Override
    public void onStartDate(String value) {
        // The dates of this tab are shown only.
    }

    @Override
    public void onExpirationDate(String value) {
        // The dates of this tab are shown only.
    }
}
