/*
 * Shows a bottom sheet where the add-ons of one appointment service are listed, edited and saved
 * back through the hosting activity. setupDialog reads the add-on list and the service from the
 * arguments. It splits the add-ons by duration into sections of a SectionedRecyclerViewAdapter and
 * keeps the activity as the BookingActions host. removeAddon, addAddon and updateQuantityById
 * change the service's add-on list in place, and decrementAddon recomputes the total over the
 * shared addons list. Tapping done sends each change in the without-duration section to the host
 * and dismisses after a delay. Dismissal ends with host.onCancel.
 */
package app.addons2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.RoleManager;

import resources2.Localizer;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import addon.AddOnAdapter;
import app.addons.AddonListAdapter;
import app.addons.AddonsView;
import app.addons.BookingActions;
import app.addons.LoadingListener;

/**
 * Passed as the last argument to the without-duration AddOnAdapter, so that section can call back
 * into this sheet through AddOnAdapter.AddOnHost.
 */
public class AddOnsBottomSheet extends BaseBottomSheet implements AddOnAdapter.AddOnHost,AddonsView, LoadingListener {



    /**
     * Stays null when there are no arguments, the add-on list is empty or the service is null, and
     * the list then gets no adapter.
     */
    private SectionedRecyclerViewAdapter adapter;
    private ProgressBar progressBar;
    private FrameLayout contentLayout;
    private FrameLayout addonLayout;
    private TextView totalPriceView;
    /**
     * Filled by splitAddons: items with a duration above zero go here, items with zero or a
     * negative duration go to withoutDurationAddons.
     */
    private List<InvoiceItem> withDurationAddons;
    private List<InvoiceItem> withoutDurationAddons;
    /**
     * Add-on list from the arguments; updateTotalPrice writes quantities into it and sums every
     * entry, whichever section it belongs to.
     */
    private List<InvoiceItem> addons;
    /**
     * Dismisses the dialog fragment once the sheet reaches STATE_HIDDEN, so swiping the sheet away
     * ends in onDismiss like any other close.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback()
    {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {

            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };
    /**
     * Service the add-ons belong to; its add-on services list is the shared state that
     * removeAddon, addAddon, updateQuantityById and saveAndDismiss read and change.
     */
    private InvoiceServiceItem appointmentService;
    /**
     * Activity cast in setupDialog and set to null in onDismiss; every save request from
     * saveAndDismiss goes through it.
     */
    private BookingActions host;
    private AddonListAdapter withDurationAdapter;
    /**
     * Only section whose changes saveAndDismiss sends to the host.
     */
    private AddOnAdapter withoutDurationAdapter;

