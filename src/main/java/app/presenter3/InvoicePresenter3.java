/*
 * Loads invoices for a center and passes them to a CenterView: the details of one invoice, the
 * invoices of a day, or a day's invoices filtered by a guest term. Each public method shows
 * progress, enqueues a call on the shared API service and, in its callbacks, hides progress and
 * picks a view method according to whether the call failed, the response carries an error object,
 * or it succeeded. The view is held weakly, so every callback checks it first. buildInvoice maps a
 * detail response into the Sale model that the view receives.
 */
package app.presenter3;

import android.content.Context;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.CenterView;

import com.cytevik.mpos.model.InvoiceListResponse;
import com.cytevik.mpos.model.SearchInvoiceRes;
import com.cytevik.mpos.model.Sale;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class InvoicePresenter3 extends BasePresenter {

    private WeakReference<CenterView> viewRef;

    public InvoicePresenter3(CenterView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Copies the identifying fields, sale date and guest of a detail-response invoice into a new
     * Sale; the price is produced as a PriceBreakdown by CommonUtils.convertViaJson, and the
     * status comes from the primary service value.
     */
    private Sale buildInvoice(Invoice customInvoice) {
        Sale invoice = new Sale();
        invoice.setInvoiceId(customInvoice.getInvoiceId());
        invoice.setInvoiceNumber(customInvoice.getInvoiceNumber());
        invoice.setReceiptNumber(customInvoice.getReceiptNumber());
        invoice.setSaleDate(customInvoice.getSaleDate());
        invoice.setGuest(customInvoice.getGuest());
        invoice.setPrice(CommonUtils.convertViaJson(PriceBreakdown.class, customInvoice.getPrice()));
        invoice.setStatus(customInvoice.getPrimaryServiceValue());
        // Only the first invoice service supplies the appointment status; with a null or empty
        // list the status is left unset on the Sale.
        if (customInvoice.getInvoiceServices() != null && customInvoice.getInvoiceServices().size() > 0) {
            invoice.setAppointmentStatus(customInvoice.getInvoiceServices().get(0).getAppointmentService().getStatus());
        }
        return invoice;
    }

    /**
     * Passes invoiceId, status and showAll through unchanged: on success showCenterInvoice gets
     * the whole response along with them, without reading getError(), and on any failure
     * showCenterStatus gets the same three values with no response.
     */
    public void fetchInvoice(final Context context, final String centerId, final String invoiceId, final int status, final boolean showAll) {
        viewRef.get().showProgress(true);
        Call<GroupInvoiceResult> call = ApiClient2.getService().getInvoiceDetailsForPackage(centerId, invoiceId);
        call.enqueue(new BaseCallback<GroupInvoiceResult>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showCenterStatus(invoiceId, status, showAll);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showCenterStatus(invoiceId, status, showAll);
                }
            }

            @Override
            protected void onSuccess(GroupInvoiceResult response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showCenterInvoice(response, invoiceId, status, showAll);
                }
            }
        });
    }

    /**
     * Uses the same endpoint as fetchInvoice but converts the result with buildInvoice before
     * showing it.
     */
    public void loadInvoiceDetail(final Context context, final String centerId, final String invoiceId) {
        viewRef.get().showProgress(true);

        Call<GroupInvoiceResult> call = ApiClient2.getService().getInvoiceDetailsForPackage(centerId, invoiceId);
        call.enqueue(new BaseCallback<GroupInvoiceResult>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // Failures send null to showCenterDetail, while a response error object goes
                    // to the same method, so a null argument there stands for a transport or API
                    // failure.
                    viewRef.get().showCenterDetail(null);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showCenterDetail(null);
                }
            }

            @Override
            protected void onSuccess(GroupInvoiceResult response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (response.getError() == null) {
                        // Only reached when getError() is null; getAppointmentDetails() supplies
                        // the invoice that buildInvoice converts.
                        viewRef.get().showCenterItem(buildInvoice(response.getAppointmentDetails()));
                    } else {
                        viewRef.get().showCenterDetail(response.getError());
                    }
                }
            }
        });
    }

    /**
     * A null customDate means the current moment from DateUtils.getNow(); only the calendar day of
     * the chosen date reaches the request.
     */
    public void loadInvoicesByDate(final Context context, final String centerId, final String userId, final String accountId, final Date customDate) {
        Date date;
        if (customDate == null) {
            date = DateUtils.getNow();
        } else {
            date = customDate;
        }
        // A fixed pattern and Locale.ENGLISH make the string independent of the device locale; a
        // new formatter is created per call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String dateStr = sdf.format(date);
        viewRef.get().showProgress(true);

        // The last argument, which searchInvoices fills with guestTerm, is null here, and
        // accountId is not part of this request.
        Call<SearchInvoiceRes> call = ApiClient2.getService().getInvoices(centerId, userId, dateStr, null);
        call.enqueue(new BaseCallback<SearchInvoiceRes>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showCenterDetail(null);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showCenterDetail(null);
                }
            }

            @Override
            protected void onSuccess(SearchInvoiceRes response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (response.getError() == null) {
                        InvoiceListResponse invoiceListResponse = response.toInvoiceList();
                        // toInvoiceList converts the search response into the list form the view
                        // receives.
                        viewRef.get().showCenterList(invoiceListResponse.getInvoices());
                    } else {
                        viewRef.get().showCenterDetail(response.getError());
                    }
                }
            }
        });
    }

    /**
     * Same date selection as loadInvoicesByDate, but the day is converted for the center's time
     * zone and the guest term filters the results.
     */
    public void searchInvoices(final Context context, final String centerId, final String userId, final String timeZoneId, final String guestTerm, final Date customDate) {
        Date date;
        if (customDate == null) {
            date = DateUtils.getNow();
        } else {
            date = customDate;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String dateStr = sdf.format(date);
        // The yyyy-MM-dd string is handed to formatTimeInZone together with a date-time input
        // pattern, a date-only output pattern and timeZoneId; its result, not dateStr, is what the
        // request sends.
        String centerDate = CommonUtils.formatTimeInZone(dateStr, "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", timeZoneId);
        viewRef.get().showProgress(true);

        Call<SearchInvoiceRes> call = ApiClient2.getService().getInvoices(centerId, userId, centerDate, guestTerm);
        call.enqueue(new BaseCallback<SearchInvoiceRes>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // Failures here call showCenterLoading rather than showCenterDetail as in the
                    // other loaders.
                    viewRef.get().showCenterLoading();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showCenterLoading();
                }
            }

            @Override
            protected void onSuccess(SearchInvoiceRes response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    if (response.getError() == null) {
                        InvoiceListResponse invoiceListResponse = response.toInvoiceList();
                        viewRef.get().showCenters(invoiceListResponse.getInvoices());
                        // The analytics event is recorded only for a search without an error
                        // object; a response error goes to showCenterBooking instead.
                        Analytics.getInstance().trackEvent("pos-search-invoices");
                    } else {
                        viewRef.get().showCenterBooking(response.getError());
                    }
                }
            }
        });
    }
}
