/*
 * Fetches the centers of an account from the API and hands them to a CenterListView, showing its
 * progress indicator while the request is pending. The view is held only weakly, so each
 * asynchronous callback first checks that it is still reachable before touching it.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.CenterListView;

import com.cytevik.mpos.model.CentersResponse;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class CentersPresenter extends BasePresenter {
    /**
     * Weak so a pending request does not keep the view alive; get() returns null once the view has
     * been collected.
     */
    private WeakReference<CenterListView> viewRef;

    public CentersPresenter(CenterListView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void loadCenters(final Context context, String accountId) {
        Call<CentersResponse> call = ApiClient2.getService().getCenters(accountId);
        // Not null-checked, so the view must still be reachable when loadCenters is called;
        // enqueue returns at once and a callback below later hides the progress.
        viewRef.get().showProgress(true);
        call.enqueue(new BaseCallback<CentersResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onGetCentersFailed();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().onGetCentersFailed();
                }
            }

            @Override
            protected void onSuccess(CentersResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // A successful response with no center list is reported to the view as a
                    // failure, the same as a network or API error.
                    if (response.getCenters() != null) {
                        viewRef.get().showCenterDetails(response);
                    } else {
                        viewRef.get().onGetCentersFailed();
                    }
                }
            }
        });
    }

}