    /**
     * Wires the view, the sections and the hide callback, so progressBar, totalPriceView and the
     * adapters are null until this has run.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View ad = View.inflate(getContext(), R.layout.fragment_addons_bottomsheet, null);
        dialog.setContentView(ad);

        expandSheet(dialog);

        // The hosting activity has to implement BookingActions, otherwise this cast throws
        // ClassCastException.
        host = (BookingActions)getActivity();

        progressBar = ad.findViewById(R.id.progressbar_bottom_sheet);
        contentLayout = ad.findViewById(R.id.frameLayout);
        addonLayout = ad.findViewById(R.id.addon_bottom_sheet_layout);
        totalPriceView = ad.findViewById(R.id.tv_extras_price);
        CustomTextView  infoView = ad.findViewById(R.id.info_view);
        // Hidden by default and shown only when the with-duration section is added below.
        infoView.setVisibility(View.GONE);

        TextView done = ad.findViewById(R.id.tv_extras_done);
        done.setOnClickListener(v->{
            saveAndDismiss(v);
        });

        withoutDurationAddons = new ArrayList<>();
        withDurationAddons = new ArrayList<>();
        RecyclerView addonsList = ad.findViewById(R.id.rv_addons_list);
        addonsList.setLayoutManager(new LinearLayoutManager(getContext()){
            // no scrolling while the progress bar is shown
            @Override
            public boolean canScrollVertically() {
                return progressBar.getVisibility() != View.VISIBLE;
            }
        });
        addonsList.setHasFixedSize(true);
        Bundle args = getArguments();
        if(args != null) {
             addons = args.getParcelableArrayList("addons");
            appointmentService = args.getParcelable("appointmentService");
            // Nothing is listed unless there is at least one add-on and a service to attach them
            // to.
            if(addons !=null && addons.size() > 0 && appointmentService !=null) {
                splitAddons(addons);
                adapter = new SectionedRecyclerViewAdapter();
                // A section is added only when its list is non-empty, so an empty group gets no
                // titled section.
                if(withoutDurationAddons !=null && withoutDurationAddons.size() > 0) {
                     withoutDurationAdapter = new AddOnAdapter(Localizer.getInstance().getString(R.string.add_on_without_duration),withoutDurationAddons, appointmentService, host,this);
                    adapter.addSection(withoutDurationAdapter);
                }
                if(withDurationAddons !=null && withDurationAddons.size() > 0){
                    // With-duration add-ons are listed only for a service without a package id;
                    // otherwise they stay out of the list but still count in updateTotalPrice
                    // through addons.
                    if(appointmentService.getPackageId() == null) {
                        withDurationAdapter = new AddonListAdapter(Localizer.getInstance().getString(R.string.add_on_with_duration), withDurationAddons, appointmentService);
                        adapter.addSection(withDurationAdapter);
                        infoView.setVisibility(View.VISIBLE);
                    }else
                        infoView.setVisibility(View.GONE);

                }
                addonsList.setAdapter(adapter);
            }
        }
        // After setContentView the inflated view's parent is the sheet container inside a
        // CoordinatorLayout, and its behavior receives the hide callback.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) ((View) ad.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }

    @Override
    public void showAddons(List<InvoiceItem> data,InvoiceServiceItem serviceItem) {

    }



    @Override
    public void showError(int statusCode, String message) {

    }

    @Override
    public void setAddonsLoading(boolean loading) {

    }

    /**
     * Shows or hides the progress bar and the content frame together; while the bar is visible,
     * the list's layout manager refuses vertical scrolling.
     */
    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes the first add-on service whose service id equals the invoice item's id; does nothing
     * when the service or its list is null.
     */
    public void removeAddon(InvoiceItem invoiceItem)
    {
        if(appointmentService !=null && appointmentService.getAddOnServices() !=null) {
            for(InvoiceServiceItem item : appointmentService.getAddOnServices()){
                if(item.getService().getId().equals(invoiceItem.getId())){
                    appointmentService.getAddOnServices().remove(item);
                    // Leaving the for-each right after remove keeps the iterator from throwing
                    // ConcurrentModificationException on its next step.
                    break;
                }
            }
        }
    }

    /**
     * Sets the quantity on every add-on service whose invoice item id equals serviceItemId, not
     * only the first; expects appointmentService and its add-on list to be non-null.
     */
    public void updateQuantityById(String serviceItemId, int quantity){
        for(InvoiceServiceItem item : appointmentService.getAddOnServices()){
            if(item.getInvoiceItemId().equals(serviceItemId)) {
                item.setQuantity(quantity);
            }
        }

    }

    /**
     * Writes quantity into each addons entry that has the item's id, then sums sales price times
     * quantity over all entries and shows the sum with two decimals in the item's currency.
     * Example: entries at 10 x 2 and 5 x 1; decrementing the first gives 10 x 1 + 5 x 1 = 15.
     */
    private void updateTotalPrice(InvoiceItem invoiceItem,int quantity){
        double totalPrice = 0;

        for(int i = 0 ; i < addons.size() ; i ++){
            if(invoiceItem.getId().equals(addons.get(i).getId())){
                addons.get(i).setQuantity(quantity);
            }
            totalPrice += (addons.get(i).getPrice().getSales() * addons.get(i).getQuantity());

        }
        totalPriceView.setText( AppUtils.formatCurrencyDecimals(totalPrice,2,invoiceItem.getPrice().getCurrencyId()));
    }


    /**
     * Passes the item's current quantity minus one to updateTotalPrice, which stores it on the
     * matching addons entries and refreshes the total.
     */
    public void decrementAddon(InvoiceItem item){
        updateTotalPrice(item,item.getQuantity() - 1);
    }

