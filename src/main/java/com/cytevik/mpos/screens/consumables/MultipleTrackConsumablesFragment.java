/*
 * Lets staff record, service by service, the products an appointment's services consumed.
 * onCreateView reads the host's extras, wires the views and creates the presenter. The presenter's
 * answers arrive in showAppointmentProducts and showServiceProducts and are stored in two maps
 * under the selected service's key. The list on screen is the same object the map holds, so
 * products added through onConsumablesSelected reach the map. Save walks that map and makes one
 * saveConsumables call for each key, with the bomVersionId stored for it.
 */
package com.cytevik.mpos.screens.consumables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.AppSession;

import consumables.ConsumableProduct;
import consumables.ConsumablesPresenter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import resources2.Localizer;

/**
 * The products each service of an appointment consumed, one service at a time from the spinner;
 * each service's lists are kept once loaded. The host's extras: appointment_id, service_ids and
 * service_names (one entry a service), provider_name, guest_name and is_editable.
 */
public class MultipleTrackConsumablesFragment extends ConsumablesFragment implements ConsumablesAdapter.OnItemRemovedListener {

    AppCompatSpinner serviceSpinner;
    CustomTextView providerName;
    CustomTextView guestName;
    CustomTextView addView;
    ImageView closeView;
    CustomTextView titleView;
    CustomTextView actionView;
    CustomTextView noConsumablesAddedView;
    RecyclerView recyclerView;

    /**
     * Indexes both serviceIds and the spinner's names, so the service_ids and service_names extras
     * must be in the same order.
     */
    int selectedPosition;
    String selectedServiceKey;
    String selectedServiceId;
    String appointmentId;
    boolean editable;
    List<ConsumableProduct> addedConsumables;
    List<ConsumableProduct> availableConsumables;
    /**
     * Both maps are keyed by getSelectedServiceKey rather than by service id alone, so a service
     * listed twice keeps two separate lists.
     */
    final Map<String, List<ConsumableProduct>> addedConsumablesMap = new HashMap<>();
    final Map<String, List<ConsumableProduct>> availableConsumablesMap = new HashMap<>();
    ConsumablesPresenter presenter;
    SectionedRecyclerViewAdapter sectionAdapter;

    private List<String> serviceIds;
    /**
     * Holds the bomVersionId that came with each key's service products; the save loop sends it
     * with that key's list.
     */
    private final Map<String, String> bomVersionIds = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_track_consumables, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        appointmentId = args.getString("appointment_id");
        // A missing is_editable counts as editable; the flag goes to each ConsumablesAdapter built
        // in refreshConsumablesView.
        editable = args.getBoolean("is_editable", true);
        // A missing list becomes an empty one rather than null.
        serviceIds = args.getStringArrayList("service_ids") != null ? args.getStringArrayList("service_ids") : new ArrayList<>();
        List<String> serviceNames = args.getStringArrayList("service_names") != null ? args.getStringArrayList("service_names") : new ArrayList<>();
        providerName.setText(args.getString("provider_name"));
        guestName.setText(args.getString("guest_name"));
        titleView.setText(Localizer.getInstance().getString(R.string.add_consumable_products));
        addView.setText(Localizer.getInstance().getString(R.string.add));
        actionView.setText(Localizer.getInstance().getString(R.string.save));
        noConsumablesAddedView.setText(Localizer.getInstance().getString(R.string.no_products_added));
        sectionAdapter = new SectionedRecyclerViewAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sectionAdapter);
        addView.setOnClickListener(v -> {
            // The search screen gets the host's extras: it lists the products of the service picked here.
            args.putString("service_id", selectedServiceId);
            consumablesListView.showUpdatedConsumables(addedConsumables);
        });
        closeView.setOnClickListener(v -> getActivity().finish());
        actionView.setOnClickListener(v -> {
            // Sends one request for each key in addedConsumablesMap, including a key whose list
            // showServiceProducts only put there empty; the order follows HashMap iteration, not
            // the spinner.
            for (Map.Entry<String, List<ConsumableProduct>> entry : addedConsumablesMap.entrySet()) {
                presenter.saveConsumables(appointmentId, bomVersionIds.get(entry.getKey()), entry.getValue());
            }
        });
        presenter = new ConsumablesPresenter(this);
        serviceSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, serviceNames));
        serviceSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        return view;
    }

    String getSelectedServiceId() {
        return serviceIds.get(selectedPosition);
    }

    /**
     * A service can stand twice on one appointment, so its lists are kept under its id and place.
     */
    String getSelectedServiceKey() {
        // For example, service id "s1" at spinner position 2 gives the key "s1_2".
        return getSelectedServiceId() + "_" + selectedPosition;
    }

    void setActionViewEnabled(boolean enabled) {
        actionView.setEnabled(enabled);
    }

    /**
     * The products picked on the search screen join the selected service's list, each once.
     */
    public void onConsumablesSelected(List<ConsumableProduct> consumables) {
        for (ConsumableProduct product : consumables) {
            // contains uses ConsumableProduct's equals, so a product already listed or picked
            // twice is added once; adding here also changes the map's list, since both hold the
            // same object.
            if (!addedConsumables.contains(product)) {
                addedConsumables.add(product);
            }
        }
        refreshConsumablesView();
    }

    void refreshConsumablesView() {
        // The single section is rebuilt from addedConsumables each time rather than updated in
        // place.
        sectionAdapter.removeAllSections();
        sectionAdapter.addSection(new ConsumablesAdapter(getContext(), addedConsumables, editable, this));
        // With no products, the empty message shows, the list hides and Save is disabled, so an
        // empty list cannot be sent from here.
        boolean empty = addedConsumables.isEmpty();
        noConsumablesAddedView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        setActionViewEnabled(!empty);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(ConsumableProduct selectedConsumable, int position) {
        // Redraws from addedConsumables, so removing the last product brings back the empty
        // message and disables Save.
        refreshConsumablesView();
    }

    @Override
    public void showAppointmentProducts(List<ConsumableProduct> products) {
        // A null view field means the view is gone, and the answer is dropped.
        if (recyclerView == null) {
            return;
        }
        // Takes a copy, so later additions leave the presenter's list alone; the copy replaces any
        // list stored earlier under the key.
        addedConsumables = new ArrayList<>(products);
        addedConsumablesMap.put(selectedServiceKey, addedConsumables);
        refreshConsumablesView();
    }

    @Override
    public void showServiceProducts(List<ConsumableProduct> products, String bomVersionId) {
        availableConsumables = products;
        availableConsumablesMap.put(selectedServiceKey, products);
        // The spinner's listener reads both lists once either is there; the added one may come second.
        addedConsumablesMap.putIfAbsent(selectedServiceKey, new ArrayList<>());
        bomVersionIds.put(selectedServiceKey, bomVersionId);
    }
}
