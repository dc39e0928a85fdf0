/*
 * Add-on picker panel for one booked service. setServices resets state, builds a fresh adapter and
 * starts an API fetch of the service's add-ons; on success applyAddonCounts raises the quantity of
 * add-ons already on the service, fills the adapter and shows the total. Picker changes return
 * through onAddonsChanged and recompute the total. Done hands the items with positive quantity to
 * the hosting Context, which must implement AddonCallbacks, dropping the zero-quantity extraAddons
 * that updateTotal collects.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AddOnsResponse;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class AddonLayoutCustom extends RelativeLayout implements AddonAdaptersCustom.AddonSelectionListener, View.OnClickListener {


    @BindView(R.id.addon_txt_extra)
    CustomTextView addonTxtExtra;

    @BindView(R.id.addon_txt_price)
    CustomTextView addonTxtPrice;

    @BindView(R.id.addon_txt_Done)
    CustomTextView addonTxtDone;

    @BindView(R.id.addon_header_lyt)
    RelativeLayout addonHeaderLyt;

    @BindView(R.id.addon_header_line)
    View addonHeaderLine;

    @BindView(R.id.addon_recyclerView)
    RecyclerView addonRecyclerView;
    /**
     * Currency of the last add-on totalled; stays -1 until a non-empty list is totalled.
     */
    int currencyCode = -1;

    private AddonAdaptersCustom adapter;
    private LinearLayoutManager layoutManager;
    private SharedPreferences prefs;
    private Context context;
    private AddonCallbacks listener;
    private String serviceId = "";
    private InvoiceServiceItem services;
    private double totalPrice = 0.0;
    private String sessionId;
    private String centerId;
    private String clientId;
    private List<InvoiceItem> selectedAddons = new ArrayList<>();
    /**
     * Items whose quantity was 0 or less at the last total; Done removes them from what it
     * reports.
     */
    List<InvoiceItem> extraAddons = new ArrayList<>();
    /**
     * Null until a fetch succeeds after setServices; then the fetched list, and after any picker
     * change the adapter's own list.
     */
    private List<InvoiceItem> availableAddons;

    public AddonLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Throws ClassCastException unless the hosting Context implements AddonCallbacks.
        this.listener = (AddonCallbacks) context;
        init();
    }

    private void updateTotal(List<InvoiceItem> addons) {
        totalPrice = 0;
        extraAddons = new ArrayList<>();
        // Example: A at quantity 1 and 10.0 plus B at quantity 0 and 5.0 give 10.0 and extraAddons
        // [B]; the text shows 2 decimals in the last item's currency.
        for (InvoiceItem addon : addons) {
            currencyCode = addon.getPrice().getCurrencyId();
            if (addon.getQuantity() > 0)
                totalPrice += addon.getQuantity() * addon.getPrice().getSales();
            else
                extraAddons.add(addon);
        }

        addonTxtPrice.setText(AppUtils.formatCurrencyDecimals(totalPrice, 2, currencyCode));
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.view_addons, this);
        ButterKnife.bind(this);
        prefs = PreferenceUtil.getPreferences();
        sessionId = AppSession.getInstance().getAccessToken();
        // A missing CenterId gives an empty string, which is still sent with the fetch.
        centerId = prefs.getString("CenterId", "");
        addonTxtDone.setOnClickListener(this);
    }

    private void applyAddonCounts() {
        // Removing old rows first keeps a repeated fetch from listing items twice.
        adapter.clear();
        // Each add-on already on the service that equals a fetched item raises that item's
        // quantity by one, so fetched [A 0, B 0] with A on the service becomes [A 1, B 0].
        if (getServices().getService() != null && getServices().getService().getAddOns() != null) {
            for (InvoiceItem addon : services.getService().getAddOns()) {
                if (selectedAddons.indexOf(addon) != -1) {
                    int pos = selectedAddons.indexOf(addon);
                    selectedAddons.get(pos).setQuantity(selectedAddons.get(pos).getQuantity() + 1);
                }
            }
        }

        // The adapter copies these items, while availableAddons keeps the fetched list itself.
        adapter.addAddons(selectedAddons);
        availableAddons = selectedAddons;
        updateTotal(selectedAddons);
        AppLog.info("Addon count" + selectedAddons.size());
        if (selectedAddons.size() > 0) {
            listener.onAddonsAdded();
        }

    }

    private void fetchAddons() {
        AppLog.info("AddonClicked 5 opened service name :");
        AppLog.info("AddonClicked 5 params , serviceid, centerid " + serviceId + centerId);
        // Asynchronous; the payment id and date come from static state on BookingBaseActivity, and
        // on either error only a log is written, leaving current rows as they are.
        ApiClient2.getService().getServiceAddOns(sessionId, serviceId, centerId, clientId, BookingBaseActivity.getPaymentInfo().getId(),
                BookingBaseActivity.getSelectedDate()).enqueue(new BaseCallback<AddOnsResponse>(context) {

            @Override
            protected void onApiError(ApiError error) {
                AppLog.error("Addon test : onApiError: " + error.getMessage());
            }

            @Override
            protected void onError(Throwable throwable) {
                AppLog.error("Addon test : onApiError: " + throwable.getMessage());
            }

            @Override
            protected void onSuccess(AddOnsResponse response) {
                AppLog.info("AddonClicked 6 test <<<<<<<<<<<  Success >>>>>>>>>>> ");
                // A null or empty result changes nothing, so earlier rows and the total stay.
                if (response != null && response.getAddOns().size() > 0) {
                    selectedAddons = response.getAddOns();
                    applyAddonCounts();
                } else {
                    AppLog.info("AddonClicked 7 error response");

                }
            }
        });

    }

    @Override
    public void onAddonsChanged(List<InvoiceItem> addons) {
        // This is also set when fetched add-ons are applied, so Done reports them without a change.
        this.availableAddons = addons;
        updateTotal(addons);
    }


    /**
     * Always returns true; the fetch starts only when a service with a non-empty id is set.
     */
    public boolean validateService() {
        if (getServices() != null) {
            com.cytevik.mpos.model.v2invoices.ServiceItem service = getServices().getService();
            if (service != null && !(TextUtils.isEmpty(service.getId()))) {
                fetchAddons();
                AppLog.info("AddonClicked 4 opened service name :" + service.getName());
            } else {
                AppLog.info("failed to add addons");
            }
        }
        return true;
    }

    public InvoiceServiceItem getServices() {
        return services;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addon_txt_Done) {

            // This removes the extras from a copy, leaving the adapter's own backing list intact.
            List<InvoiceItem> confirmedAddons = availableAddons;
            // Example: available [A 1, B 0] with extras [B] reports [A], matched by equals; with
            // no successful fetch, null is passed on.
            if (availableAddons != null && extraAddons != null) {
                confirmedAddons = new ArrayList<>(availableAddons);
                confirmedAddons.removeAll(extraAddons);
            }

            // Confirmed items are reported before the flow is marked complete.
            listener.onAddonsConfirmed(confirmedAddons, services);
            listener.onAddonFlowComplete();
        }
    }

    public void setServices(InvoiceServiceItem services) {
        // services, its service and its requested therapist must be non-null, as they are read
        // before anything else is set.
        AppLog.info("AddonClicked 4 opened service name :" + services.getService().getName());
        this.services = services;
        availableAddons = null;
        totalPrice = 0;
        this.serviceId = services.getService().getId();
        this.clientId = this.services.getRequestedTherapist().getId();
        // A new adapter per service drops the previous service's rows, and the listener is
        // attached before the fetch begins.
        layoutManager = new LinearLayoutManager(context);
        adapter = new AddonAdaptersCustom(this.services);
        addonRecyclerView.setLayoutManager(layoutManager);
        addonRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
        validateService();
    }

    /**
     * onAddonsAdded follows a fetch that yields add-ons; Done calls onAddonsConfirmed then
     * onAddonFlowComplete.
     */
    public interface AddonCallbacks {
        void onAddonFlowComplete();

        void onAddonsConfirmed(List<InvoiceItem> selectedAddons, InvoiceServiceItem services);

        void onAddonsAdded();
    }


}
