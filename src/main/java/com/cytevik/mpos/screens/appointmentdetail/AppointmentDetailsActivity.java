/*
 * Hosts a single AppointmentDetailNewFragment and acts as the listener for several booking,
 * modify, authentication and custom-data callbacks, passing most of them straight to that
 * fragment. A few are handled here instead: loading state goes out as an EventBus SelectionState
 * event, errors become a toast, and booking results are ignored. onCreate must set up the fragment
 * before any forwarding can happen, which is why every forwarder checks for null.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.screens.bookingwizard.model.Credentials;
import com.cytevik.mpos.screens.bookingwizard.model.LoginRequest;
import com.cytevik.mpos.screens.common.AuthenticateDialogFragment;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.fragment.CustomDataHistoryFragment;
import com.cytevik.mpos.ui.fragment.ModifyAppointment;
import com.cytevik.mpos.util.AppUtils;

import java.util.List;

import addon.QuantityListener;
import app.addons.BookingActions;

import app.event.SelectionState;
import org.greenrobot.eventbus.EventBus;

public class AppointmentDetailsActivity extends BaseActivity implements BookingActions,
        AppointmentDetailNewFragment.DetailListener, ModifyAppointment.ModifyListener, AuthenticateDialogFragment.Listener,
        CustomDataHistoryFragment.CustomDataHistoryActionLisitener {

    /**
     * Set in onCreate, either newly made or found again after recreation, and given this activity
     * as its listener each time.
     */
    private AppointmentDetailNewFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_details_layout);

        // After recreation the fragment manager has already restored the fragment into the
        // container, so it is looked up instead of adding a second copy.
        if (savedInstanceState != null) {
            detailFragment = (AppointmentDetailNewFragment) getSupportFragmentManager().findFragmentById(R.id.appointment_detail_container);
        }
        if (detailFragment == null) {
            detailFragment = AppointmentDetailNewFragment.newInstance(getIntent().getExtras());
            // The listener is set on both paths so the fragment reports to the current activity
            // instance.
            detailFragment.setListener(this);
            // commitAllowingStateLoss does not throw if the activity state was already saved; the
            // add may then be lost instead.
            getSupportFragmentManager().beginTransaction().add(R.id.appointment_detail_container, detailFragment).commitAllowingStateLoss();
        } else {
            detailFragment.setListener(this);
        }
    }

    /** An appointment picked in the details' custom data history. */
    @Override
    public void onItemSelected(String apptId) {
        if (detailFragment != null) {
            detailFragment.openCustomData(apptId, false, null);
        }
    }

    @Override
    public void postLoadingEvent(boolean state) {
        // Only broadcasts the flag; this activity keeps no loading state of its own.
        EventBus.getDefault().post(new SelectionState(state));
    }

    @Override
    public void applyFilter(String filterType, String value) {
        if (detailFragment != null) {
            detailFragment.applyFilter(filterType, value);
        }
    }

    @Override
    public void reloadAppointment() {
        if (detailFragment != null) {
            detailFragment.reloadAppointment();
        }
    }

    @Override
    public void showBookingDetails(LoginRequest request) {
        if (detailFragment != null) {
            detailFragment.showBookingDetails(request);
        }
    }

    @Override
    public void onModifyConfirmed(List<InvoiceServiceItem> items, boolean isConfirmed) {
        if (detailFragment != null) {
            detailFragment.onModifyConfirmed(items, isConfirmed);
        }
    }

    @Override
    public void onCancel() {
        if (detailFragment != null) {
            detailFragment.onCancel();
        }
    }

    @Override
    public void onAddAddon(String addonId, int addonQty, InvoiceItem invoiceItem, String parentItemId, QuantityListener quantityListener) {
        if (detailFragment != null) {
            detailFragment.onAddAddon(addonId, addonQty, invoiceItem, parentItemId, quantityListener);
        }
    }

    @Override
    public void onEditAddon(InvoiceItem addon, InvoiceServiceItem parentItem, QuantityListener quantityListener) {
        if (detailFragment != null) {
            detailFragment.onEditAddon(addon, parentItem, quantityListener);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Shown directly as a toast rather than passed to the fragment.
        AppUtils.showErrorToast(this, message);
    }

    @Override
    public void onBookingResult(Credentials sResponse) {
        // Do Nothing
    }

    @Override
    public void onUpdateAddon(InvoiceItem addon, String addonId, String addonName, InvoiceServiceItem parentService, QuantityListener quantityListener) {
        if (detailFragment != null) {
            detailFragment.onUpdateAddon(addon, addonId, addonName, parentService, quantityListener);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results stop here, reaching neither the fragment nor the superclass, whatever
        // the request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        if(data != null) {
            // The room (1040) and therapist (1039) searches answer the modify sheet that started
            // them, through the superclass.
            if (requestCode == 1051) {
                // Only request 1051 with data is handed to the fragment; all other results, and
                // results without data, go to the superclass.
                detailFragment.onIntentResult(data);
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
