package com.cytevik.mpos.screens.consumables;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import consumables.ConsumableProduct;
import consumables.ConsumablesListView;
import consumables.ConsumablesPresenter;
import consumables.ConsumablesView;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import resources2.Localizer;

/**
 * The products one service of an appointment consumed: loaded from the appointment, more added
 * through the search screen, removed by swipe, saved with their quantities. The host's extras:
 * appointment_id, service_id, service_name, provider_name, guest_name and is_editable.
 */
public class AddConsumablesFragment extends Fragment implements ConsumablesView, ConsumablesAdapter.OnItemRemovedListener {

    CustomTextView serviceName;
    CustomTextView providerName;
    CustomTextView guestName;
    CustomTextView addView;
    ImageView closeView;
    CustomTextView titleView;
    CustomTextView actionView;
    ProgressBar horizontalProgressBar;
    CustomTextView noConsumablesAddedView;
    RecyclerView recyclerView;

    private Unbinder unbinder;
    private ConsumablesListView consumablesListView;
    private ConsumablesPresenter presenter;
    private final List<ConsumableProduct> addedConsumables = new ArrayList<>();
    private SectionedRecyclerViewAdapter sectionAdapter;
    private String appointmentId;
    private String bomVersionId;

    public void setConsumablesListView(ConsumablesListView consumablesListView) {
        this.consumablesListView = consumablesListView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_consumables, container, false);
        unbinder = ButterKnife.bind(this, view);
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
        sectionAdapter.addSection(new ConsumablesAdapter(getContext(), addedConsumables, args.getBoolean("is_editable", true), this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sectionAdapter);
        addView.setOnClickListener(v -> consumablesListView.showUpdatedConsumables(addedConsumables));
        closeView.setOnClickListener(v -> getActivity().finish());
        actionView.setOnClickListener(v -> presenter.saveConsumables(appointmentId, bomVersionId, addedConsumables));
        presenter = new ConsumablesPresenter(this);
        presenter.fetchConsumables(appointmentId, args.getString("service_id"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The products picked on the search screen join the list, each once.
     */
    public void onConsumablesSelected(List<ConsumableProduct> consumables) {
        for (ConsumableProduct product : consumables) {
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
        refreshConsumablesView();
    }

    @Override
    public void showProgress() {
        horizontalProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (horizontalProgressBar != null) {
            horizontalProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAppointmentProducts(List<ConsumableProduct> products) {
        if (recyclerView == null) {
            return;
        }
        addedConsumables.clear();
        addedConsumables.addAll(products);
        refreshConsumablesView();
    }

    @Override
    public void showServiceProducts(List<ConsumableProduct> products, String bomVersionId) {
        this.bomVersionId = bomVersionId;
    }

    @Override
    public void showError(String message) {
        CommonUtils.showErrorToast(getContext(), message);
    }

    @Override
    public void showSaveSuccess(String message) {
        CommonUtils.showSuccessToast(getContext(), message);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showSaveError(String message) {
        CommonUtils.showErrorToast(getContext(), message);
    }
}
