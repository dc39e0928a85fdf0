/*
 * Runs the add-service screen's network work (loading categories, services by category or by
 * search, and saving the appointment) and hands each result to an AddServiceInteractor. Each
 * public method enqueues one RestClient request with an ApiCallback, and the callbacks later reach
 * the interactor through a weak reference, so an interactor that has been collected simply gets no
 * update. The three fetch methods turn a progress indicator on before the request and off in every
 * callback branch; saving does not touch it. The service lookups read the guest id and appointment
 * date from AppointmentBaseActivity's static state, so that state must be set before they are
 * called.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;
import android.text.TextUtils;

import com.cytevik.mpos.model.ApptUpdateReqModel;
import com.cytevik.mpos.model.ApptUpdateResponseModel;
import com.cytevik.mpos.model.CategoriesResponseModel;
import com.cytevik.mpos.model.Category;
import com.cytevik.mpos.model.ServicesResponseModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.ui.interactor.AddServiceInteractor;
import com.cytevik.mpos.util.Trace;

import java.lang.ref.WeakReference;

public class AddServiceController extends BaseController {

    /**
     * Held weakly so a pending request does not keep the screen alive; each callback checks get()
     * for null before using it.
     */
    private WeakReference<AddServiceInteractor> addServiceInteractorWeakRef;

    public AddServiceController(AddServiceInteractor addServiceInteractor) {
        super(addServiceInteractor);

        this.addServiceInteractorWeakRef = new WeakReference<AddServiceInteractor>(addServiceInteractor);
    }

    /**
     * Loads the centre's categories; the third argument to getListOfCategories is passed as null
     * here and in AdminServiceCategoriesController.
     */
    public void getCategories(Context context, String apiToken, final String centerId) {

        // The progress indicator is shown before the request is enqueued, and every callback
        // branch below hides it again while the interactor is still reachable.
        addServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().getListOfCategories(apiToken, centerId, null)
                .enqueue(new ApiCallback<CategoriesResponseModel>(context) {
                    @Override
                    protected void onSuccess(CategoriesResponseModel categoriesResponseModel) {
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().showProgress(false);
                            // A null response, a null list or an empty list only hides the
                            // progress indicator: neither the list update nor the failure callback
                            // is called, so the screen keeps what it showed before.
                            if (categoriesResponseModel != null && categoriesResponseModel.getCategories() != null &&
                                    categoriesResponseModel.getCategories().size() > 0) {
                                addServiceInteractorWeakRef.get().updateUiWithCategoriesList(categoriesResponseModel);
                            }
                        }
                    }

                    // Both onApiError overloads are handled the same way, so the interactor sees
                    // one failure path whatever the kind of error.
                    @Override
                    protected void onApiError(APIError error) {
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().showProgress(false);
                            addServiceInteractorWeakRef.get().onGetCategoriesFailure();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().showProgress(false);
                            addServiceInteractorWeakRef.get().onGetCategoriesFailure();
                        }
                    }
                });

    }

    /**
     * Loads the services of one category for the current guest and appointment date; category is
     * final so the callback can hand it back to the interactor.
     */
    public void getServicesForACategory(Context context, String apiToken, final String centerId,
                                        final Category category) {

        addServiceInteractorWeakRef.get().showProgress(true);

        // The guest id and date come from static state on AppointmentBaseActivity, so a booking
        // with a guest must already be in progress when this runs.
        RestClient.get().getListOfServices(apiToken, centerId, category.getId(),
                AppointmentBaseActivity.getGuest().getId(), AppointmentBaseActivity.getAppointmentDateString())
                .enqueue(new ApiCallback<ServicesResponseModel>(context) {
                    @Override
                    protected void onSuccess(ServicesResponseModel servicesResponseModel) {
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().showProgress(false);
                            // Unlike getCategories there is no empty check: any response, null or
                            // empty, is passed on together with the category it was requested for.
                            addServiceInteractorWeakRef.get().updateUiWithServicesList(servicesResponseModel, category);

                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().showProgress(false);
                            addServiceInteractorWeakRef.get().onGetServicesForCategoryFailure();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().showProgress(false);
                            addServiceInteractorWeakRef.get().onGetServicesForCategoryFailure();
                        }
                    }
                });

    }

    /**
     * Same flow as getServicesForACategory, but the server filters by searchString instead of a
     * category id, and results go to the search-specific interactor methods.
     */
    public void getServicesForSearchString(Context context, String apiToken, final String centerId,
                                           final String searchString) {

        addServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().getListOfServicesOnSearch(apiToken, centerId, searchString,
                AppointmentBaseActivity.getGuest().getId(), AppointmentBaseActivity.getAppointmentDateString())
                .enqueue(new ApiCallback<ServicesResponseModel>(context) {
                    @Override
                    protected void onSuccess(ServicesResponseModel servicesResponseModel) {
                        // Logged before the interactor check, so it appears even when the screen
                        // is gone.
                        Trace.d("Search success");
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().showProgress(false);
                            addServiceInteractorWeakRef.get().updateUiWithServicesListFromSearch(servicesResponseModel);
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().showProgress(false);
                            addServiceInteractorWeakRef.get().onServiceSearchFailure();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().showProgress(false);
                            addServiceInteractorWeakRef.get().onServiceSearchFailure();
                        }
                    }
                });

    }

    /**
     * Sends the appointment changes and reports the outcome; centerId is used only to notify about
     * the updated group, and no progress indicator is shown or hidden here.
     */
    public void saveAppointment(Context context, String apiToken, final String centerId,
                                ApptUpdateReqModel apptUpdateReqModel) {

        RestClient.get().updateToAppointmentGroup(apptUpdateReqModel, apiToken)
                .enqueue(new ApiCallback<ApptUpdateResponseModel>(context) {
                    @Override
                    protected void onSuccess(ApptUpdateResponseModel apptUpdateResponseModel) {
                        // Success needs both conditions: a body with no error object and an
                        // isAppointmentUpdated flag that is true; an error of null with the flag
                        // false still counts as a failure.
                        if (apptUpdateResponseModel.getError() == null &&
                                apptUpdateResponseModel.getIsAppointmentUpdated()) {
                            // The notification is sent before the interactor check, so it happens
                            // even if the screen has already been collected.
                            notifyUpdateAppointment(centerId, apptUpdateResponseModel.
                                    getAppointmentGroupDetail().getAppointmentGroupId());
                            if (addServiceInteractorWeakRef.get() != null) {
                                addServiceInteractorWeakRef.get().onSaveAppointmentSuccess(apptUpdateResponseModel);
                            }
                        } else {
                            if (addServiceInteractorWeakRef.get() != null) {
                                // A body that carries an error is passed to the interactor so it
                                // can show it; otherwise the no-argument failure is used.
                                if (apptUpdateResponseModel.getError() != null) {
                                    addServiceInteractorWeakRef.get().onSaveAppointmentFailure(
                                            apptUpdateResponseModel.getError()
                                    );
                                } else {
                                    addServiceInteractorWeakRef.get().onSaveAppointmentFailure();
                                }

                            }
                        }
                    }

                    @Override
                    protected void onApiError(APIError error) {
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().onSaveAppointmentFailure();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable error) {
                        // Logs the exception message, falling back to an empty string when the
                        // message is null or empty.
                        Trace.d(TextUtils.isEmpty(error.getMessage()) ? "" : error.getMessage());
                        if (addServiceInteractorWeakRef.get() != null) {
                            addServiceInteractorWeakRef.get().onSaveAppointmentFailure();
                        }
                    }
                });


    }
}
