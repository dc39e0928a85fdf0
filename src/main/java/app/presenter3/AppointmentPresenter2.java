/*
 * Drives the add-on services flow of an appointment through an InvoiceListView. Each public method
 * shows progress, makes one asynchronous ApiClient2 call and answers the view when the call ends.
 * addAddons attaches an InvoiceItem as an add-on service and writes the returned add-on
 * appointment id back onto that same item. fetchInvoice later sends that id to delete the add-on,
 * and bookAppointment loads the add-on list for an appointment. Every callback first checks the
 * weak view reference, so a collected view receives nothing, and progress is hidden before any
 * result is shown.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.InvoiceListView;
import app.analytics.Analytics;

import com.cytevik.mpos.model.AddOnServiceRemovalResponse;
import com.cytevik.mpos.model.AddOnServiceResponse;
import com.cytevik.mpos.model.AddOnsResponse;
import com.cytevik.mpos.model.BookedService;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.util.AppLog;

import java.lang.ref.WeakReference;

public class AppointmentPresenter2 extends BasePresenter {

    /**
     * Same view the base class holds, kept typed as InvoiceListView so the add-on callbacks need
     * no cast.
     */
    private WeakReference<InvoiceListView> viewRef;

    public AppointmentPresenter2(InvoiceListView baseView) {
        super(baseView);
        this.viewRef = new WeakReference<>(baseView);
    }

    /**
     * The view must still be reachable when this is called, since the first viewRef.get() is
     * dereferenced without a null check. Transport and API failures both end in showInvoiceUpdated
     * with the unchanged item.
     */
    public void addAddons(Context context,String  centerId, String  appointmentId, final InvoiceItem item) {
        viewRef.get().showProgress(true);
        BookedService service = new BookedService();
        service.setServiceId(item.getId());
        ApiClient2.getService().addOnService(centerId, appointmentId,service).enqueue(new BaseCallback<AddOnServiceResponse>(context) {
            @Override
            protected void onError(Throwable t_) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showInvoiceUpdated(item);
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(viewRef.get()!=null){
                    viewRef.get().showProgress(false);
                    AppLog.info(a.toString());
                    viewRef.get().showInvoiceUpdated(item);
                }
            }

            @Override
            protected void onSuccess(AddOnServiceResponse r) {
                // Unlike the other callbacks in this class, this one also skips a view that
                // reports itself finished.
                if(viewRef.get() != null && !viewRef.get().isFinished()){
                    viewRef.get().showProgress(false);
                    if(r.getError()==null) {
                        // Mutates the caller's item so a later fetchInvoice targets the add-on
                        // appointment created here; analytics is recorded only on this path.
                        item.setAppointmentId(r.getAddOnAppointmentId());
                        viewRef.get().showInvoiceAdded(item);
                        Analytics.getInstance().trackEvent("appt-add-addons");
                    }else{
                        viewRef.get().showBookingInvoice(r.getError(),item);
                    }
                }
            }
        });
    }

    public void bookAppointment(Context context, String kind, String  centerId, String  appointmentId, String notes) {
        viewRef.get().showProgress(true);
        // Booking date and mode are read from BookingBaseActivity's static state, so its booking
        // info must be set before this call.
        ApiClient2.getService().getServiceAddOns(kind, appointmentId, centerId, notes, BookingBaseActivity.getBookingInfo().getBookingDate(), BookingBaseActivity.getBookingMode()).enqueue(new BaseCallback<AddOnsResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showInvoicesEmpty();
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(viewRef.get()!=null){
                    viewRef.get().showProgress(false);
                    AppLog.info(a.toString());
                    viewRef.get().showInvoicesEmpty();
                }
            }

            @Override
            protected void onSuccess(AddOnsResponse r) {
                if(viewRef.get()!=null) {
                    viewRef.get().showProgress(false);
                    // A response carrying an error goes to showInvoiceBooking instead of the list;
                    // failures before any response show the empty state.
                    if(r.getError()==null) {
                        viewRef.get().showInvoices(r.getAddOns());
                    }else{
                        viewRef.get().showInvoiceBooking(r.getError());
                    }
                }
            }
        });
    }

    public void fetchInvoice(Context context, String  centerId, String kind, final InvoiceItem item) {
        viewRef.get().showProgress(true);
        // Deletes the add-on whose id is item.getAppointmentId(), as set by addAddons; kind is
        // passed as the second value.
        ApiClient2.getService().deleteAddOnService(centerId, kind, item.getAppointmentId()).enqueue(new BaseCallback<AddOnServiceRemovalResponse>(context) {
            @Override
            protected void onError(Throwable t_) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showInvoiceRemoved(item);
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(viewRef.get()!=null){
                    viewRef.get().showProgress(false);
                    AppLog.info(a.toString());
                    viewRef.get().showInvoiceRemoved(item);
                }
            }

            @Override
            protected void onSuccess(AddOnServiceRemovalResponse s) {
                if(viewRef.get() != null){
                    viewRef.get().showProgress(false);
                    // Success opens the item's detail; a server-reported error passes both the
                    // error and the item to showBookingInvoiceUpdate.
                    if(s.getError()==null) {
                        viewRef.get().showInvoiceDetail(item);
                    }else{
                        viewRef.get().showBookingInvoiceUpdate(s.getError(),item);
                    }
                }
            }
        });
    }

}
