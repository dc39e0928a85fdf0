/*
 * Sends an acceptance of employee terms with the session access token and reports the outcome to
 * an ErrorView. It does not extend BasePresenter and holds its own weak view reference.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ErrorView;
import app.session.AppSession;

import com.cytevik.mpos.model.v2invoices.ApiResponse;

import java.lang.ref.WeakReference;

public class InvoicePresenter2 {

    private WeakReference<ErrorView> view;

    public InvoicePresenter2(ErrorView view){
        this.view = new WeakReference<>(view);
    }

    /**
     * Progress is only hidden in these callbacks, never shown; showing it is left to the caller.
     */
    public void loadInvoiceSummary(Context context) {
        String id = AppSession.getInstance().getAccessToken();
        ApiClient2.getService().acceptEmployeeTerms(id).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (view.get() != null) {
                    view.get().showProgress(false);
                    view.get().showErrorMessage(t.getMessage());
                }
            }

            @Override
            protected void onApiError(ApiError a) {
                if(view.get() != null){
                    view.get().showProgress(false);
                    view.get().showErrorMessage(a.getMessage());
                }
            }

            @Override
            protected void onSuccess(ApiResponse r) {
                if(view.get() != null){
                    // Both conditions must hold. A response with no error but isSuccess false
                    // takes the else branch and reaches showErrorMessage with null, while an error
                    // object yields its message.
                    if(r.getError() == null && r.isSuccess()) {
                        view.get().showProgress(false);
                        view.get().showErrorEmpty();
                    }else{
                        view.get().showProgress(false);
                        view.get().showErrorMessage(r.getError() != null ? r.getError().getMessage() : null);
                    }
                }
            }
        });
    }
}
