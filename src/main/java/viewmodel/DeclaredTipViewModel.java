/*
 * Both requests go through ApiClient2's service, each carrying the session's access token and
 * employee id as read at the moment of the call. Each call's answer lands through a Callback bound
 * to one of the two LiveData fields, so a load and a save never overwrite each other's result.
 * Both error hooks set null on the field, so observers must treat null as a failed call.
 */
package viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;
import tips.TipEntry;
import tips.TipInfoResponse;

/**
 * Loads the signed-in employee's declared tips for a center and date range, and saves a tip
 * entry. Results arrive on tipInfo and saveResult; a failed call posts null.
 */
public class DeclaredTipViewModel extends ViewModel {

    private final MutableLiveData<TipInfoResponse> tipInfo = new MutableLiveData<>();
    private final MutableLiveData<TipInfoResponse> saveResult = new MutableLiveData<>();

    public LiveData<TipInfoResponse> getTipInfo() {
        return tipInfo;
    }

    public LiveData<TipInfoResponse> getSaveResult() {
        return saveResult;
    }

    /**
     * The combine flag is always sent as false from here.
     */
    public void loadTipInfo(Context context, String centerId, String startDate, String endDate) {
        AppSession session = AppSession.getInstance();
        ApiClient2.getService().getDeclaredTips(session.getAccessToken(), employeeId(), centerId, startDate, endDate, false)
                .enqueue(new Callback(context, tipInfo));
    }

    public void saveTip(Context context, TipEntry tipEntry) {
        ApiClient2.getService().saveDeclaredTips(AppSession.getInstance().getAccessToken(), employeeId(), tipEntry)
                .enqueue(new Callback(context, saveResult));
    }

    /**
     * Yields null when the session holds no employee; that null is then sent as the id rather than
     * stopping the request.
     */
    private static String employeeId() {
        AppSession session = AppSession.getInstance();
        return session.getEmployee() != null ? session.getEmployee().getId() : null;
    }

    private static class Callback extends BaseCallback<TipInfoResponse> {
        private final MutableLiveData<TipInfoResponse> target;

        Callback(Context context, MutableLiveData<TipInfoResponse> target) {
            super(context);
            this.target = target;
        }

        @Override
        protected void onSuccess(TipInfoResponse response) {
            // LiveData only allows setValue on the main thread, so these callbacks must be
            // delivered there.
            target.setValue(response);
        }

        @Override
        protected void onError(Throwable throwable) {
            target.setValue(null);
        }

        @Override
        protected void onApiError(ApiError error) {
            target.setValue(null);
        }
    }
}
