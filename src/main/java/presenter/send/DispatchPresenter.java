/*
 * Fetches form uploads for a guest and reports the outcome to a DispatchView. dispatch turns
 * loading on and calls getUploads with the session access token. Each callback path turns loading
 * off before showing a result or an error.
 */
package presenter.send;

import android.content.Context;

import app.form.model.FormUploadResponse;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

public class DispatchPresenter implements Dispatcher {
    private DispatchView view;

    public DispatchPresenter(DispatchView view) {
        this.view = view;
    }

    @Override
    public void dispatch(Context context, String guestId, int allForms) {
        view.setLoading(true);
        String token = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().getUploads(token, guestId, allForms).enqueue(new BaseCallback<FormUploadResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                view.setLoading(false);
            }

            @Override
            protected void onApiError(ApiError errorBody) {
                view.setLoading(false);
                view.showError("");
            }

            @Override
            protected void onSuccess(FormUploadResponse body) {
                view.setLoading(false);
                // A successful response can still carry an error message, and only a null one
                // counts as a result.
                if (body.getErrorMessage() == null) {
                    view.showResult(body);
                } else {
                    view.showError("");
                }
            }
        });
    }
}
