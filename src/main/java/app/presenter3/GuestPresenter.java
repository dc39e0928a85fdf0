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

/**
 * Loads asset info, guest custom data, notes and service custom data for a CartView.
 */
public class GuestPresenter extends BasePresenter {

    private WeakReference<CartView> view5;

    public GuestPresenter(CartView view) {
        super(view);
        view5 = new WeakReference<>(view);
    }

    /**
     * Runs only when assetId or assetName is non-empty; with both empty nothing happens and no
     * progress is shown. assetId is preferred over assetName for the lookup.
     */
    public void resolveGuest(Context context, String search, String beanId, String assetId, String assetName, String assetType) {
        if (!CommonUtils.isNullOrEmpty(assetId) || !CommonUtils.isNullOrEmpty(assetName)) {
            view5.get().showProgress(true);
            ApiClient2.getService().getAppointmentCustomDataImage(search, CommonUtils.isNullOrEmpty(assetId) ? assetName : assetId).enqueue(new BaseCallback<AssetInfo>(context) {
                @Override
                protected void onSuccess(AssetInfo response) {
                    if (view5.get() != null) {
                        if (!CommonUtils.isNullOrEmpty(response.getAssetId())) {
                            view5.get().showCartDetails(response.getAssetId(), response.getAssetUrl(), beanId, assetType);
                        } else if (!CommonUtils.isNullOrEmpty(assetId) && assetId.equalsIgnoreCase(assetName)) {
                            view5.get().onCartUpdate();
                        } else if (!CommonUtils.isNullOrEmpty(assetName)) {
                            // Retry once, using the name as the id. Example: ("", "Room A") fails
                            // and retries as ("Room A", "Room A"). If that fails too, onCartUpdate
                            // is called.
                            view5.get().showProgress(false);
                            resolveGuest(context, search, beanId, assetName, assetName, assetType);
                            return;
                        }
                        view5.get().showProgress(false);
                    }
                }

                @Override
                protected void onError(Throwable t) {
                    if (view5.get() != null) {
                        if (!CommonUtils.isNullOrEmpty(assetId) && assetId.equalsIgnoreCase(assetName)) {
                            view5.get().onCartUpdate();
                        } else {
                            // With assetName empty, the retry receives two empty values, fails the
                            // guard at the top and does nothing.
                            view5.get().showProgress(false);
                            resolveGuest(context, search, beanId, assetName, assetName, assetType);
                            return;
                        }
                        view5.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(ApiError error) {
                    if (view5.get() != null) {
                        if (!CommonUtils.isNullOrEmpty(assetId) && assetId.equalsIgnoreCase(assetName)) {
                            view5.get().onCartUpdate();
                        } else {
                            view5.get().showProgress(false);
                            resolveGuest(context, search, beanId, assetName, assetName, assetType);
                            return;
                        }
                        view5.get().showProgress(false);
                    }
                }
            });
        }
    }

    public void loadGuestProfile(Context context, String centerId, String contactId) {
        // Either permission is enough. Without both, the view is cleared and no request is made.
        if (!RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled()
                && !RoleManager.GuestCustomDataPermissions.isGuestCustomData0Enabled()) {
            if (view5.get() != null) {
                view5.get().onCartClear();
            }
            AppLog.error("Guest custom data api access not available");
            return;
        }
        view5.get().showProgress(true);
        ApiClient2.getService().getGuestCustomData(centerId, contactId).enqueue(new BaseCallback<GuestCustomDataResponse>(context) {

            @Override
            protected void onError(Throwable t) {
                if (view5.get() != null) {
                    view5.get().onCartClear();
                    view5.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view5.get() != null) {
                    view5.get().onCartClear();
                    view5.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(GuestCustomDataResponse response) {
                if (view5.get() != null) {
                    // A reply whose success flag is false is treated like a failure.
                    if (response.isSuccess()) {
                        view5.get().showCartSummary(response.getGuestCustomData());
                    } else {
                        view5.get().onCartClear();
                    }
                    view5.get().showProgress(false);
                }
            }
        });
    }

    /**
     * Nothing happens for an empty contactId. perPage is not sent to the server; it is only handed
     * to showCartPrice with the reply.
     */
    public void loadGuestNotes(Context context, String centerId, String contactId, String perPage, String page) {
        if (!CommonUtils.isNullOrEmpty(contactId)) {
            view5.get().showProgress(true);
            ApiClient2.getService().getAppointmentFieldAnnotations(centerId, page, contactId).enqueue(new BaseCallback<AnnotationsResponse>(context) {
                @Override
                protected void onError(Throwable t) {
                    if (view5.get() != null) {
                        view5.get().showCartError();
                        view5.get().showProgress(false);
                    }
                }

                @Override
                protected void onApiError(ApiError error) {
                    if (view5.get() != null) {
                        view5.get().showCartError();
                        view5.get().showProgress(false);
                    }
                }

                @Override
                protected void onSuccess(AnnotationsResponse response) {
                    if (view5.get() != null) {
                        view5.get().showCartPrice(perPage, response);
                        view5.get().showProgress(false);
                    }
                }
            });
        }
    }

    /**
     * guestId is sent to getServiceCustomData. An unsuccessful reply shows the empty state, just
     * as a failure does.
     */
    public void loadMembership(Context context, String centerId, String guestId) {
        view5.get().showProgress(true);
        ApiClient2.getService().getServiceCustomData(centerId, guestId).enqueue(new BaseCallback<ServiceCustomDataResponse>(context) {
            @Override
            protected void onError(Throwable t) {
                if (view5.get() != null) {
                    view5.get().showCartEmpty();
                    view5.get().showProgress(false);
                }
            }

            @Override
            protected void onApiError(ApiError error) {
                if (view5.get() != null) {
                    view5.get().showCartEmpty();
                    view5.get().showProgress(false);
                }
            }

            @Override
            protected void onSuccess(ServiceCustomDataResponse response) {
                if (view5.get() != null) {
                    if (response.isSuccess()) {
                        view5.get().showCartItems(response.getServicecustomdata());
                    } else {
                        view5.get().showCartEmpty();
                    }
                    view5.get().showProgress(false);
                }
            }
        });
    }
}
