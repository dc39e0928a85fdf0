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
    private WeakReference<CenterListView> view18;

    public CentersPresenter(CenterListView view) {
        super(view);
        view18 = new WeakReference<>(view);
    }

    public void loadCenters(final Context context, String accountId) {
        Call<CentersResponse> call = ApiClient2.getService().getCenters(accountId);
        view18.get().showProgress(true);
        call.enqueue(new BaseCallback<CentersResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (view18.get() != null) {
                    view18.get().showProgress(false);
                    view18.get().onGetCentersFailed();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view18.get() != null) {
                    view18.get().showProgress(false);
                    view18.get().onGetCentersFailed();
                }
            }

            @Override
            protected void onSuccess(CentersResponse response) {
                if (view18.get() != null) {
                    view18.get().showProgress(false);
                    if (response.getCenters() != null) {
                        view18.get().showCenterDetails(response);
                    } else {
                        view18.get().onGetCentersFailed();
                    }
                }
            }
        });
    }

}
