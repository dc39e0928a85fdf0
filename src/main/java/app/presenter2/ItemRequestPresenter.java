/*
 * Loads two things for the item request screen: the gift card availability template for a guest
 * and center, and the gift types for a center. Both methods show progress on the HostView and
 * enqueue an ApiClient2 call. While the ItemRequestView is still referenced, they then hide
 * progress and pass either the response or a load error to the view.
 */
package app.presenter2;

import android.content.Context;

import app.network.ApiError;
import app.network.ApiClient2;
import app.network.BaseCallback;

import checkout.GiftCardResponse;

import com.cytevik.mpos.model.GetGiftTypesResponseModel;

import wizard.HostView;
import wizard.ItemRequestContract;
import wizard.ItemRequestView;

import java.lang.ref.WeakReference;

public class ItemRequestPresenter implements ItemRequestContract {
    /**
     * Held weakly. Callbacks act only while the view is still referenced and use the host only to
     * hide progress.
     */
    private WeakReference<ItemRequestView> viewRef;
    private WeakReference<HostView> progressRef;

    public ItemRequestPresenter(ItemRequestView view, HostView progressView) {
        this.viewRef = new WeakReference(view);
        this.progressRef = new WeakReference(progressView);
    }

    /**
     * Network and API failures share one showLoadError state, so the view cannot tell them apart.
     * A successful body goes to showTemplate without any check of its contents.
     */
    @Override
    public void loadTemplate(Context context, String guestId, String centerId) {
        progressRef.get().showProgress(true);
        ApiClient2.getService().checkGiftCardAvailability(guestId, centerId).enqueue(new BaseCallback<GiftCardResponse>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadError();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadError();
                }
            }

            @Override
            protected void onSuccess(GiftCardResponse object) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showTemplate(object);
                }
            }
        });
    }

    /**
     * Progress starts here. Every outcome below hides it before handing the settings or the error to
     * the view.
     */
    @Override
    public void loadSettings(Context context, String centerId) {
        progressRef.get().showProgress(true);
        ApiClient2.getService().getGiftTypes(centerId).enqueue(new BaseCallback<GetGiftTypesResponseModel>(context) {
            @Override
            protected void onError(Throwable error) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadError();
                }
            }

            @Override
            protected void onApiError(ApiError apiError) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    viewRef.get().showLoadError();
                }
            }

            @Override
            protected void onSuccess(GetGiftTypesResponseModel object) {
                if (viewRef.get() != null) {
                    progressRef.get().showProgress(false);
                    // As with the template, the body goes to showSettings unchecked, and a null
                    // body is forwarded as is.
                    viewRef.get().showSettings(object);
                }
            }
        });
    }
}
