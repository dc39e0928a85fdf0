/*
 * Loads guest-related data for a CartView: an asset lookup with a fallback retry, guest custom
 * data gated by role permissions, paged guest notes, and service custom data. Each method enqueues
 * one ApiClient2 request and maps success or failure to view calls, hiding progress once the
 * outcome is handled. Callbacks skip all view work once the weak view reference is cleared, so
 * resolveGuest's retry only runs while the view is still held.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.CartView;
import com.cytevik.mpos.model.AnnotationsResponse;
import com.cytevik.mpos.model.AssetInfo;
import com.cytevik.mpos.model.GuestCustomDataResponse;
import com.cytevik.mpos.model.ServiceCustomDataResponse;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.RoleManager;

import java.lang.ref.WeakReference;

public class GuestPresenter extends BasePresenter {

    private WeakReference<CartView> viewRef;

    public GuestPresenter(CartView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    public void resolveGuest(Context context, String search, String beanId, String assetId, String assetName, String assetType) {
        // When both assetId and assetName are null or empty, nothing happens at all, not even the
        // progress indicator.
        if (!CommonUtils.isNullOrEmpty(assetId) || !CommonUtils.isNullOrEmpty(assetName)) {
            viewRef.get().showProgress(true);
            ApiClient2.getService().getAppointmentCustomDataImage(search, CommonUtils.isNullOrEmpty(assetId) ? assetName : assetId).enqueue(new BaseCallback<AssetInfo>(context) {
                @Override
                protected void onSuccess(AssetInfo response) {
                    if (viewRef.get() != null) {
                        // A returned asset id wins and is shown with the caller's beanId and
                        // assetType; the response is assumed non-null.
                        if (!CommonUtils.isNullOrEmpty(response.getAssetId())) {
                            viewRef.get().showCartDetails(response.getAssetId(), response.getAssetUrl(), beanId, assetType);
                        } else if (!CommonUtils.isNullOrEmpty(assetId) && assetId.equalsIgnoreCase(assetName)) {
                            viewRef.get().onCartUpdate();
                        } else if (!CommonUtils.isNullOrEmpty(assetName)) {
                            // Progress is hidden before the retry because the recursive call turns
                            // it on again.
                            viewRef.get().showProgress(false);
                            resolveGuest(context, search, beanId, assetName, assetName, assetType);
                            // Returns so the showProgress(false) below does not hide the progress
                            // the retry has just turned back on.
                            return;
                        }
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onError(Throwable t) {
                    if (viewRef.get() != null) {
                        // Failures follow the same fallback as a missing asset, except that the
                        // retry happens even when assetName is empty. With assetId A1 and an empty
                        // name, the retry gets two empty values and resolveGuest returns without a
                        // request, leaving progress hidden.
                        if (!CommonUtils.isNullOrEmpty(assetId) && assetId.equalsIgnoreCase(assetName)) {
                            viewRef.get().onCartUpdate();
                        } else {
                            viewRef.get().showProgress(false);
                            resolveGuest(context, search, beanId, assetName, assetName, assetType);
                            return;
                        }
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(ApiError error) {
                    if (viewRef.get() != null) {
                        if (!CommonUtils.isNullOrEmpty(assetId) && assetId.equalsIgnoreCase(assetName)) {
                            viewRef.get().onCartUpdate();
                        } else {
                            viewRef.get().showProgress(false);
                            resolveGuest(context, search, beanId, assetName, assetName, assetType);
                            return;
                        }
                        viewRef.get().showProgress(false);
                    }
                }
            });
        }
    }

    public void loadGuestProfile(Context context, String centerId, String contactId) {
        // Without either guest custom data permission no request is made; the view is cleared and
        // the missing access is logged.
        if (!RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled()
                && !RoleManager.GuestCustomDataPermissions.isGuestCustomData0Enabled()) {
            if (viewRef.get() != null) {
                viewRef.get().onCartClear();
            }
            AppLog.error("Guest custom data api access not available");
            return;
        }
        viewRef.get().showProgress(true);
        ApiClient2.getService().getGuestCustomData(centerId, contactId).enqueue(new BaseCallback<GuestCustomDataResponse>(context) {

            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().onCartClear();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().onCartClear();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(GuestCustomDataResponse response) {
                if (viewRef.get() != null) {
                    // A response that reports no success is handled like a failed call, by
                    // clearing the cart.
                    if (response.isSuccess()) {
                        viewRef.get().showCartSummary(response.getGuestCustomData());
                    } else {
                        viewRef.get().onCartClear();
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }

    public void loadGuestNotes(Context context, String centerId, String contactId, String perPage, String page) {
        // With no contactId nothing is requested and the view is not touched.
        if (!CommonUtils.isNullOrEmpty(contactId)) {
            viewRef.get().showProgress(true);
            // page and contactId go to the request; perPage is not sent and is only handed to the
            // view along with the result.
            ApiClient2.getService().getAppointmentFieldAnnotations(centerId, page, contactId).enqueue(new BaseCallback<AnnotationsResponse>(context) {
                @Override
                protected void onError(Throwable t) {
                    if (viewRef.get() != null) {
                        viewRef.get().showCartError();
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(ApiError error) {
                    if (viewRef.get() != null) {
                        viewRef.get().showCartError();
                        viewRef.get().showProgress(false);
                    }
                }

                @Override
                protected void onSuccess(AnnotationsResponse response) {
                    if (viewRef.get() != null) {
                        // Shown without a success or emptiness check on the response.
                        viewRef.get().showCartPrice(perPage, response);
                        viewRef.get().showProgress(false);
                    }
                }
            });
        }
    }

    public void loadMembership(Context context, String centerId, String guestId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getServiceCustomData(centerId, guestId).enqueue(new BaseCallback<ServiceCustomDataResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (viewRef.get() != null) {
                    viewRef.get().showCartEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (viewRef.get() != null) {
                    viewRef.get().showCartEmpty();
                    viewRef.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(ServiceCustomDataResponse response) {
                if (viewRef.get() != null) {
                    // Same success handling as loadGuestProfile, with showCartEmpty both for an
                    // unsuccessful response and for a failed call.
                    if (response.isSuccess()) {
                        viewRef.get().showCartItems(response.getServicecustomdata());
                    } else {
                        viewRef.get().showCartEmpty();
                    }
                    viewRef.get().showProgress(false);
                }
            }
        });
    }
}
