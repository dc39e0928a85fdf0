/*
 * Saves custom field data for an appointment, then reloads it to find the stored field value id,
 * which is passed to a StatusView along with the caller's goBack flag. The save uses a
 * BaseCallback; the reload, started from inside the save's success callback, uses a
 * ResponseCallback with its own handler methods. The view is held weakly and checked for null
 * before each use.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.StatusView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.model.AppointmentFields;
import com.cytevik.mpos.model.ServiceCustomDataResponse;

import java.lang.ref.WeakReference;

@Instrumented
public class ItemListPresenter extends BasePresenter {
    private WeakReference<StatusView> viewRef;

    public ItemListPresenter(StatusView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Posts the request through saveServiceCustomData and, only after a successful save, issues a
     * second call to read the data back.
     */
    public void fetchItems(Context context, final String authToken,
                           final AppointmentFields request, final boolean goBack) {
        viewRef.get().showProgress(true);

        ApiClient2.getService().saveServiceCustomData(authToken, request)
                .enqueue(new BaseCallback<ServiceCustomDataResponse>(context) {

                    @Override
                    protected void onError(Throwable throwable) {
                        // A failed save calls the view's onSuccess method and then hides progress;
                        // the API-error path below does the same.
                        if (viewRef.get() != null) {
                            viewRef.get().onSuccess();
                            viewRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() != null) {
                            viewRef.get().onSuccess();
                            viewRef.get().showProgress(false);
                        }
                    }

                    @Override
                    protected void onSuccess(final ServiceCustomDataResponse response) {
                        if (viewRef.get() != null) {
                            // isSuccess decides whether the follow-up reload runs; if it is false,
                            // the view gets onSuccess just as on the failure paths.
                            if (response.isSuccess()) {
                                // Reload the saved data to get the stored field value id
                                ApiClient2.getService().getServiceCustomData(authToken, request.getAppointmentId())
                                        .enqueue(new ResponseCallback<ServiceCustomDataResponse>(context) {

                                            @Override
                                            protected void onFailure2(Throwable throwable) {
                                                if (viewRef.get() != null) {
                                                    // If the reload fails, the id from the save response
                                                    // captured above is used instead, so showStatus
                                                    // still runs with goBack.
                                                    viewRef.get().showStatus(response.getNewFieldValuedId(), goBack);
                                                }
                                            }

                                            @Override
                                            protected void onApiError2(ApiError error) {
                                                if (viewRef.get() != null) {
                                                    viewRef.get().showStatus(response.getNewFieldValuedId(), goBack);
                                                }
                                            }

                                            @Override
                                            protected void onSuccess2(ServiceCustomDataResponse response) {
                                                // The first stored entry's field value id is taken,
                                                // or null when the list is empty; with two entries
                                                // only index 0 is read.
                                                String key = response.getServicecustomdata().size() > 0 ?
                                                        response.getServicecustomdata().get(0).getFieldValueId() : null;
                                                if (viewRef.get() != null) {
                                                    viewRef.get().showStatus(key, goBack);
                                                }
                                            }
                                        });
                            } else {
                                viewRef.get().onSuccess();
                            }
                            // Runs right after the reload is enqueued, so progress is hidden
                            // before the reload finishes and showStatus arrives later on its own.
                            viewRef.get().showProgress(false);
                        }
                    }
                });
    }
}
