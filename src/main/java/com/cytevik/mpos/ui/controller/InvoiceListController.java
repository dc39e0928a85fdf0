/*
 * Loads invoices for a guest at a center through RestClient and reports the results to an
 * InvoiceListInteractor held by weak reference. getInvoices and searchInvoices build a one-day
 * window from a date, show progress, enqueue an invoiceSearch call, and in each callback hide
 * progress before passing the invoices or an error to the interactor. getInvoice fetches one
 * invoice's appointment-group details and maps them to an InvoiceSummary. Each callback first
 * checks that the interactor has not been collected, and does nothing if it has.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.model.InvoiceSearchResponse;
import com.cytevik.mpos.model.InvoiceSummary;
import com.cytevik.mpos.model.v2invoices.AppointmentGroupResponseModel;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.Price;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.ui.interactor.InvoiceListInteractor;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Utilities;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class InvoiceListController extends BaseController {

    /**
     * Holds the interactor weakly so that a pending request does not keep it alive; the callbacks
     * read it again each time and skip all work once it returns null.
     */
    private WeakReference<InvoiceListInteractor> weakReference;

    public InvoiceListController(InvoiceListInteractor interactor) {
        super(interactor);
        weakReference = new WeakReference<>(interactor);
    }

    /**
     * Fetches the invoices for one calendar day. The start is invoiceDate, or now when it is null,
     * and the end is the following day. Both are yyyy-MM-dd strings converted through
     * Utilities.convertLocalTimeToUTC with the center time zone, and no search text is sent.
     */
    public void getInvoices(Context context, String centerId, String guestId,
                            String centerTimeZone, Date invoiceDate) {

        if (invoiceDate == null) {
            invoiceDate = DateUtils.getNow();
        }
        // Only the day part is formatted, so the time of day in invoiceDate does not change the
        // window.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String fromDate = dateFormatter.format(invoiceDate);
        fromDate = Utilities.convertLocalTimeToUTC(fromDate, "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd", centerTimeZone);

        // The end day is invoiceDate plus one calendar day; Calendar.add carries over month and
        // year, so the last day of a month becomes the first day of the next month.
        Calendar dateCal = DateUtils.getNowCalendar();
        dateCal.setTime(invoiceDate);
        dateCal.add(Calendar.DATE, 1);
        String toDate = dateFormatter.format(dateCal.getTime());
        toDate = Utilities.convertLocalTimeToUTC(toDate, "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd", centerTimeZone);

        // Progress is shown before the call is enqueued, and each of the three callbacks hides it
        // again before reporting.
        weakReference.get().showProgress(true);

        Call<InvoiceSearchResponse> responseCall = RestClient.get().invoiceSearch(centerId, guestId,
                fromDate, toDate,null);
        responseCall.enqueue(new ApiCallback<InvoiceSearchResponse>(context) {
            @Override
            protected void onSuccess(InvoiceSearchResponse model) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    // A request can succeed with an error in the response body; that error goes to
                    // onGetInvoicesFailed instead of the invoice list.
                    if (model.getError() == null) {
                        weakReference.get().onGetInvoicesSuccess(model.getInvoices());
                    } else {
                        weakReference.get().onGetInvoicesFailed(model.getError());
                    }
                }
            }

            // API errors and transport failures both use the no-argument failure callback, so the
            // interactor receives no error detail.
            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetInvoicesFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetInvoicesFailed();
                }
            }
        });
    }

    /**
     * Uses the same day window as getInvoices, but passes text as the last invoiceSearch argument
     * and reports to the search callbacks.
     */
    public void searchInvoices(Context context, String centerId, String guestId,
                            String centerTimeZone, String text, Date invoiceDate) {

        if (invoiceDate == null) {
            invoiceDate = DateUtils.getNow();
        }
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String fromDate = dateFormatter.format(invoiceDate);
        fromDate = Utilities.convertLocalTimeToUTC(fromDate, "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd", centerTimeZone);

        Calendar dateCal = DateUtils.getNowCalendar();
        dateCal.setTime(invoiceDate);
        dateCal.add(Calendar.DATE, 1);
        String toDate = dateFormatter.format(dateCal.getTime());
        toDate = Utilities.convertLocalTimeToUTC(toDate, "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd", centerTimeZone);

        weakReference.get().showProgress(true);

        Call<InvoiceSearchResponse> responseCall = RestClient.get().invoiceSearch(centerId, guestId,
                fromDate, toDate,text);
        responseCall.enqueue(new ApiCallback<InvoiceSearchResponse>(context) {
            @Override
            protected void onSuccess(InvoiceSearchResponse model) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    if (model.getError() == null) {
                        weakReference.get().onSearchInvoicesSuccess(model.getInvoices());
                        // The analytics event is posted only after the interactor has received a
                        // successful search, and it is skipped if the interactor is gone.
                        AnalyticsTracker.getInstance().post("pos-search-invoices");
                    } else {
                        weakReference.get().onSearchInvoicesFailed(model.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onSearchInvoicesFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onSearchInvoicesFailed();
                }
            }
        });
    }

    /**
     * Loads one invoice's appointment-group details by invoice id, with no date window. Success
     * delivers a single mapped InvoiceSummary through onGetInvoiceSummary, while failures reuse
     * the getInvoices failure callbacks.
     */
    public void getInvoice(Context context, String centerId, String invoiceId) {
        weakReference.get().showProgress(true);

        Call<AppointmentGroupResponseModel> responseCall = RestClient.get().getAppointmentGroupDetailsByInvoiceId(
                centerId, invoiceId);
        responseCall.enqueue(new ApiCallback<AppointmentGroupResponseModel>(context) {
            @Override
            protected void onSuccess(AppointmentGroupResponseModel model) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    if (model.getError() == null) {
                        weakReference.get().onGetInvoiceSummary(mapInvoiceToInvoiceSummary(model
                                .getAppointmentDetails()));
                    } else {
                        weakReference.get().onGetInvoicesFailed(model.getError());
                    }
                }
            }

            @Override
            protected void onApiError(APIError error) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetInvoicesFailed();
                }
            }

            @Override
            protected void onApiError(Throwable t) {
                if (weakReference.get() != null) {
                    weakReference.get().showProgress(false);
                    weakReference.get().onGetInvoicesFailed();
                }
            }
        });
    }

    /**
     * Copies the identity, sale date, guest and status fields of an Invoice into a new
     * InvoiceSummary, and converts the price into a Price through Utilities.convertObj.
     */
    private InvoiceSummary mapInvoiceToInvoiceSummary(Invoice invoice) {
        InvoiceSummary invoiceSummary = new InvoiceSummary();
        invoiceSummary.setInvoiceId(invoice.getInvoiceId());
        invoiceSummary.setInvoiceNumber(invoice.getInvoiceNumber());
        invoiceSummary.setReceiptNumber(invoice.getReceiptNumber());
        invoiceSummary.setSaleDate(invoice.getSaleDate());
        invoiceSummary.setGuest(invoice.getGuest());
        invoiceSummary.setPrice(Utilities.convertObj(Price.class, invoice.getPrice()));
        invoiceSummary.setStatus(invoice.getStatus());
        // Appointment status comes only from the first invoice service; when the service list is
        // null or empty it stays unset.
        if (invoice.getInvoiceServices() != null && invoice.getInvoiceServices().size() > 0) {
            invoiceSummary.setAppointmentStatus(invoice.getInvoiceServices().get(0).getAppointmentService().getStatus());
        }
        return invoiceSummary;
    }

}
