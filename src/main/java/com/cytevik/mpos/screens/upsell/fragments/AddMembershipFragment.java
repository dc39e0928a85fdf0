/*
 * Lists the memberships the server offers for the invoice's guest and adds a chosen one to the
 * invoice. The catalog is fetched when the view is created and, while the view exists, again
 * whenever loadMemberships brings a different guest id. The search text filters the cached catalog
 * in memory and shows the results list in place of the full one. A tap fills a BookingSearchState
 * and opens the host's item sheet. The sheet's answer returns through addItem, which merges it
 * into selectedItems and asks AddMoreActivity to save.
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
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.MembershipInvoiceItem;
import com.cytevik.mpos.model.v2invoices.MembershipPlan;
import com.cytevik.mpos.screens.upsell.AddMoreActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import checkout.BookingSearchState;
import checkout.MembershipResponse;
import invoice.ui.ServiceAdapter;
import resources2.Localizer;
import wizard.HostView;

/**
 * The Membership tab of AddMoreActivity: the memberships on sale to the invoice's guest, filtered
 * locally by the search text. A tapped membership opens the host's item sheet (with its bill start
 * date); the sheet's choice comes back through addItem and is saved at once.
 */
public class AddMembershipFragment extends Fragment implements ServiceAdapter.ServiceSelectListener {

    RecyclerView rvMemberships;
    RecyclerView rvSearchMemberships;
    SearchView searchView;

