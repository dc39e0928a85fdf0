/*
 * Fetches the form list for a search request using the session access token and passes the
 * response to a ValidationView.
 */
package app.presenter3;

import android.content.Context;

import app.form.model.FormListResponse;
import app.form.model.FormSearchRequest;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ValidationView;
import app.session.AppSession;

import com.cytevik.mpos.util.AppLog;

import java.lang.ref.WeakReference;

public class DataPresenter extends BasePresenter {

    private WeakReference<ValidationView> viewRef;

    public DataPresenter(ValidationView baseView){
        super(baseView);
        this.viewRef = new WeakReference<>(baseView);
    }

    /**
     * No progress indicator is shown, and failures are only logged, so the view hears nothing
     * unless a response arrives.
     */
    public void fetchDetails(Context context,FormSearchRequest query) {
        String serviceCatalog = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getForms(serviceCatalog,query).enqueue(new BaseCallback<FormListResponse>(context) {
            @Override
            protected void onError(Throwable t_) {
                AppLog.info(t_.getMessage());
            }

            @Override
            protected void onApiError(ApiError a) {
                AppLog.info(a.getMessage());
            }

            @Override
            protected void onSuccess(FormListResponse formListResponse) {
                // The whole response goes to the view without an error check here; a response with
                // an error field is handed over like any other.
                if(viewRef.get() != null) {
                    viewRef.get().showValidation(formListResponse);
                }
            }
        });
    }

}
