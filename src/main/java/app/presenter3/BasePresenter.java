/*
 * Shared base for the presenters: holds the view through a weak reference so a pending network
 * call does not keep the screen alive. notifyAppointmentUpdate pushes an appointment-change notice
 * over the SignalR hub. ResponseCallback wraps BaseCallback so subclasses implement only the hooks
 * ending in 2. Those hooks run after progress is hidden, and only while the view exists and is not
 * finished.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.BaseView;

import com.cytevik.mpos.model.AppointmentBookRequest;
import com.cytevik.mpos.signalr.SignalrConnector;
import com.cytevik.mpos.util.AppLog;

import java.lang.ref.WeakReference;
import microsoft.aspnet.signalr.client.Action;
import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.SignalRFuture;

public class BasePresenter {
    protected WeakReference<BaseView> view;

    public BasePresenter(BaseView baseView) {
        this.view = new WeakReference<>(baseView);
    }

    protected void notifyAppointmentUpdate(String centerId,String appointmentGroupId){
        // Does nothing when no hub proxy is connected; the invocation is asynchronous and its
        // outcome is only logged, never reported to the caller.
        if(SignalrConnector.getInstance().getHubProxy()!=null) {
            AppointmentBookRequest request = new AppointmentBookRequest();
            request.setCenterId(centerId);
            request.setAppointmentGroupId(appointmentGroupId);
            SignalRFuture<Void> future = SignalrConnector.getInstance().getHubProxy().invoke("notifyUpdateAppointment", request);
            future.done(new Action<Void>() {
                @Override
                public void run(Void result) throws Exception {
                    AppLog.info("NotifyUpdateAppointment is success");
                }
            });
            future.onError(new ErrorCallback() {
                @Override
                public void onError(Throwable error) {
                    AppLog.info("NotifyUpdateAppointment is failure");
                }
            });
        }
    }


    /**
     * Inner rather than static, so each instance reads the enclosing presenter's view field.
     */
    abstract class ResponseCallback<T> extends BaseCallback<T>{

        public ResponseCallback(Context context) {
            super(context);
        }

        @Override
        protected void onError(Throwable error) {
            if(view.get()!=null && !view.get().isFinished()) {
                view.get().showProgress(false);
                error.printStackTrace();
                onFailure2(error);
            }
        }

        @Override
        protected void onApiError(ApiError error) {
            if(view.get()!=null && !view.get().isFinished()) {
                view.get().showProgress(false);
                AppLog.info(error.toString());
                onApiError2(error);
            }
        }

        @Override
        protected void onSuccess(T response) {
            // When the view is gone or finished, success is logged, while both error paths are
            // dropped without a log line.
            if(view.get()!=null && !view.get().isFinished()) {
                view.get().showProgress(false);
                onSuccess2(response);
            }else{
                AppLog.info("Interactor is null");
            }
        }

        protected abstract void onFailure2(Throwable error);

        protected abstract void onApiError2(ApiError error);

        protected abstract void onSuccess2(T response);
    }

}