    /**
     * Shared by reference with every ServiceAdapter built here. It is only cleared and refilled,
     * never replaced, so the adapters always see the current lines.
     */
    private final List<AppliedBenefits> selectedItems = new ArrayList<>();
    /**
     * The last catalog received. filterByName reads it, so a query typed before the catalog
     * arrives finds nothing.
     */
    private List<MembershipPlan> memberships = new ArrayList<>();
    /**
     * Null when the invoice has no guest; the catalog request then goes out with a null guest id.
     */
    private String guestId;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_membership, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvMemberships.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchMemberships.setLayoutManager(new LinearLayoutManager(getContext()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query shows the full list again. Each other change builds a new adapter
                // over a fresh filtered list, and returning true marks the change as handled.
                if (TextUtils.isEmpty(newText)) {
                    AddProductFragment.showSearchList(rvMemberships, rvSearchMemberships, false);
                } else {
                    rvSearchMemberships.setAdapter(new ServiceAdapter(getContext(), AddMembershipFragment.this,
                            filterByName(newText), selectedItems, true));
                    AddProductFragment.showSearchList(rvMemberships, rvSearchMemberships, true);
                }
                return true;
            }
        });
        // The first fetch uses whatever guestId loadMemberships stored earlier, which may be null.
        loadCatalog();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public List<AppliedBenefits> getSelectedItems() {
        return selectedItems;
    }

    /**
     * The invoice's memberships and its guest, whose memberships on sale the tab lists; may come
     * before the view exists.
     */
    public void loadMemberships(List<AppliedBenefits> invoiceMemberships, Guest guest) {
        selectedItems.clear();
        if (invoiceMemberships != null) {
            selectedItems.addAll(invoiceMemberships);
        }
        String newGuestId = guest != null ? guest.getId() : null;
        // The comparison runs before guestId is overwritten. TextUtils.equals treats two nulls as
        // equal, so reloading an invoice that has no guest does not fetch again.
        boolean guestChanged = !TextUtils.equals(newGuestId, guestId);
        guestId = newGuestId;
        AddProductFragment.refreshLists(rvMemberships, rvSearchMemberships);
        // Before the view exists the new id is only stored, and onCreateView's fetch then uses it.
        if (guestChanged && rvMemberships != null) {
            loadCatalog();
        }
    }

    /**
     * Redraws both lists whatever the flag says.
     */
    public void setSaveEnabled(boolean saved) {
        AddProductFragment.refreshLists(rvMemberships, rvSearchMemberships);
    }

    /**
     * Adds the sheet's membership, or updates the line already holding it, with the chosen bill
     * start date and staff member, then saves the invoice.
     */
    public void addItem(BookingSearchState state) {
        // Matching is by membership id, and entries without a membership are skipped. Choosing a
        // membership already on the invoice updates that line instead of adding a second one. A
        // new line starts at quantity 1, and an existing line keeps its quantity.
        MembershipPlan membership = state.getMembership();
        MembershipInvoiceItem line = null;
        for (AppliedBenefits item : selectedItems) {
            if (item.getAppointmentMembership() != null && item.getAppointmentMembership().getMembership() != null
                    && TextUtils.equals(item.getAppointmentMembership().getMembership().getId(), membership.getId())) {
                line = item.getAppointmentMembership();
                break;
            }
        }
        if (line == null) {
            line = new MembershipInvoiceItem();
            line.setMembership(membership);
            line.setQuantity(1);
            AppliedBenefits item = new AppliedBenefits();
            item.setAppointmentMembership(line);
            selectedItems.add(item);
        }
        // The bill date and the staff member are set on new and matched lines alike. A null
        // therapist leaves the line with no employee.
        line.setMembershipBillDate(state.getMembershipBilldate());
        line.setEmployee(AddProductFragment.employeeOf(state.getRequestedTherapist()));
        // Redrawing before the save shows the membership as added at once.
        AddProductFragment.refreshLists(rvMemberships, rvSearchMemberships);
        ((AddMoreActivity) getActivity()).saveInvoice();
    }

    @Override
    public void onServiceClick(MembershipPlan item, boolean selected, int index, Employee employee, boolean search) {
        // Memberships always go to the sheet with quantity 1. The sheet also receives the line's
        // current employee, the tapped position, and whether the tap came from the search list.
        BookingSearchState state = new BookingSearchState();
        state.setMembership(item);
        state.setQuantity(1);
        state.setRequestedTherapist(AddProductFragment.staffOf(employee));
        state.setViewClickPosition(index);
        state.setIsSearch(search);
        state.setTabName("Membership");
        ((HostView) getActivity()).showItemBottomSheet(state).show();
    }

    private void loadCatalog() {
        // Needs an attached activity that implements HostView. The host is captured here so the
        // callbacks can stop the progress indicator even after the view is gone.
        final HostView host = (HostView) getActivity();
        host.showProgress(true);
        ApiClient2.getService().getMembershipCatalog(AddProductFragment.token(), guestId, AddProductFragment.centerId())
                .enqueue(new BaseCallback<MembershipResponse>(getContext()) {
                    @Override
                    protected void onSuccess(MembershipResponse response) {
                        host.showProgress(false);
                        // A null list means the view was destroyed before the answer arrived; the
                        // progress indicator has already been switched off.
                        if (rvMemberships == null) {
                            return;
                        }
                        // An error carried inside a successful response goes to the host's error
                        // display and keeps the previous catalog.
                        if (response.getError() != null) {
                            host.showError(response.getError());
                            return;
                        }
                        // A null membership list becomes empty, so filterByName and the adapter
                        // never get null.
                        memberships = response.getMemberships() != null ? response.getMemberships() : new ArrayList<>();
                        rvMemberships.setAdapter(new ServiceAdapter(getContext(), AddMembershipFragment.this,
                                memberships, selectedItems, false));
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        host.showProgress(false);
                        AddProductFragment.showMessage(AddMembershipFragment.this, Localizer.getInstance().getString(R.string.something_went_wrong));
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        host.showProgress(false);
                        // API errors show the generic message, not the server's text.
                        AddProductFragment.showMessage(AddMembershipFragment.this, Localizer.getInstance().getString(R.string.something_went_wrong));
                    }
                });
    }

    /** Case-insensitive match on the membership name. */
    private List<MembershipPlan> filterByName(String query) {
        // Both sides are lower-cased in the default locale and matched as a substring, so the
        // query "gold" finds "Gold Plus". A membership with no name never matches.
        String lower = query.toLowerCase(Locale.getDefault());
        List<MembershipPlan> result = new ArrayList<>();
        for (MembershipPlan membership : memberships) {
            if (membership.getName() != null && membership.getName().toLowerCase(Locale.getDefault()).contains(lower)) {
                result.add(membership);
            }
        }
        return result;
    }
}
