/*
 * Shows a fully expanded bottom sheet listing the add-ons of one appointment service, with a
 * running price total. setupDialog reads the "addons" list and the "appointmentService" from the
 * arguments. It splits the list by duration and builds a sectioned adapter from the two groups.
 * Quantity changes arrive through updateAddOn and the failure callbacks, and all of them go
 * through addOnUpdated, which rewrites the stored quantity and recomputes the total. The hosting
 * activity must implement AddonsActionListener; it is told when the sheet is dismissed, and the
 * reference is then cleared.
 */
package com.cytevik.mpos.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.cytevik.mpos.screens.appointmentdetail.AddonsActionListener;
import com.cytevik.mpos.ui.custom.CustomNumberPicker;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddonsBottomSheetFragment extends CustomBottomSheetDialogFragment implements AddOnWithoutDurationSection.AddOnsUpdateListener {

    /**
     * Shows the sum of final price times quantity over every add-on; only addOnUpdated writes it.
     */
    private TextView tvPrice;
    /**
     * Full add-on list from the arguments; addOnUpdated changes quantities on these objects in
     * place and totals over all of them, not only the ones shown in a section.
     */
    private List<AddOn> addonsList;
    /**
     * Add-ons with a duration of zero or less, filled by splitAddOnList.
     */
    private List<AddOn> addOnWithoutDurationList;
    /**
     * Add-ons with a positive duration; they are shown only when the service has no package id.
     */
    private List<AddOn> addOnWithDurationList;
    private SectionedRecyclerViewAdapter sectionAdapter;
    private AddOnWithDurationSection withDurationSection;
    private AddOnWithoutDurationSection withOutDurationSection;
    /**
     * The hosting activity, cast in setupDialog; cleared in onDismiss so the fragment holds no
     * reference to it afterwards.
     */
    private AddonsActionListener listener;
    /**
     * Parent service whose add-on service list is kept in step with adds, removals and failed
     * removals.
     */
    private AppointmentService appointmentService;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The host is notified before the reference is dropped.
        listener.onDismissDialog();
        listener = null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {


        // commitAllowingStateLoss lets the sheet be added even after the activity has saved its
        // state; an IllegalStateException from the transaction is only logged, and the sheet is
        // then not shown.
        FragmentTransaction ft = manager.beginTransaction();
        try {
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            Trace.d("Exception : " + e.getMessage());
        }
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_addons_bottomsheet, null);
        dialog.setContentView(contentView);
        // Runs after setContentView so the sheet container exists, and opens the sheet at full
        // height instead of its peek height.
        expandFullDialog(dialog);
        // The activity must implement AddonsActionListener, or this cast throws
        // ClassCastException.
        listener = (AddonsActionListener) getActivity();
        tvPrice = (TextView) contentView.findViewById(R.id.tv_extras_price);
        final CustomTextView infoView = (CustomTextView) contentView.findViewById(R.id.info_view);
        // Stays hidden unless the with-duration section is added below.
        infoView.setVisibility(View.GONE);

        TextView tvDone = (TextView) contentView.findViewById(R.id.tv_extras_done);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done only dismisses; each change has already been reported through the listener.
                dismiss();
            }
        });


        // Fresh lists on each setup keep splitAddOnList from appending to a previous run's
        // results.
        addOnWithoutDurationList = new ArrayList<>();
        addOnWithDurationList = new ArrayList<>();

        RecyclerView rvAddon = (RecyclerView) contentView.findViewById(R.id.rv_addons_list);
        rvAddon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAddon.setHasFixedSize(true);

        Bundle bundle = getArguments();
        if (bundle != null) {
            addonsList = bundle.getParcelableArrayList("addons");
            appointmentService = bundle.getParcelable("appointmentService");

            // When the add-ons or the service are missing, no adapter is set and the list stays
            // empty.
            if (addonsList != null && addonsList.size() > 0 && appointmentService != null) {
                splitAddOnList(addonsList);
                sectionAdapter = new SectionedRecyclerViewAdapter();

                // A section is added only when its group has items, so an empty group gets no
                // header.
                if (addOnWithoutDurationList != null && addOnWithoutDurationList.size() > 0) {
                    withOutDurationSection = new AddOnWithoutDurationSection("ADD-ON WITHOUT DURATION",
                            addOnWithoutDurationList, appointmentService, listener, this);
                    sectionAdapter.addSection(withOutDurationSection);
                }

                // A service with a package id never lists duration add-ons; for example, durations
                // 0, 15 and 30 with a package id show only the 0 entry.
                if (addOnWithDurationList != null && addOnWithDurationList.size() > 0 &&
                        appointmentService.getPackageId() == null) {
                    withDurationSection = new AddOnWithDurationSection("ADD-ON WITH DURATION",
                            addOnWithDurationList, appointmentService);
                    sectionAdapter.addSection(withDurationSection);
                    infoView.setVisibility(View.VISIBLE);
                } else {
                    infoView.setVisibility(View.GONE);
                }

                rvAddon.setAdapter(sectionAdapter);
            }
        }

        // The content view's parent is the sheet container, and its CoordinatorLayout params carry
        // the BottomSheetBehavior; attaching the callback there makes a swipe to hidden dismiss
        // the fragment.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();


        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(mBottomSheetBehaviorCallback);
        }
    }

    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN; slide offsets are ignored.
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
     * Keeps the input order. For example, durations 0, -1 and 20 put the first two in the
     * without-duration list and the last in the with-duration list.
     */
    private void splitAddOnList(List<AddOn> addonsList) {
        for (AddOn addon : addonsList) {
            if (addon.getDuration() <= 0) {
                addOnWithoutDurationList.add(addon);
            } else {
                addOnWithDurationList.add(addon);
            }
        }
    }

    /**
     * Sets the quantity on every entry whose id matches, then totals final price times quantity
     * across the whole list. For example, A at 10.00 with quantity 2 and B at 5.50 with quantity 1
     * give 25.50. The total is formatted to 2 decimals using the changed add-on's currency.
     */
    private void addOnUpdated(AddOn addOn, int quantity) {
        double addonTotal = 0;
        for (int i = 0; i < addonsList.size(); i++) {
            if (addOn.getId().equals(addonsList.get(i).getId())) {
                addonsList.get(i).setQuantity(quantity);
            }
            addonTotal += (addonsList.get(i).getPrice().getFinal() * addonsList.get(i).getQuantity());

        }

        tvPrice.setText(Utilities.getPriceStringWithCurrencySymbol(addonTotal, 2, addOn.getPrice().getCurrencyId()));
    }

    /**
     * Rolls back one unit after a failed add; for example, quantity 3 becomes 2 and the total is
     * recomputed.
     */
    public void onAddAddonFailed(AddOn addon) {
        addOnUpdated(addon, addon.getQuantity() - 1);
    }

    /**
     * Reverses a failed removal: it adds the unit back and returns the entry that the decrement
     * handler took out of the parent's add-on services.
     */
    public void onRemoveAddonFailed(AddOn addon, AppointmentService addOnService) {
        addOnUpdated(addon, addon.getQuantity() + 1);
        appointmentService.getAddOnServices().add(addOnService);
    }

    /**
     * Records a confirmed add as a new add-on entry with quantity 1, linked to the add-on's id
     * through a Service. Each add therefore creates its own entry, and a decrement later removes
     * one entry with a matching service id. The entry goes into the parent's existing add-on list,
     * or into a new list when there is none.
     */
    public void onAddOnAdded(AddOn addon, String apptId) {
        AppointmentService addOnService = new AppointmentService();
        Service service = new Service();
        service.setId(addon.getId());
        addOnService.setService(service);
        addOnService.setAppointmentId(apptId);
        addOnService.setQuantity(1);
        addOnService.setIsAddOn(true);
        if (appointmentService != null && appointmentService.getAddOnServices() != null) {
            appointmentService.getAddOnServices().add(addOnService);
        } else {
            ArrayList<AppointmentService> addOnServices = new ArrayList<>();
            addOnServices.add(addOnService);
            appointmentService.setAddOnServices(addOnServices);
        }


    }

    /**
     * Called by AddOnWithoutDurationSection, which receives this fragment as its
     * AddOnsUpdateListener.
     */
    @Override
    public void updateAddOn(AddOn addon, int quantity) {
        addOnUpdated(addon, quantity);
    }

    /**
     * Binds each add-on to a row with name, price and a number picker. Picker presses update the
     * total here and are reported to the listener.
     */
    public class AddonsListAdapter extends RecyclerView.Adapter<AddonsListAdapter.ViewHolder> {

        private List<AddOn> addOns;

        public AddonsListAdapter(List<AddOn> addOns) {
            this.addOns = addOns;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_add_on, parent, false);
            return new ViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            holder.tvAddOnName.setText(addOns.get(position).getName());
            holder.tvAddOnPrice.setText(Utilities.getPriceStringWithCurrencySymbol(addOns.get(position).getPrice().
                            getFinal(), 2,
                    addOns.get(position).getPrice().getCurrencyId()));

            holder.ivAddOnAction.setTextCount(addOns.get(position).getQuantity());

            holder.ivAddOnAction.getIncreamentBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is incremented first so that getCount returns the new value; the
                    // total is updated before the listener is asked to add.
                    holder.ivAddOnAction.increment();
                    addOnUpdated(addOns.get(position), holder.ivAddOnAction.getCount());
                    listener.onAddAddon(addOns.get(position), appointmentService);
                }
            });

            holder.ivAddOnAction.getDecreamentBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first add-on service entry whose service id matches this add-on,
                    // keeping the removed entry so it can be sent with the request.
                    holder.ivAddOnAction.decrement();
                    AppointmentService service = new AppointmentService();
                    if (appointmentService.getAddOnServices() != null) {
                        for (int i = 0; appointmentService.getAddOnServices() != null && i < appointmentService.getAddOnServices().size(); i++) {
                            if (addOns.get(position).getId().equals(appointmentService.getAddOnServices().get(i).getService().getId())) {
                                service = appointmentService.getAddOnServices().get(i);
                                appointmentService.getAddOnServices().remove(i);
                                break;
                            }
                        }
                    }
                    // No match leaves the placeholder service with a null Service: the picker is
                    // reset to the stored quantity, an error toast is shown, and nothing is sent.
                    if (service.getService() == null || Utilities.isEmptyOrNull(service.getService().getId())) {
                        holder.ivAddOnAction.setTextCount(addOns.get(position).getQuantity());
                        Utilities.showErrorToast(getContext(), R.string.unable_to_remove_addon);
                        return;
                    }
                    // Passes both the parent's appointment id and the removed entry's own
                    // appointment id.
                    listener.onRemoveAddon(addOns.get(position), appointmentService.getAppointmentId(), service.getAppointmentId(), service);
                    addOnUpdated(addOns.get(position), holder.ivAddOnAction.getCount());


                }
            });

            // Each matching add-on service entry sets the picker and the total to the stored
            // quantity plus one; for example, a stored quantity of 1 with one matching entry shows
            // 2.
            if (appointmentService.getAddOnServices() != null && appointmentService.getAddOnServices().size() > 0) {
                for (int i = 0; i < appointmentService.getAddOnServices().size(); i++) {
                    if (addOns.get(position).getId().equals(appointmentService.getAddOnServices().get(i).getService().getId())) {
                        holder.ivAddOnAction.setTextCount(addOns.get(position).getQuantity() + 1);
                        addOnUpdated(addOns.get(position), addOns.get(position).getQuantity() + 1);
                    }
                }
            }

        }

        @Override
        public int getItemCount() {
            return addOns.size();
        }

        /**
         * Caches the name, price and picker views of one row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private CustomTextView tvAddOnName;
            private CustomTextView tvAddOnPrice;
            private CustomNumberPicker ivAddOnAction;

            public ViewHolder(View view) {
                super(view);
                tvAddOnName = (CustomTextView) view.findViewById(R.id.tv_add_on_name);
                tvAddOnPrice = (CustomTextView) view.findViewById(R.id.tv_add_on_price);
                ivAddOnAction = (CustomNumberPicker) view.findViewById(R.id.iv_add_on_action);
            }
        }
    }
}
