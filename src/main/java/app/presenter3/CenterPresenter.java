/*
 * Loads the therapists available for an appointment on a given date, stores them in AppSession and
 * hands them to an ItemListView, which shows an empty state on any failure.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ItemListView;
import app.session.AppSession;

import com.cytevik.mpos.model.TherapistListResponse;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.util.AppLog;

import java.lang.ref.WeakReference;

public class CenterPresenter extends BasePresenter {

    private WeakReference<ItemListView> viewRef;

    public CenterPresenter(ItemListView baseView) {
        super(baseView);
        this.viewRef = new WeakReference<>(baseView);
    }

    public void loadAppointments(Context context,String id, String date) {
        // The view must still be present at call time, since this get() is unchecked.
        viewRef.get().showProgress(true);
        // Only id and date are sent as filters, with the rest null, then the signed-in user's id.
        ApiClient2.getService().getTherapistsForAppointment(id, null,date, null, null, null, BookingBaseActivity.getLoggedInUserId()).enqueue(new BaseCallback<TherapistListResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                // Failures are logged even after the view is gone; only the view updates are
                // guarded.
                AppLog.info(t.toString());
                if (viewRef.get() != null) {
                    viewRef.get().showItemsEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                AppLog.info(a.toString());
                if(viewRef.get() != null){
                    viewRef.get().showItemsEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(TherapistListResponse t) {
                if(viewRef.get()!=null) {
                    if (t.getError()==null) {
                        // The session list is replaced before display, so other readers of
                        // AppSession get the same therapists. On an error response, showItem
                        // receives the error and the session is left untouched. Progress is hidden
                        // after either outcome, not before.
                        AppSession.getInstance().setTherapists(t.getTherapists());
                        viewRef.get().showItems(t.getTherapists());
                    }else {
                       viewRef.get().showItem(t.getError());
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }
}
