/*
 * Reads its mode, filter id, balance and redemption check from the arguments. Then it searches
 * once with an empty query, and again on every query change or submit. Each result list reaches
 * setResultDataToView. The first result builds the mode's adapter around the balance and a
 * selection list held by this fragment, and later results only swap its rows. The action view
 * copies the adapter's chosen items into GSUtils before finishing; the close view finishes without
 * changing them.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.guest.summary.RedemptionCheckModel;
import com.cytevik.mpos.model.v2invoices.Product;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the services (package_service_search, membership_service_search) or products
 * (package_product_search) of one package or membership category or tag, within the benefit's
 * balance. The action view keeps the chosen items in GSUtils' result lists, which the guest
 * summary books or checks out, and closes the screen.
 */
public class ServiceOrProductSearchFragment extends BaseFragment implements ServiceOrProductSearchContract.SearchView {

    /**
     * Every search asks for page 1 with this many items.
     */
    private static final int PAGE_SIZE = 100;

    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.title_view)
    CustomTextView titleView;
    @BindView(R.id.action_view)
    CustomTextView actionView;
    @BindView(R.id.progressbar)
    ProgressBar horizontalProgressBar;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.search_not_found_view)
    CustomTextView noSearchResultView;

    private Unbinder unbinder;
    private ServiceOrProductSearchContract.SearchPresenter presenter;
    /**
     * True only for the fragment tag "package_product_search"; any other or missing tag gives a
     * service search.
     */
    private boolean products;
    /**
     * The category id wins when both are given; with neither, searches are sent with a null
     * filter.
     */
    private String filterId;
    /**
     * Defaults to 0 when the arguments carry no balance.
     */
    private int balance;
    private RedemptionCheckModel redemptionCheckModel;
    /**
     * These lists go to the adapter, which is built only once, so selections survive later
     * searches.
     */
    private final List<Service> selectedServices = new ArrayList<>();
    private final List<Product> selectedProducts = new ArrayList<>();
    private GSServiceSearchAdapter serviceAdapter;
    private ProductSearchAdapter productAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_or_product_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Missing arguments act as an empty bundle: a service search with no title, a null filter
        // and a balance of 0.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        products = "package_product_search".equals(args.getString("fragmentTag"));
        filterId = args.getString("category_id") != null ? args.getString("category_id") : args.getString("tag_id");
        balance = args.getInt("balance", 0);
        redemptionCheckModel = args.getParcelable("redemption_check_model_response");
        titleView.setText(args.getString("title_text"));
        actionView.setText(R.string.done);
        closeView.setOnClickListener(v -> requireActivity().finish());
        actionView.setOnClickListener(v -> keepSelection());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new SearchPresenterImpl(this);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke sends a new request, and submitting the same text sends it again.
                search(newText);
                return true;
            }
        });
        search("");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void search(String text) {
        if (products) {
            presenter.requestProducts(filterId, text, 1, PAGE_SIZE);
        } else {
            presenter.requestServices(filterId, text, 1, PAGE_SIZE);
        }
    }

    private void keepSelection() {
        // Only the adapter for the current mode exists, so only that result list is replaced; the
        // other mode's selection is left as it is. If no results ever arrived, there is no adapter
        // and nothing is copied.
        if (serviceAdapter != null) {
            GSUtils.selectedServicesResultList.clear();
            GSUtils.selectedServicesResultList.addAll(serviceAdapter.getApptServiceResultList());
        }
        if (productAdapter != null) {
            GSUtils.selectedProductResultList.clear();
            GSUtils.selectedProductResultList.addAll(productAdapter.getInvoiceProductResultList());
        }
        requireActivity().finish();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void setResultDataToView(List<T> searchList) {
        // Results that arrive after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }
        // A null result is treated as an empty list, which shows the no-results view.
        List<T> results = searchList != null ? searchList : new ArrayList<>();
        if (products) {
            if (productAdapter == null) {
                // The first result builds the adapter with the balance and the selection list;
                // later results only swap the rows, which keeps the selection.
                productAdapter = new ProductSearchAdapter(balance, (List<Product>) results, selectedProducts, getActivity());
                recyclerView.setAdapter(productAdapter);
            } else {
                productAdapter.setAndUpdateProductList((List<Product>) results);
                productAdapter.notifyDataSetChanged();
            }
        } else {
            if (serviceAdapter == null) {
                serviceAdapter = new GSServiceSearchAdapter(balance, (List<Service>) results, selectedServices, getActivity());
                // The redemption check from the arguments goes only to the service adapter.
                serviceAdapter.setAlertModel(redemptionCheckModel);
                recyclerView.setAdapter(serviceAdapter);
            } else {
                serviceAdapter.setAndUpdateServiceList((List<Service>) results);
                serviceAdapter.notifyDataSetChanged();
            }
        }
        noSearchResultView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showHorizontalProgressBar(boolean isShow) {
        if (horizontalProgressBar != null) {
            horizontalProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailedGettingResponse(String errorMsg) {
        // A toast appears only while attached to an activity and when there is a message.
        if (getActivity() != null && errorMsg != null) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }
}
