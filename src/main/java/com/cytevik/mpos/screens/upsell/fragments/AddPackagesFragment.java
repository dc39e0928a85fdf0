/*
 * Lists the center's series packages and adds a chosen one to the invoice. SearchPresenter fetches
 * the catalog when the view is created and hands it back through showPackages. Typing filters that
 * cached catalog through the presenter and shows the results list in place of the full one. A tap
 * opens the host's item sheet, and the sheet's choice returns through addItem. addItem merges it
 * by package id into selectedItems and asks AddMoreActivity to save.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.InvoiceItem3;
import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.screens.upsell.AddMoreActivity;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.SearchPresenter;
import checkout.BookingSearchState;
import checkout.PackageResponse;
import invoice.ui.PackageAdapter;
import resources2.Localizer;
import wizard.HostView;

/**
 * The Packages tab of AddMoreActivity: the center's series packages, filtered locally by the
 * search text. A tapped package opens the host's item sheet; the sheet's choice comes back through
 * addItem and is saved at once.
 */
public class AddPackagesFragment extends Fragment implements wizard.SearchView, PackageAdapter.PackageSelectListener {

    RecyclerView rvSeriesPackages;
    RecyclerView rvSeriesPackageResults;
    SearchView searchView;

    /**
     * Shared with every PackageAdapter built here and only cleared and refilled, so a redraw shows
     * the current invoice lines.
     */
    private final List<AppointmentSeriesItems> selectedItems = new ArrayList<>();
    /**
     * Empty until showPackages runs, so a query typed before then matches nothing.
     */
    private List<ServicePackage> packages = new ArrayList<>();
    private SearchPresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_packages, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvSeriesPackages.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSeriesPackageResults.setLayoutManager(new LinearLayoutManager(getContext()));
        // Closing the search goes to SearchCloseListener, while clearing the text shows the full
        // list again.
        searchView.setOnCloseListener(new SearchCloseListener(this));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    AddProductFragment.showSearchList(rvSeriesPackages, rvSeriesPackageResults, false);
                } else {
                    rvSeriesPackageResults.setAdapter(new PackageAdapter(getContext(), AddPackagesFragment.this,
                            presenter.filterByName(packages, newText), selectedItems, true));
                    AddProductFragment.showSearchList(rvSeriesPackages, rvSeriesPackageResults, true);
                }
                return true;
            }
        });
        // Set before the view is returned and shown, so it already exists by the time the query
        // listener above can run. It needs an attached activity that implements HostView.
        presenter = new SearchPresenter(this, (HostView) getActivity());
        presenter.loadItems(getContext(), AddProductFragment.token(), AddProductFragment.centerId());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public List<AppointmentSeriesItems> getSelectedItems() {
        return selectedItems;
    }

    /**
     * The invoice's packages; may come before the view exists.
     */
    public void loadPackages(List<AppointmentSeriesItems> seriesPackages) {
        // Clearing and refilling keeps the same list object the adapters hold. The lists are
        // redrawn only if they already have adapters.
        selectedItems.clear();
        if (seriesPackages != null) {
            selectedItems.addAll(seriesPackages);
        }
        AddProductFragment.refreshLists(rvSeriesPackages, rvSeriesPackageResults);
    }

    /**
     * Redraws both lists whatever the flag says.
     */
    public void setSaveEnabled(boolean saved) {
        AddProductFragment.refreshLists(rvSeriesPackages, rvSeriesPackageResults);
    }

    /**
     * Adds the sheet's package, or updates the line already holding it, with the chosen staff
     * member, then saves the invoice.
     */
    public void addItem(BookingSearchState state) {
        // A package already on the invoice, matched by id, has its line updated; otherwise a new
        // line is appended. The sheet's quantity replaces the line's quantity: choosing 3 for a
        // package already at 1 leaves 3, not 4.
        ServicePackage servicePackage = state.getAPackage();
        InvoiceItem3 line = null;
        for (AppointmentSeriesItems item : selectedItems) {
            if (item.getAppointmentSeriesPackage() != null && item.getAppointmentSeriesPackage().getPackage() != null
                    && TextUtils.equals(item.getAppointmentSeriesPackage().getPackage().getId(), servicePackage.getId())) {
                line = item.getAppointmentSeriesPackage();
                break;
            }
        }
        if (line == null) {
            line = new InvoiceItem3();
            line.setPackage(servicePackage);
            AppointmentSeriesItems item = new AppointmentSeriesItems();
            item.setAppointmentSeriesPackage(line);
            selectedItems.add(item);
        }
        line.setQuantity(state.getQuantity());
        line.setEmployee(AddProductFragment.employeeOf(state.getRequestedTherapist()));
        // Redraws before the save so the package shows as added at once.
        AddProductFragment.refreshLists(rvSeriesPackages, rvSeriesPackageResults);
        ((AddMoreActivity) getActivity()).saveInvoice();
    }

    @Override
    public void onPackageClick(ServicePackage item, boolean selected, int index, Employee employee, boolean search) {
        // Every tap opens the sheet at quantity 1, with the line's current employee and the tapped
        // position.
        BookingSearchState state = new BookingSearchState();
        state.setAPackage(item);
        state.setQuantity(1);
        state.setRequestedTherapist(AddProductFragment.staffOf(employee));
        state.setViewClickPosition(index);
        state.setIsSearch(search);
        state.setTabName("Packages");
        ((HostView) getActivity()).showItemBottomSheet(state).show();
    }

    @Override
    public void showPackages(PackageResponse response) {
        // The catalog is cached even when the view is gone, and a null list becomes empty. The
        // adapter is built only while the view is bound.
        packages = response.getPackages() != null ? response.getPackages() : new ArrayList<>();
        if (rvSeriesPackages == null) {
            return;
        }
        rvSeriesPackages.setAdapter(new PackageAdapter(getContext(), this, packages, selectedItems, false));
    }

    @Override
    public void showSearchError() {
        // Any catalog failure reported by the presenter shows the same generic message.
        AddProductFragment.showMessage(this, Localizer.getInstance().getString(R.string.something_went_wrong));
    }
}
