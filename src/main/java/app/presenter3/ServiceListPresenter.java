/*
 * Loads three lists for a ReportView: rooms, equipments and therapists available for an
 * appointment. Each method reads the session access token and the stored CenterId preference,
 * shows progress and makes one asynchronous ApiClient2 call. Each callback updates the view only
 * while the weak reference is still set, hiding progress last. A non-empty result goes to the
 * matching show call, while empty or failed results map to a different fallback per list:
 * showReportEmpty, onReportRefresh, or showReportError and showReportLoading.
 */
package app.presenter3;

import android.content.Context;
import android.content.SharedPreferences;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.BaseView;
import app.reports.callback.ReportView;
import app.session.AppSession;

import com.cytevik.mpos.model.EquipmentsResponse;
import com.cytevik.mpos.model.RoomsResponse;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.TherapistListResponse;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.PreferenceUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ServiceListPresenter extends BasePresenter {
    /**
     * The constructor casts its BaseView to ReportView, so passing any other kind of BaseView
     * throws ClassCastException at construction.
     */
    private WeakReference<ReportView> viewRef;

    public ServiceListPresenter(BaseView baseView) {
        super(baseView);
        this.viewRef = new WeakReference<>((ReportView) baseView);
    }

    public void loadServices(Context context,String reason, String appointmentId, String date) {
        SharedPreferences preferences = PreferenceUtil.getPreferences();
        String serviceCatalog = AppSession.getInstance().getAccessToken();
        // A missing CenterId preference yields null, which is sent as is.
        String center_id = preferences.getString("CenterId", null);
        viewRef.get().showProgress(true);
        // Here the access token is passed first and the center id third.
        ApiClient2.getService().getServiceRooms(serviceCatalog,reason,center_id, appointmentId,date).enqueue(new BaseCallback<RoomsResponse>(context) {
            @Override
            protected void onError(Throwable t_) {
                if (viewRef.get() != null) {
                    AppLog.info(t_.toString());
                    viewRef.get().showReportEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(viewRef.get() != null){
                    AppLog.info(a.toString());
                    viewRef.get().showReportEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(RoomsResponse r) {
                if(viewRef.get() != null){
                    // A null response, null rooms or zero rooms all count as empty and share
                    // showReportEmpty with the failure paths.
                    if(r!=null && r.getRooms()!=null && r.getRooms().size()>0){
                         viewRef.get().showReportSummary(r);
                    }else {
                        viewRef.get().showReportEmpty();
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    public void loadEmployees(Context context,String content, String title, String text) {
        SharedPreferences preferences = PreferenceUtil.getPreferences();
        // In this method and in loadAvailableServices, center_id holds the access token and
        // serviceCatalog holds the CenterId preference. They fill the first and third arguments,
        // the same slots as in loadServices.
        String center_id = AppSession.getInstance().getAccessToken();
        String serviceCatalog = preferences.getString("CenterId", null);
        viewRef.get().showProgress(true);
        ApiClient2.getService().getServiceEquipments(center_id,content,serviceCatalog, title,text).enqueue(new BaseCallback<EquipmentsResponse>(context) {
            @Override
            protected void onError(Throwable t_) {
                if (viewRef.get() != null) {
                    AppLog.info(t_.toString());
                    viewRef.get().onReportRefresh();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(viewRef.get() != null){
                    AppLog.info(a.toString());
                    viewRef.get().onReportRefresh();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(EquipmentsResponse r) {
                if(viewRef.get() != null){
                    // Equipments follow the same emptiness rule as rooms, but every non-success
                    // outcome here ends in onReportRefresh.
                    if(r!=null && r.getEquipments()!=null && r.getEquipments().size()>0){
                        viewRef.get().showReport(r);
                    }else {
                        viewRef.get().onReportRefresh();
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    /**
     * removeEmpty decides whether therapists whose getAvailable is false are dropped before
     * display.
     */
    public void loadAvailableServices(Context context, String sort, String category, String status, String query, boolean removeEmpty) {
        SharedPreferences preferences = PreferenceUtil.getPreferences();
        String center_id = AppSession.getInstance().getAccessToken();
        String serviceCatalog = preferences.getString("CenterId", null);
        viewRef.get().showProgress(true);
        // The four filters pass straight through, with the signed-in user id from
        // BookingBaseActivity last.
        ApiClient2.getService().getTherapistsForAppointment(center_id,sort, serviceCatalog,category,status,query, BookingBaseActivity.getLoggedInUserId()).enqueue(new BaseCallback<TherapistListResponse>(context) {
            @Override
            protected void onError(Throwable t_) {
                if (viewRef.get() != null) {
                    AppLog.info(t_.toString());
                    // Failures use showReportError, unlike the empty cases below, which use
                    // showReportLoading.
                    viewRef.get().showReportError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(viewRef.get() != null){
                    AppLog.info(a.toString());
                    viewRef.get().showReportError();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(TherapistListResponse r) {
                if(viewRef.get() != null){
                    // A null response updates nothing, but progress is still hidden below.
                    if(r != null) {
                        List<Therapist> therapists = r.getTherapists();
                        if (therapists != null && therapists.size()>0) {
                            // Example: with three therapists whose availability is true, false,
                            // true and removeEmpty set, two rows are shown. If all three are
                            // unavailable, the filtered list is empty and showReportLoading is
                            // used instead.
                            if (removeEmpty) {
                                // Filtering builds a new list and leaves the response's own list
                                // unchanged.
                                List<Therapist> dummys = new ArrayList<>();
                                for (Therapist therapist : therapists) {
                                    if (therapist.getAvailable()) {
                                        dummys.add(therapist);
                                    }
                                }
                                if (!dummys.isEmpty()) {
                                    viewRef.get().showReportRows(dummys);
                                } else {
                                    viewRef.get().showReportLoading();
                                }
                            } else {
                                viewRef.get().showReportRows(therapists);
                            }
                        }else {
                            viewRef.get().showReportLoading();
                        }
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

}
