/*
 * Loads a center's service slots for a given date into a SlotView, showing progress during the
 * call and skipping view updates once the weak view reference is cleared.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.SlotView;
import com.cytevik.mpos.model.ServiceListResponse;

import java.lang.ref.WeakReference;

public class ServicePresenter extends BasePresenter {

    private WeakReference<SlotView> viewRef;

    public ServicePresenter(SlotView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void loadServices(Context context, String centerId, String serviceId, String date) {
        viewRef.get().showProgress(true);
        // Unlike the booking presenter, the date is passed in as an argument rather than read from
        // shared activity state.
        ApiClient2.getService().getServicesAdmin(centerId, serviceId, date).enqueue(new BaseCallback<ServiceListResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showNoSlot();
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    viewRef.get().showNoSlot();
                }
            }

            @Override
            protected void onSuccess(ServiceListResponse response) {
                if (viewRef.get() != null) {
                    viewRef.get().showProgress(false);
                    // The response goes to the view without an emptiness check; only failed calls
                    // lead to showNoSlot.
                    viewRef.get().showSlot(response);
                }
            }
        });
    }
}
