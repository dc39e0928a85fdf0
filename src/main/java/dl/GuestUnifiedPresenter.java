/*
 * Fetches one page of the guest's forms and reports the result back to the view that owns this
 * presenter. Both fetch methods send the request with the session's access token, switch an
 * indicator on before enqueueing, and switch it off again in whichever of the three callback paths
 * runs. The view then receives either the response or an error message. The two methods differ
 * only in the indicator and the view method the page goes to, so the view can tell the first page
 * from the pages after it.
 */
package dl;

import android.content.Context;

import app.form.model.FormListResponse;
import app.form.model.FormSearchRequest;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.session.AppSession;

/**
 * Asks the server for the guest's forms (POST api/Organizations/GetForms) and hands each page to
 * the forms tab.
 */
public class GuestUnifiedPresenter implements GuestUnifiedPresenterContract {

    /**
     * The only view all callbacks report to; it is fixed at construction.
     */
    private final GuestUnifiedView view;

    /**
     * The view is assigned before onPresenterAttached, so a view that starts a fetch from inside
     * that call already finds this field set.
     */
    public GuestUnifiedPresenter(GuestUnifiedView view) {
        this.view = view;
        view.onPresenterAttached(this);
    }

    @Override
    public void fetchForms(Context context, FormSearchRequest request) {
        // The full-screen indicator is shown before the call, and each callback below hides it
        // before reporting.
        view.onProgressChanged(true);
        // The token is read from the session singleton on every call, not cached.
        ApiClient2.getService().getForms(AppSession.getInstance().getAccessToken(), request)
                .enqueue(new BaseCallback<FormListResponse>(context) {
                    @Override
                    protected void onSuccess(FormListResponse response) {
                        view.onProgressChanged(false);
                        view.onFormsLoaded(response);
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        view.onProgressChanged(false);
                        // The throwable's message is passed on as it is, and it may be null.
                        view.onErrorMessage(throwable.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.onProgressChanged(false);
                        view.onErrorMessage(error.getMessage());
                    }
                });
    }

    @Override
    public void fetchMoreForms(Context context, FormSearchRequest request) {
        // Later pages use onLoadingChanged instead of onProgressChanged, and their result goes to
        // onMoreFormsLoaded, kept apart from the first page's onFormsLoaded.
        view.onLoadingChanged(true);
        ApiClient2.getService().getForms(AppSession.getInstance().getAccessToken(), request)
                .enqueue(new BaseCallback<FormListResponse>(context) {
                    @Override
                    protected void onSuccess(FormListResponse response) {
                        view.onLoadingChanged(false);
                        view.onMoreFormsLoaded(response);
                    }

                    @Override
                    protected void onError(Throwable throwable) {
                        view.onLoadingChanged(false);
                        view.onErrorMessage(throwable.getMessage());
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.onLoadingChanged(false);
                        view.onErrorMessage(error.getMessage());
                    }
                });
    }
}
