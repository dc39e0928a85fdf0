/*
 * Turns form actions into asynchronous requests on the shared API service and routes each outcome
 * to one callback on the upload view. A public method that passes its own guard turns the progress
 * indicator on and enqueues one request. Its success, failure and API-error handlers then pick a
 * view callback and clear the indicator. The only shared state is the weak view reference, which
 * each handler re-reads; a handler does nothing once the view is gone. Only verifyPhone chains
 * requests, calling itself again with the secondary value after a miss.
 */
package app.presenter3;

import android.content.Context;

import app.analytics.Analytics;
import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.UploadView;
import com.cytevik.mpos.model.AnnotationsResponse;
import com.cytevik.mpos.model.AppointmentFields;
import com.cytevik.mpos.model.AssetInfo;
import com.cytevik.mpos.model.GuestCustomDataResponse;
import com.cytevik.mpos.model.GuestFieldValues;
import com.cytevik.mpos.model.ServiceCustomDataResponse;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.RoleManager;

import java.lang.ref.WeakReference;

import okhttp3.MultipartBody;

public class AppointmentFormPresenter extends BasePresenter {
    /**
     * get() yields null once the view has been collected, so every handler below checks it before
     * use.
     */
    private WeakReference<UploadView> viewRef;

    public AppointmentFormPresenter(UploadView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Looks up an asset for primary, or for secondary when primary is empty, and shows its details
     * on a hit. A miss or failure retries with secondary in both slots, and the equal pair makes
     * the next miss final. Example: with primary "A", secondary "B" and no asset for either, it
     * looks up "A", calls itself with ("B","B"), looks up "B", and ends in onUploadStart.
     */
    public void verifyPhone(Context appContext, String token, String centerId, String primary, String secondary, String guestId) {
        // With both values empty nothing happens, not even a view callback. A retry from an error
        // handler with an empty secondary also stops here.
        if (CommonUtils.isNullOrEmpty(primary) && CommonUtils.isNullOrEmpty(secondary))
            return;
        // The reference is read here without a check, so the view must still be alive when the
        // method is called.
        viewRef.get().showProgress(true);
        // Looks up the primary value first; falls back to the secondary one when nothing is found
        ApiClient2.getService().getAppointmentCustomDataImage(token, (CommonUtils.isNullOrEmpty(primary) ? secondary : primary))
                .enqueue(new BaseCallback<AssetInfo>(appContext) {
                    @Override
                    protected void onSuccess(AssetInfo assetInfo) {
                        if (viewRef.get() == null) return;
                        // An empty asset id counts as no match.
                        if (CommonUtils.isNullOrEmpty(assetInfo.getAssetId())) {
                            // An equal pair (ignoring case) means this was already the secondary
                            // lookup, so the miss is final. When secondary is empty and primary
                            // found nothing, neither branch runs and only the progress indicator
                            // is cleared below.
                            if (!CommonUtils.isNullOrEmpty(primary) && primary.equalsIgnoreCase(secondary))
                                viewRef.get().onUploadStart();
                            else if (!CommonUtils.isNullOrEmpty(secondary)) {
                                // Progress is cleared before the retry because the retry turns it
                                // on again; the return skips the clear at the end.
                                viewRef.get().showProgress(false);
                                verifyPhone(appContext, token, centerId, secondary, secondary, guestId);
                                return;
                            }
                        } else {
                            // A hit passes the asset id and url along with the center and guest
                            // ids given to the call.
                            viewRef.get().showUploadDetails(assetInfo.getAssetId(), assetInfo.getAssetUrl(), centerId, guestId);
                        }
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() == null) return;
                        // A failure also retries when secondary is empty, and that retry stops at
                        // the guard at the top. When primary was empty, the first lookup already
                        // used secondary, so the retry repeats that same lookup once more before
                        // the equal pair ends it.
                        if (!CommonUtils.isNullOrEmpty(primary) && primary.equalsIgnoreCase(secondary))
                            viewRef.get().onUploadStart();
                        else {
                            viewRef.get().showProgress(false);
                            verifyPhone(appContext, token, centerId, secondary, secondary, guestId);
                            return;
                        }
                        viewRef.get().showProgress(false);

                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() == null) return;
                        // Same decision as the error handler: a failure on an already-equal pair
                        // is final, and anything else retries with secondary.
                        if (primary != null && primary.equalsIgnoreCase(secondary))
                            viewRef.get().onUploadStart();
                        else {
                            viewRef.get().showProgress(false);
                            verifyPhone(appContext, token, centerId, secondary, secondary, guestId);
                            return;
                        }
                        viewRef.get().showProgress(false);
                    }
                });
    }

    /**
     * Fetches field annotations for the guest at the center. requestTag is not sent with the
     * request; it is handed back unchanged with the response.
     */
    public void loadBilling(Context appContext, String token, String guestId, String requestTag, String centerId) {
        // An empty guest id returns without touching the view or the progress indicator.
        if (CommonUtils.isNullOrEmpty(guestId)) return;
        viewRef.get().showProgress(true);
        ApiClient2.getService().getAppointmentFieldAnnotations(token, centerId, guestId)
                .enqueue(new BaseCallback<AnnotationsResponse>(appContext) {
                    @Override
                    protected void onSuccess(AnnotationsResponse annotationsResponse) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadPrice(requestTag, annotationsResponse);
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() == null) return;
                        // Both kinds of failure end in onUploadFailure; no error details reach the
                        // view.
                        viewRef.get().onUploadFailure();
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() == null) return;
                        viewRef.get().onUploadFailure();
                        viewRef.get().showProgress(false);
                    }
                });
    }

    /**
     * Saves service custom data. Only a successful response reaches showUploadRetry. An
     * unsuccessful response and both error paths all end in onUploadSuccess.
     */
    public void loadGuestInfo(Context appContext, String token, AppointmentFields appointmentFields) {
        // Each of the three handlers below clears this indicator after its view callback.
        viewRef.get().showProgress(true);
        ApiClient2.getService().saveServiceCustomData(token, appointmentFields)
                .enqueue(new BaseCallback<ServiceCustomDataResponse>(appContext) {
                    @Override
                    protected void onSuccess(ServiceCustomDataResponse serviceCustomDataResponse) {
                        if (viewRef.get() == null) return;
                        if (serviceCustomDataResponse.isSuccess()) {
                            viewRef.get().showUploadRetry();
                            // The event is recorded only after a successful save and after the
                            // view has been notified.
                            Analytics.getInstance().trackEvent("appt-enter-scd");
                        } else {
                            viewRef.get().onUploadSuccess();
                        }
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() == null) return;
                        viewRef.get().onUploadSuccess();
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() == null) return;
                        viewRef.get().onUploadSuccess();
                        viewRef.get().showProgress(false);
                    }
                });
    }

    /**
     * Fetches saved service custom data for the appointment. A successful response shows its
     * items, while an unsuccessful response or any failure shows the empty state, so the view
     * receives the same callback in both cases.
     */
    public void loadVisit(Context appContext, String token, String appointmentId) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().getServiceCustomData(token, appointmentId)
                .enqueue(new BaseCallback<ServiceCustomDataResponse>(appContext) {
                    @Override
                    protected void onSuccess(ServiceCustomDataResponse serviceCustomDataResponse) {
                        if (viewRef.get() == null) return;
                        if (serviceCustomDataResponse.isSuccess())
                            viewRef.get().showUploadItems(serviceCustomDataResponse.getServicecustomdata());
                        else
                            viewRef.get().showUploadEmpty();
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadEmpty();
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadEmpty();
                        viewRef.get().showProgress(false);
                    }
                });
    }

    /**
     * The attachment flag picks the endpoint: true queries the appointment custom data file, false
     * the guest custom data file. The same flag goes back to the view with a hit.
     */
    public void verifyImage(Context appContext, String token, String guestId, boolean attachment) {
        viewRef.get().showProgress(true);
        (attachment ? ApiClient2.getService().getAppointmentCustomDataFile(token, guestId) : ApiClient2.getService().getGuestCustomDataFile(token, guestId))
                .enqueue(new BaseCallback<AssetInfo>(appContext) {
                    @Override
                    protected void onSuccess(AssetInfo assetInfo) {
                        if (viewRef.get() == null) return;
                        // An empty asset id and every failure end in showUploadName with the guest
                        // id; only a non-empty id leads to showUploadDetail.
                        if (CommonUtils.isNullOrEmpty(assetInfo.getAssetId())) {
                            viewRef.get().showUploadName(guestId);
                        } else
                            viewRef.get().showUploadDetail(assetInfo, guestId, attachment);
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadName(guestId);
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadName(guestId);
                        viewRef.get().showProgress(false);
                    }
                });

    }

    /**
     * Uploads one multipart image for the guest. A returned asset id goes to showUploadError. An
     * empty id or any failure hands the guest id and the same image part back through
     * showUploadPart.
     */
    public void sendImage(Context appContext, String token, String guestId, MultipartBody.Part image) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().uploadAppointmentCustomImage(token, guestId, image)
                .enqueue(new BaseCallback<AssetInfo>(appContext) {
                    @Override
                    protected void onSuccess(AssetInfo assetInfo) {
                        if (viewRef.get() == null) return;
                        if(CommonUtils.isNullOrEmpty(assetInfo.getAssetId()))
                            viewRef.get().showUploadPart(guestId, image);
                        else
                            viewRef.get().showUploadError(assetInfo.getAssetId(), guestId);
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadPart(guestId, image);
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadPart(guestId, image);
                        viewRef.get().showProgress(false);
                    }
                });
    }

    /**
     * Same flow as sendImage, except that attachment picks the appointment or guest upload
     * endpoint and is passed back with every view callback.
     */
    public void sendAttachment(Context appContext, String token, String guestId, MultipartBody.Part image, boolean attachment) {
        viewRef.get().showProgress(true);
        (attachment ? ApiClient2.getService().uploadAppointmentCustomFile(token, guestId, image) : ApiClient2.getService().uploadGuestCustomFile(token, guestId, image))
                .enqueue(new BaseCallback<AssetInfo>(appContext) {
                    @Override
                    protected void onSuccess(AssetInfo assetInfo) {
                        if (viewRef.get() == null) return;
                        // On an empty id or any failure, showUploadProgress gets the original part
                        // and flag; a non-empty id goes to showUploadStatus.
                        if(CommonUtils.isNullOrEmpty(assetInfo.getAssetId()))
                            viewRef.get().showUploadProgress(guestId, image, attachment);
                        else
                            viewRef.get().showUploadStatus(assetInfo.getAssetId(), guestId, attachment);

                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadProgress(guestId, image, attachment);
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadProgress(guestId, image, attachment);
                        viewRef.get().showProgress(false);
                    }
                });
    }

    /**
     * Saves guest custom data. A successful response shows done; an unsuccessful response or any
     * failure ends in showUploadStart.
     */
    public void uploadGuestInfo(Context appContext, String token, GuestFieldValues guestFieldValues) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().saveGuestCustomData(token, guestFieldValues)
                .enqueue(new BaseCallback<GuestCustomDataResponse>(appContext) {
                    @Override
                    protected void onSuccess(GuestCustomDataResponse guestCustomDataResponse) {
                        if (viewRef.get() == null) return;
                        if (guestCustomDataResponse.isSuccess()) {
                            viewRef.get().showUploadDone();
                            // The event is skipped when the saved values carry a null field list,
                            // even though the view was already told the save succeeded.
                            if (guestFieldValues.getFieldValues() != null) {
                                Analytics.getInstance().trackEvent("appt-enter-gcd");
                            }
                        } else {
                            viewRef.get().showUploadStart();
                        }
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadStart();
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (viewRef.get() == null) return;
                        viewRef.get().showUploadStart();
                        viewRef.get().showProgress(false);
                    }
                });
    }

    public void verifyInfo(Context appContext, String token, String guestId) {
        // With neither permission enabled, no request is sent and the condition is logged. The
        // view, if present, gets onUploadEnd. Progress was never turned on along this path, so
        // nothing needs clearing.
        if (!RoleManager.GuestCustomDataPermissions.isGuestCustomData1Enabled()
                && !RoleManager.GuestCustomDataPermissions.isGuestCustomData0Enabled()) {
            if (viewRef.get() != null)
                viewRef.get().onUploadEnd();
            AppLog.error("Guest custom data api access not available");
            return;
        }
        viewRef.get().showProgress(true);
        ApiClient2.getService().getGuestCustomData(token, guestId)
                .enqueue(new BaseCallback<GuestCustomDataResponse>(appContext) {
                    @Override
                    protected void onSuccess(GuestCustomDataResponse guestCustomDataResponse) {
                        if(viewRef.get() == null) return;
                        // An unsuccessful response and both failure kinds end in onUploadEnd, the
                        // same callback as the missing-permission path.
                        if (guestCustomDataResponse.isSuccess()) {
                            viewRef.get().showUploadSummary(guestCustomDataResponse.getGuestCustomData());
                        } else {
                            viewRef.get().onUploadEnd();
                        }
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if(viewRef.get() == null) return;
                        viewRef.get().onUploadEnd();
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if(viewRef.get() == null) return;
                        viewRef.get().onUploadEnd();
                        viewRef.get().showProgress(false);
                    }

                });
    }
}
