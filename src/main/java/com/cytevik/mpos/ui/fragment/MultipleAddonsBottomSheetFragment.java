/*
 * Bottom sheet where the user picks one of an appointment's services from a spinner and then views
 * and changes that service's add-ons, shown in two sections: add-ons without a duration and
 * add-ons with one. Add-ons for each appointment id are requested once through the presenter and
 * kept in addonMap, so switching back to a service reuses the stored list instead of asking again.
 * The presenter reports back through the AddonContract.View methods, and the sections report
 * quantity changes through AddOnsUpdateListener; both paths update addonsList, the price total and
 * the current service's add-on services. setupDialog creates every view, list and the presenter,
 * so it must run before any of these callbacks.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.screens.AddOnWithoutDurationSection;
import com.cytevik.mpos.screens.appointmentdetail.AddOnWithDurationSection;
import com.cytevik.mpos.screens.appointmentdetail.AddonContract;
import com.cytevik.mpos.screens.appointmentdetail.AddonPresenterIml;
import com.cytevik.mpos.screens.appointmentdetail.AddonsActionListener;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultipleAddonsBottomSheetFragment extends CustomBottomSheetDialogFragment
        implements AddonContract.View, AddOnWithoutDurationSection.AddOnsUpdateListener {
    private AppCompatSpinner serviceSpinner;
    private TextView tvPrice;
    private CustomTextView tvNoAddons, addonWithDurationInfoView;
    private RecyclerView rvAddonsList;
    private SectionedRecyclerViewAdapter sectionAdapter;
    private AddOnWithDurationSection withDurationSection;
    private AddOnWithoutDurationSection withOutDurationSection;
    private ProgressBar progressbar;
    private AddonContract.Presenter presenter;
    private List<AddOn> addonsList, addOnWithoutDurationList, addOnWithDurationList;
    private AddonsActionListener listener;
    private List<AppointmentService> appointmentServiceList;
    private AppointmentService appointmentService;
    /**
     * Index into appointmentServiceList; starting at 0 makes the first service the current one
     * when the sheet opens.
     */
    private int selectedServicePosition = 0;
    // Add-ons already loaded, keyed by appointment id
    private LinkedHashMap<String, List<AddOn>> addonMap = new LinkedHashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Tells the hosting activity the sheet closed, then drops the reference that setupDialog took
     * from it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        listener.onDismissDialog();
        listener = null;
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw; an IllegalStateException from the transaction is only logged and the
     * sheet is not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        try {
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (java.lang.IllegalStateException e) {
            Trace.d("AddonsButtomSheet : xception : " + e);
        }
    }

    /**
     * Needs appointmentServiceList to be read first; the spinner's labels come from each
     * AppointmentService's toString, which ArrayAdapter uses by default.
     */
    private void setSpinnerAdapter() {
        ArrayAdapter<AppointmentService> adapter = new ArrayAdapter<>(getActivity(),
                R.layout.spinner_item, appointmentServiceList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serviceSpinner.setAdapter(adapter);
    }

    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getContext(), R.layout.multiple_addons_selection_layout, null);
        dialog.setContentView(contentView);
        expandFullDialog(dialog);
        progressbar = (ProgressBar) contentView.findViewById(R.id.progressbar);
        serviceSpinner = (AppCompatSpinner) contentView.findViewById(R.id.service_spinner);
        // The hosting activity must implement AddonsActionListener, otherwise this cast throws
        // ClassCastException.
        listener = (AddonsActionListener) getActivity();
        presenter = new AddonPresenterIml(this);
        tvPrice = (TextView) contentView.findViewById(R.id.tv_extras_price);
        tvNoAddons = (CustomTextView) contentView.findViewById(R.id.tv_no_addons);
        addonWithDurationInfoView=(CustomTextView)contentView.findViewById(R.id.info_view);
        addonWithDurationInfoView.setVisibility(View.GONE);
        contentView.findViewById(R.id.tv_extras_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Created once here; splitAddOnList clears and refills them each time the sections are
        // rebuilt.
        addOnWithoutDurationList = new ArrayList<>();
        addOnWithDurationList = new ArrayList<>();
        rvAddonsList = (RecyclerView) contentView.findViewById(R.id.rv_addons_list);
        rvAddonsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAddonsList.setHasFixedSize(true);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The list must hold at least one service, because get(selectedServicePosition) below
            // reads index 0.
            appointmentServiceList = bundle.getParcelableArrayList("appointment_service_list");
            setSpinnerAdapter();
            // The spinner also reports its initial selection once laid out, which is what sends
            // the first add-on request for position 0.
            serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedServicePosition = position;
                    appointmentService = appointmentServiceList.get(selectedServicePosition);
                    // A null result means this service has not been fetched yet; an empty stored
                    // list is not null, so it is not requested again and the empty-state view is
                    // shown.
                    addonsList = addonMap.get(appointmentService.getAppointmentId());
                    if (addonsList == null) {
                        presenter.requestAddonsOfService(getContext(), appointmentService);
                    } else {
                        updateAddonSections();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Sets the current service up front so the add-on callbacks have a target even before
            // a selection is reported.
            appointmentService = appointmentServiceList.get(selectedServicePosition);
            if (addonsList != null && addonsList.size() > 0) {
                splitAddOnList(addonsList);
                sectionAdapter = new SectionedRecyclerViewAdapter();
                if (addOnWithoutDurationList != null && addOnWithoutDurationList.size() > 0) {
                    withOutDurationSection = new AddOnWithoutDurationSection("ADD-ON WITHOUT DURATION", addOnWithoutDurationList,
                            appointmentService, listener,this);
                    sectionAdapter.addSection(withOutDurationSection);

                }
                if (addOnWithDurationList != null && addOnWithDurationList.size() > 0) {
                    withDurationSection = new AddOnWithDurationSection("ADD-ON WITH DURATION", addOnWithDurationList, appointmentService);
                    sectionAdapter.addSection(withDurationSection);
                    addonWithDurationInfoView.setVisibility(View.VISIBLE);
                }else {
                    addonWithDurationInfoView.setVisibility(View.GONE);
                }
                rvAddonsList.setAdapter(sectionAdapter);
            }
        }
        // The content view's parent is the bottom sheet's container inside a CoordinatorLayout, so
        // its layout params carry the sheet behavior.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    /**
     * Add-ons with a duration of zero or less go to the without-duration list and the rest to the
     * with-duration list; for example, durations 0, 15 and -1 give two without and one with.
     */
    private void splitAddOnList(List<AddOn> addons) {
        addOnWithDurationList.clear();
        addOnWithoutDurationList.clear();
        for (AddOn addon : addons) {
            if (addon.getDuration() <= 0) {
                addOnWithoutDurationList.add(addon);
            } else {
                addOnWithDurationList.add(addon);
            }
        }
    }

    /**
     * Dragging the sheet fully away reaches STATE_HIDDEN; dismissing then makes onDismiss run and
     * notify the activity.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Sets qty on the add-on whose id matches, then sums final price times quantity over every
     * add-on of the current service. For example, 5.00 × 2 plus 3.50 × 1 gives 13.50, shown with
     * two decimals in the updated add-on's currency.
     */
    private void addOnUpdated(AddOn addon, int qty) {
        double addonPrice = 0;
        for (int i = 0; i < addonsList.size(); i++) {
            if (addon.getId().equals(addonsList.get(i).getId())) {
                addonsList.get(i).setQuantity(qty);
            }
            addonPrice += addonsList.get(i).getPrice().getFinal() * addonsList.get(i).getQuantity();
        }
        tvPrice.setText(Utilities.getPriceStringWithCurrencySymbol(addonPrice, 2, addon.getPrice().getCurrencyId()));

    }

    /**
     * Rolls the quantity back by one after an add was rejected, starting from the add-on's own
     * current quantity.
     */
    public void onAddAddonFailed(AddOn addOn) {
        addOnUpdated(addOn, addOn.getQuantity() - 1);
    }

    /**
     * Undoes a rejected removal: raises the quantity by one and puts the removed add-on service
     * back into the current service's add-on list.
     */
    public void onRemoveAddonFailed(AddOn addOn, AppointmentService appointmentService) {
        addOnUpdated(addOn, addOn.getQuantity() + 1);
        this.appointmentService.getAddOnServices().add(appointmentService);
    }


    /**
     * Records a new add-on on the current service as a minimal AppointmentService holding only the
     * add-on's id, the appointment id, quantity 1 and the add-on flag; the list is created if the
     * service has none yet.
     */
    public void onAddOnAdded(AddOn addOn, String appointmentId) {
        AppointmentService ndAppointmentService = new AppointmentService();
        Service newService = new Service();
        newService.setId(addOn.getId());
        ndAppointmentService.setService(newService);
        ndAppointmentService.setAppointmentId(appointmentId);
        ndAppointmentService.setQuantity(1);
        ndAppointmentService.setIsAddOn(true);
        if (appointmentService.getAddOnServices() != null) {
            appointmentService.getAddOnServices().add(ndAppointmentService);
        } else {
            ArrayList<AppointmentService> list = new ArrayList<>();
            list.add(ndAppointmentService);
            appointmentService.setAddOnServices(list);
        }
    }

    private void updateAddonSections() {
        // Removing the old sections first keeps switching services from stacking one service's
        // sections on top of another's.
        sectionAdapter.removeAllSections();
        if (addonsList != null && addonsList.size() > 0) {
            splitAddOnList(addonsList);
            if (addOnWithoutDurationList != null && addOnWithoutDurationList.size() > 0) {
                withOutDurationSection = new AddOnWithoutDurationSection("ADD-ON WITHOUT DURATION", addOnWithoutDurationList, appointmentService, listener,this);
                sectionAdapter.addSection(withOutDurationSection);

            }
            if (addOnWithDurationList != null && addOnWithDurationList.size() > 0) {
                withDurationSection = new AddOnWithDurationSection("ADD-ON WITH DURATION", addOnWithDurationList, appointmentService);
                sectionAdapter.addSection(withDurationSection);
                addonWithDurationInfoView.setVisibility(View.VISIBLE);
            }else {
                addonWithDurationInfoView.setVisibility(View.GONE);
            }
            // The adapter is set again so the RecyclerView picks up the rebuilt sections.
            rvAddonsList.setAdapter(sectionAdapter);
            rvAddonsList.setVisibility(View.VISIBLE);
            tvNoAddons.setVisibility(View.GONE);
        } else {
            rvAddonsList.setVisibility(View.GONE);
            tvNoAddons.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Rebuilds from whatever addonsList holds; after switching to a service that was never
     * fetched, that is the null from the map lookup, so the empty-state view is shown.
     */
    @Override
    public void onFailedGettingResponse(int requestCode, String message) {
        updateAddonSections();
    }

    @Override
    public void updateAddOn(AddOn addOn, int qty) {
        addOnUpdated(addOn, qty);
    }

    @Override
    public void showHorizontalProgressBar(boolean toShow) {
        progressbar.setVisibility(toShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The result is always stored, but the visible sections change only if the user is still on
     * the service it was requested for, so a late reply for another service does not replace what
     * is on screen.
     */
    @Override
    public void onGetAddOnsOfServiceSuccess(List<AddOn> addons, AppointmentService appointmentService) {
        addonMap.put(appointmentService.getAppointmentId(), addons);
        String currentId = this.appointmentService == null ? null : this.appointmentService.getAppointmentId();
        if (currentId != null && !currentId.equals(appointmentService.getAppointmentId())) {
            return;
        }
        addonsList = addons;
        updateAddonSections();
    }


}
