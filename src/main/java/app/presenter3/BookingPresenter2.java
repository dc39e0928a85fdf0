/*
 * Looks up and saves appointment custom data for a contact form view, turning each asynchronous
 * response into one view callback. getContact searches for an asset by a primary value and retries
 * with the secondary value after a miss. getAddressItems loads field annotations. getCustomInfo
 * saves service custom data and, after a successful save, reads the data back to report a field
 * value id. Every handler returns early once the weakly held view has been collected.
 */
package app.presenter3;

import android.content.Context;

import app.network.ApiClient2;
import app.network.ApiError;
import app.network.BaseCallback;
import app.reports.callback.ContactView;
import com.cytevik.mpos.model.AnnotationsResponse;
import com.cytevik.mpos.model.AppointmentFields;
import com.cytevik.mpos.model.AssetInfo;
import com.cytevik.mpos.model.ServiceCustomDataResponse;
import com.cytevik.mpos.util.CommonUtils;

import java.lang.ref.WeakReference;

public class BookingPresenter2 extends BasePresenter {
    private WeakReference<ContactView> viewRef;

    public BookingPresenter2(ContactView view) {
        super(view);
        viewRef = new WeakReference<>(view);
    }

    /**
     * When primary and secondary are both empty, the view still hears about it through
     * onContactStart. Example: with primary "A", secondary "B" and no asset found, "A" is looked
     * up, then getContact runs with ("B","B"), and a miss there ends in onContactStart because
     * both slots are equal.
     */
    public void getContact(Context appContext, String token,
                              String centerId, String primary, String secondary, String addressId) {
        if(CommonUtils.isNullOrEmpty(primary)
                && CommonUtils.isNullOrEmpty(secondary)) {
            viewRef.get().onContactStart();
            return;
        }
        viewRef.get().showProgress(true);
        // Looks up the primary value first; falls back to the secondary one when nothing is found
        ApiClient2.getService().getAppointmentCustomDataImage(token, (CommonUtils.isNullOrEmpty(primary) ? secondary : primary))
                .enqueue(new BaseCallback<AssetInfo>(appContext) {
                    @Override
                    protected void onSuccess(AssetInfo assetInfo) {
                        if(viewRef.get() == null) return;
                        // An empty asset id counts as no match. With an empty secondary the
                        // retry hits the opening guard and ends in onContactStart.
                        if(CommonUtils.isNullOrEmpty(assetInfo.getAssetId())) {
                            if (!CommonUtils.isNullOrEmpty(primary) && primary.equalsIgnoreCase(secondary))
                                viewRef.get().onContactStart();
                            else {
                                viewRef.get().showProgress(false);
                                // Progress is cleared first because the recursive call turns it on
                                // again; the return skips the clear below.
                                getContact(appContext, token, centerId, secondary, secondary, addressId);
                                return;
                            }
                        } else {
                            // A hit passes the asset id and url with the caller's addressId;
                            // centerId is used only when retrying.
                            viewRef.get().showContactAddress(assetInfo.getAssetId(), assetInfo.getAssetUrl(), addressId);
                        }
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if(viewRef.get() == null) return;
                        // A null primary always retries with secondary, and a failed lookup for an
                        // equal pair ends in onContactStart.
                        if(primary != null && primary.equalsIgnoreCase(secondary))
                            viewRef.get().onContactStart();
                        else {
                            viewRef.get().showProgress(false);
                            getContact(appContext, token, centerId, secondary, secondary, addressId);
                            return;
                        }
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if(viewRef.get() == null) return;
                        if(primary != null && primary.equalsIgnoreCase(secondary))
                            viewRef.get().onContactStart();
                        else {
                            viewRef.get().showProgress(false);
                            getContact(appContext, token, centerId, secondary, secondary, addressId);
                            return;
                        }
                        viewRef.get().showProgress(false);
                    }
                });
    }

    /**
     * An empty id returns without any view callback or progress change. Otherwise the annotations
     * go to showContactDetails and either kind of failure goes to onContactFailure.
     */
    public void getAddressItems(Context appContext, String token, final String id, String centerId) {
        if(CommonUtils.isNullOrEmpty(id))
            return;
        viewRef.get().showProgress(true);
        ApiClient2.getService().getAppointmentFieldAnnotations(token, centerId, id)
                .enqueue(new BaseCallback<AnnotationsResponse>(appContext) {
                    @Override
                    protected void onSuccess(AnnotationsResponse annotationsResponse) {
                        if(viewRef.get() == null) return;
                        viewRef.get().showContactDetails(annotationsResponse);
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if(viewRef.get() == null) return;
                        viewRef.get().onContactFailure();
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if(viewRef.get() == null) return;
                        viewRef.get().onContactFailure();
                        viewRef.get().showProgress(false);
                    }
                });
    }

    /**
     * Saves service custom data and, only when the save succeeds, fetches the appointment's
     * service custom data to find the field value id to show.
     */
    public void getCustomInfo(Context appContext, String token, AppointmentFields appointmentFields) {
        viewRef.get().showProgress(true);
        ApiClient2.getService().saveServiceCustomData(token, appointmentFields)
                .enqueue(new BaseCallback<ServiceCustomDataResponse>(appContext) {
                    @Override
                    protected void onSuccess(ServiceCustomDataResponse customData) {
                        if(viewRef.get() == null) return;
                        if(customData.isSuccess()) {
                            // This read-back drives showContact. The progress indicator is cleared
                            // at the end of this handler right after enqueuing, before the
                            // read-back completes.
                            ApiClient2.getService().getServiceCustomData(token, appointmentFields.getAppointmentId())
                                    .enqueue(new ResponseCallback<ServiceCustomDataResponse>(appContext) {
                                        @Override
                                        protected void onFailure2(Throwable error) {
                                            if(viewRef.get() == null) return;
                                            // If the read-back fails, the id from the save
                                            // response itself is shown instead.
                                            viewRef.get().showContact(customData.getNewFieldValuedId());
                                        }

                                        @Override
                                        protected void onApiError2(ApiError error) {
                                            if(viewRef.get() == null) return;
                                            viewRef.get().showContact(customData.getNewFieldValuedId());
                                        }

                                        @Override
                                        protected void onSuccess2(ServiceCustomDataResponse serviceCustomDataResponse) {
                                            if(viewRef.get() == null) return;
                                            // Takes the field value id of the first returned
                                            // entry, or null when the list is empty; later entries
                                            // are ignored.
                                            viewRef.get().showContact(serviceCustomDataResponse.
                                                    getServicecustomdata().size() > 0 ?
                                                    serviceCustomDataResponse.getServicecustomdata()
                                                            .get(0).getFieldValueId() : null );
                                        }
                                    });
                        } else {
                            // An unsuccessful save and both failure kinds end in onContactSuccess,
                            // and no read-back is made.
                            viewRef.get().onContactSuccess();
                        }
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onError(Throwable t) {
                        if(viewRef.get() == null) return;
                        viewRef.get().onContactSuccess();
                        viewRef.get().showProgress(false);
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if(viewRef.get() == null) return;
                        viewRef.get().onContactSuccess();
                        viewRef.get().showProgress(false);
                    }
                });
    }
}
