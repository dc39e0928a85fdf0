package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.SlotView;
import com.cytevik.mpos.model.ServiceListResponse;

import java.lang.ref.WeakReference;

/**
 * Loads the services for one date and shows them as slots on a SlotView.
 */
public class ServicePresenter extends BasePresenter {

    private WeakReference<SlotView> view6;

    public ServicePresenter(SlotView view) {
        super(view);
        view6 = new WeakReference<>(view);
    }

    /**
     * The view must be reachable when this starts. Both failure paths end with showNoSlot.
     */
    public void loadServices(Context context, String centerId, String serviceId, String date) {
        view6.get().showProgress(true);
        ApiClient2.getService().getServicesAdmin(centerId, serviceId, date).enqueue(new BaseCallback<ServiceListResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (view6.get() != null) {
                    view6.get().showProgress(false);
                    view6.get().showNoSlot();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view6.get() != null) {
                    view6.get().showProgress(false);
                    view6.get().showNoSlot();
                }
            }

            @Override
            protected void onSuccess(ServiceListResponse response) {
                if (view6.get() != null) {
                    view6.get().showProgress(false);
                    // The response goes to showSlot unchecked, so a null or empty list is left to
                    // the view.
                    view6.get().showSlot(response);
                }
            }
        });
    }
}