    /**
     * Picks the host call from updatedQuantity and from whether findAppointmentItemId finds an
     * existing add-on service. A new add-on with a non-zero quantity goes to onEditAddon, a zero
     * quantity goes to onUpdateAddon, and an existing add-on with a non-zero quantity goes to
     * onAddAddon with the existing invoice item id. With-duration items are not examined.
     */
    private void saveAndDismiss(View v) {
        if(withoutDurationAdapter !=null) {
            List<InvoiceItem> updatedAddons = withoutDurationAdapter.getItems();

            for (int i = 0; i < updatedAddons.size(); i++) {
                if (updatedAddons.get(i).isUpdated) {
                    // The flag is cleared before anything is sent, so a second tap during the
                    // dismiss delay does not resend the same change.
                    updatedAddons.get(i).isUpdated = false;
                    // Example: updatedQuantity 2 and no add-on service with this id means a new
                    // add-on; the quantity is set to 2 before the host is told.
                    if (updatedAddons.get(i).updatedQuantity != 0 && findAppointmentItemId(updatedAddons.get(i)) == null) {
                        updatedAddons.get(i).setQuantity(updatedAddons.get(i).updatedQuantity);
                        host.onEditAddon(updatedAddons.get(i), appointmentService, null);
                    } else {
                        if (updatedAddons.get(i).updatedQuantity == 0) {
                            // A removal is sent only when this permission check passes; otherwise
                            // the flag is cleared and nothing is sent.
                            if (RoleManager.AppointmentPermissions.isAppointment2Enabled()) {
                                updatedAddons.get(i).setQuantity(0);

                                InvoiceServiceItem addOn = new InvoiceServiceItem();
                                if(appointmentService.getAddOnServices() !=null) {
                                    // The loop has no break, so when several add-on services share
                                    // the id, the last one is used.
                                    for (int j = 0; (appointmentService.getAddOnServices() != null && j < appointmentService.getAddOnServices().size()); j++) {
                                        if (updatedAddons.get(i).getId().equals(appointmentService.getAddOnServices().get(j).getService().getId())) {
                                            addOn = appointmentService.getAddOnServices().get(j);
                                        }
                                    }
                                }
                                // If nothing matched, addOn is still the fresh InvoiceServiceItem,
                                // and the update goes out only when an appointment id is present.
                                if(addOn.getAppointmentId() !=null) {
                                    host.onUpdateAddon(updatedAddons.get(i), appointmentService.getAppointmentId(), addOn.getAppointmentId(), addOn, null);
                                }
                            }
                        } else
                            host.onAddAddon(findAppointmentItemId(updatedAddons.get(i)), updatedAddons.get(i).updatedQuantity, updatedAddons.get(i), appointmentService.getAppointmentId(), null);

                    }
                }
            }
        }
        // Dismissal is posted 2000 ms later on the looper of the thread handling the click, after
        // all host calls above have been made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },2000);
    }
    /**
     * Items with a duration of 0 or below go to the without-duration list and any positive
     * duration to the other; each list keeps the input order.
     */
    private void splitAddons(List<InvoiceItem> items){
        for(InvoiceItem item : items)  {
            if (item.getDuration() <= 0){
                withoutDurationAddons.add(item);
            }else {
                withDurationAddons.add(item);
            }
        }
    }

    /**
     * Builds an add-on record from the invoice item's id and name, links it to AppointmentId and
     * to the parent service's appointment id, and appends it to the service's add-on list. The
     * list is created when it is null. appointmentService is read before its null check, so it
     * must be set.
     */
    public void addAddon(InvoiceItem invoiceItem, String AppointmentId,int quantity, String itemId){
         InvoiceServiceItem item = new InvoiceServiceItem();
         ServiceItem service = new ServiceItem();
         service.setId(invoiceItem.getId());
         service.setName(invoiceItem.getName());
         item.setService(service);
         item.setAppointmentId(AppointmentId);
        item.setParentAppointmentId(appointmentService.getAppointmentId());
        item.setQuantity(quantity);
        item.setInvoiceItemId(itemId);
        item.setAddOn(true);
        if(appointmentService !=null && appointmentService.getAddOnServices() !=null) {
            appointmentService.getAddOnServices().add(item);
        }else {
            ArrayList<InvoiceServiceItem> addOns = new ArrayList<>();
            addOns.add(item);
            appointmentService.setAddOnServices(addOns);
        }

    }

    public void onAddonChanged(InvoiceItem invoiceItem, InvoiceServiceItem serviceItem){
    }

    /**
     * Returns the invoice item id of the first add-on service whose service id matches, or null
     * when none matches or the list is null; saveAndDismiss treats null as a new add-on.
     */
    private String findAppointmentItemId(InvoiceItem addon){
        if(appointmentService.getAddOnServices()!=null) {
            for(int i = 0 ; i < appointmentService.getAddOnServices().size(); i++){
                if(addon.getId().equals(appointmentService.getAddOnServices().get(i).getService().getId())){
                    return appointmentService.getAddOnServices().get(i).getInvoiceItemId();
                }
            }
        }
        return null;
    }

    /**
     * Tells the host the sheet was closed, then drops the reference to the activity.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        host.onCancel();
        host = null;
    }

    /**
     * commitAllowingStateLoss lets the sheet be added even after the activity has saved its state;
     * an IllegalStateException from the transaction is logged instead of thrown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        try {
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            AppLog.info("Exception : "+e.getMessage());
        }

    }
}
