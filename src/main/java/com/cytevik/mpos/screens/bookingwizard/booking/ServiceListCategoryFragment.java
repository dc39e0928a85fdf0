/*
 * Shows a scrolling list of the services in one category. The view is inflated and bound, then
 * given a linear list and an empty adapter. One paged request follows for the first 50 services of
 * that category, scoped to the stored center, the logged-in user and the wizard's selected date.
 * ServiceListCallback handles the reply and holds this fragment and its activity, and the view
 * bindings are released when the view is destroyed.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.screens.bookingwizard.adapter.ServiceListCategortAdapter;
import com.cytevik.mpos.util.PreferenceUtils;

import app.network.ApiClient2;
import app.session.AppSession;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * One page of ServiceSearchActivity's category pager: the services of the category at the page's
 * "pos" argument (ServiceSearchActivity.categoryIds), loaded into ServiceListCallback.
 */
public class ServiceListCategoryFragment extends Fragment {

    RecyclerView fragmentServicecatRecyclerview;

    ServiceListCategortAdapter categoryAdapter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_list_category, container, false);
        unbinder = ButterKnife.bind(this, view);
        categoryAdapter = new ServiceListCategortAdapter();
        fragmentServicecatRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentServicecatRecyclerview.setAdapter(categoryAdapter);

        // With no arguments the page falls back to index 0. The index picks an entry of
        // ServiceSearchActivity's static categoryIds, which must already be filled when the pager
        // builds the page.
        int pos = getArguments() != null ? getArguments().getInt("pos") : 0;
        // Null when no center id was ever stored; that null goes into the request as it is.
        String centerId = PreferenceUtils.getPreferences().getString("CenterId", null);
        // The request is asynchronous and asks only for page 1 with 50 items, so a category with
        // more services shows just the first 50 here.
        ApiClient2.getService().getServicesPaged(AppSession.getInstance().getAccessToken(), centerId,
                ServiceSearchActivity.categoryIds.get(pos), null, 1, 50,
                BookingBaseActivity.getLoggedInUserId(), BookingBaseActivity.getSelectedDate())
                .enqueue(new ServiceListCallback(this, getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views bound in onCreateView must not be touched after this; a fresh view is bound again
        // on the next onCreateView.
        unbinder.unbind();
    }
}
