/*
 * Offers one service's products for picking. onCreateView starts the presenter's
 * loadServiceProducts with the session token and the appointment_id and service_id extras.
 * showServiceProducts stores the answer, marks the products the host already added, and shows
 * those that match the current query. Each change of the search text filters that stored list
 * again into the adapter, and the Done button follows the adapter's selection through
 * onSelectionChanged.
 */
package com.cytevik.mpos.screens.consumables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.session.AppSession;

import consumables.ConsumableProduct;
import consumables.ConsumablesPresenter;
import resources2.Localizer;

/**
 * The service's products to pick from, searchable by name; those already added show checked and
 * locked. Done hands the picked ones back to the host, close leaves without a change. Reads the
 * same extras as AddConsumablesFragment.
 */
public class SearchConsumablesFragment extends ConsumablesFragment implements ConsumablesAdapter2.SelectionListener {

    ImageView closeView;
    CustomTextView titleView;
    CustomTextView actionView;
    SearchView searchView;
    RecyclerView recyclerView;
    CustomTextView productInfoView;

    /**
     * Set by the host before the products arrive; only product ids are compared against it.
     */
    private List<ConsumableProduct> selectedConsumables = new ArrayList<>();
    /**
     * Holds the full loaded list; the adapter only ever shows a filtered copy of it.
     */
    private final List<ConsumableProduct> serviceProducts = new ArrayList<>();
    private ConsumablesAdapter2 adapter;

    public void setSelectedConsumables(List<ConsumableProduct> consumables) {
        this.selectedConsumables = consumables;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_consumables, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        titleView.setText(Localizer.getInstance().getString(R.string.add_consumable_products));
        actionView.setText(Localizer.getInstance().getString(R.string.done));
        adapter = new ConsumablesAdapter2(getContext(), new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Close asks the host to clear, handing back no selection.
        closeView.setOnClickListener(v -> consumablesListView.onClear());
        actionView.setOnClickListener(v -> consumablesListView.showConsumables(adapter.getSelectedItems()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                showMatching(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                showMatching(newText);
                return true;
            }
        });
        new ConsumablesPresenter(this).loadServiceProducts(AppSession.getInstance().getAccessToken(),
                args.getString("appointment_id"), args.getString("service_id"));
        return view;
    }

    private void showMatching(String query) {
        // A null query counts as empty; the query is trimmed and both sides are lower-cased in the
        // default locale, so " Gel" matches "Nail gel". An empty query shows every product that
        // has a name.
        String text = query == null ? "" : query.trim().toLowerCase(Locale.getDefault());
        List<ConsumableProduct> matching = new ArrayList<>();
        for (ConsumableProduct product : serviceProducts) {
            // Products without a name never show.
            if (product.getProductName() != null && product.getProductName().toLowerCase(Locale.getDefault()).contains(text)) {
                matching.add(product);
            }
        }
        adapter.setItems(matching);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSelectionChanged() {
        // Done is enabled only while at least one product is picked.
        actionView.setEnabled(!adapter.getSelectedItems().isEmpty());
    }

    @Override
    public void showServiceProducts(List<ConsumableProduct> products, String bomVersionId) {
        if (recyclerView == null) {
            return;
        }
        serviceProducts.clear();
        for (ConsumableProduct product : products) {
            // A product is marked as coming from the appointment when its id equals that of any
            // product the host already added; a null id on the added side never matches.
            for (ConsumableProduct added : selectedConsumables) {
                if (added.getProductId() != null && added.getProductId().equals(product.getProductId())) {
                    product.setFromAppointment(true);
                }
            }
            serviceProducts.add(product);
        }
        // Applies whatever was typed before the answer came.
        showMatching(searchView.getQuery().toString());
        // Brings Done's state in line with the new adapter contents.
        onSelectionChanged();
    }

    @Override
    public void showAppointmentProducts(List<ConsumableProduct> products) {
    }
}
