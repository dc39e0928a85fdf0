/*
 * Edits the consumable products recorded for one service of an appointment. When the view is
 * created, the presenter is asked to fetch by appointment and service. The appointment's products
 * fill the shared list, while the service reply only supplies the version id that Save sends. Add
 * opens the search screen with the current list, and picked products return through
 * onConsumablesSelected and are merged without duplicates. Every change to the list goes through
 * refreshConsumablesView, which switches between the empty label and the list and enables Save
 * only when the list holds items.
 */
package com.cytevik.mpos.screens.consumables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import consumables.ConsumableProduct;
import consumables.ConsumablesPresenter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import resources2.Localizer;

/**
 * The products one service of an appointment consumed: loaded from the appointment, more added
 * through the search screen, removed by swipe, saved with their quantities. The host's extras:
 * appointment_id, service_id, service_name, provider_name, guest_name and is_editable.
 */
public class AddConsumablesFragment extends ConsumablesFragment implements ConsumablesAdapter.OnItemRemovedListener {

    CustomTextView serviceName;
    CustomTextView providerName;
    CustomTextView guestName;
    CustomTextView addView;
    ImageView closeView;
    CustomTextView titleView;
    CustomTextView actionView;
    CustomTextView noConsumablesAddedView;
    RecyclerView recyclerView;

    private ConsumablesPresenter presenter;
    private final List<ConsumableProduct> addedConsumables = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionAdapter;
    private String appointmentId;
    private String bomVersionId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_consumables, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Missing arguments become an empty Bundle, so the names are null and is_editable defaults
        // to true.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        appointmentId = args.getString("appointment_id");
        serviceName.setText(args.getString("service_name"));
        providerName.setText(args.getString("provider_name"));
        guestName.setText(args.getString("guest_name"));
        titleView.setText(Localizer.getInstance().getString(R.string.add_consumable_products));
        addView.setText(Localizer.getInstance().getString(R.string.add));
        actionView.setText(Localizer.getInstance().getString(R.string.save));
        noConsumablesAddedView.setText(Localizer.getInstance().getString(R.string.no_products_added));
        sectionAdapter = new SectionedRecyclerViewAdapter();
        // The section is given addedConsumables itself, so changes to that list appear after
        // notifyDataSetChanged.
        sectionAdapter.addSection(new ConsumablesAdapter(getContext(), addedConsumables, args.getBoolean("is_editable", true), this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sectionAdapter);
        // The current list is passed along so that the search screen knows what is already added.
        addView.setOnClickListener(v -> consumablesListView.showUpdatedConsumables(addedConsumables));
        closeView.setOnClickListener(v -> getActivity().finish());
        // bomVersionId stays null until showServiceProducts runs, and a Save pressed before that
        // sends null.
        actionView.setOnClickListener(v -> presenter.saveConsumables(appointmentId, bomVersionId, addedConsumables));
        // The Save listener reads this field only when it is clicked, so creating the presenter
        // after the listeners are wired is fine.
        presenter = new ConsumablesPresenter(this);
        presenter.fetchConsumables(appointmentId, args.getString("service_id"));
        return view;
    }

    /**
     * The products picked on the search screen join the list, each once.
     */
    public void onConsumablesSelected(List<ConsumableProduct> consumables) {
        for (ConsumableProduct product : consumables) {
            // contains relies on ConsumableProduct's equals, so picking A and B while A is already
            // listed adds only B.
            if (!addedConsumables.contains(product)) {
                addedConsumables.add(product);
            }
        }
        refreshConsumablesView();
    }

    private void refreshConsumablesView() {
        boolean empty = addedConsumables.isEmpty();
        noConsumablesAddedView.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        actionView.setEnabled(!empty);
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(ConsumableProduct selectedConsumable, int position) {
        // Only the empty state and the Save button are recomputed here, and the position is not
        // used.
        refreshConsumablesView();
    }

    @Override
    public void showAppointmentProducts(List<ConsumableProduct> products) {
        // A null recyclerView means the views are not bound, either before onCreateView or after
        // unbinding, so the result is dropped.
        if (recyclerView == null) {
            return;
        }
        addedConsumables.clear();
        // The fetched products replace the whole list, and a selection made before this reply
        // arrives is discarded.
        addedConsumables.addAll(products);
        refreshConsumablesView();
    }

    @Override
    public void showServiceProducts(List<ConsumableProduct> products, String bomVersionId) {
        // Only the version id is kept from this reply, and its product list is ignored.
        this.bomVersionId = bomVersionId;
    }
}
