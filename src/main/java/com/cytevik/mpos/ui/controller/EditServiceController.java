/*
 * Wraps the REST calls behind a service editing screen: fetching categories, details, prices,
 * therapists, rooms and equipment, and creating or updating a service. Each public method shows
 * the interactor's progress indicator, enqueues a RestClient call with an ApiCallback built on the
 * given Context, and when the reply arrives hides the indicator and passes the result to a
 * matching success or failure callback. The interactor is read through a WeakReference; every
 * callback checks get() for null and drops the result if the reference has been cleared. Both
 * onApiError overloads, for an APIError and for a Throwable, end in the same no-argument failure
 * callback, so the interactor cannot tell a server error from a transport failure. The methods
 * keep no state besides that reference, so they can be called in any order.
 */
package com.cytevik.mpos.ui.controller;

import android.content.Context;

import com.cytevik.mpos.model.CategoriesResponseModel;
import com.cytevik.mpos.model.CreateServiceRequestModel;
import com.cytevik.mpos.model.CreateServiceResponseModel;
import com.cytevik.mpos.model.GetEquipmentResponseModel;
import com.cytevik.mpos.model.GetRoomsResponseModel;
import com.cytevik.mpos.model.GetServiceDetailsResponseModel;
import com.cytevik.mpos.model.GetServicePricesResponseModel;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.TherapistListModel;
import com.cytevik.mpos.network.APIError;
import com.cytevik.mpos.network.ApiCallback;
import com.cytevik.mpos.network.RestClient;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;
import com.cytevik.mpos.ui.interactor.EditServiceInteractor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each request method follows one shape: progress on, enqueue, then progress off and one
 * interactor callback. New calls should follow the same shape so the indicator is always turned
 * off again.
 */
public class EditServiceController extends BaseController {
    /**
     * Refers to the same interactor handed to BaseController; it returns null once the interactor
     * has been collected, and every reply handler checks for that.
     */
    private WeakReference<EditServiceInteractor> editServiceInteractorWeakRef;

    public EditServiceController(EditServiceInteractor baseInteractor) {
        super(baseInteractor);
        editServiceInteractorWeakRef = new WeakReference<>(baseInteractor);
    }

    /**
     * Loads either the top-level categories or the subcategories of one category for a center,
     * depending on whether subCategoryID is null. isFromSubCategory is not sent to the server and
     * is only handed back to the interactor with the subcategory result.
     */
    public void getCategories(Context context, String pToken, String centerId,
                              String subCategoryID, boolean isFromSubCategory) {
        // Dereferences the interactor without the null check the callbacks use, so this must be
        // called while the interactor is still reachable.
        editServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().getListOfCategories(pToken, centerId, subCategoryID)
                .enqueue(new ApiCallback<CategoriesResponseModel>(context) {
                    @Override
                    protected void onSuccess(CategoriesResponseModel categoriesResponseModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            // A null response, a null list or an empty list hides the progress but
                            // calls neither the success nor the failure callback, so the screen
                            // gets no signal that nothing was found.
                            if (categoriesResponseModel != null && categoriesResponseModel
                                    .getCategories() != null &&
                                    categoriesResponseModel.getCategories().size() > 0) {
                                // The choice uses the captured parameter, not anything in the
                                // response. With subCategoryID null the result goes to
                                // onGetCategoriesSuccess; with an id such as "7" the same model
                                // goes to onGetSubCategoriesSuccess together with the flag.
                                if (subCategoryID == null) {
                                    editServiceInteractorWeakRef.get().onGetCategoriesSuccess
                                            (categoriesResponseModel);
                                } else {
                                    editServiceInteractorWeakRef.get().onGetSubCategoriesSuccess
                                            (categoriesResponseModel, isFromSubCategory);
                                }
                            }
                        }
                    }

                    // Server-side error; it is reported the same way as the Throwable overload
                    // below.
                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetCategoriesFailure();

                        }
                    }

                    // Transport failure such as no connection or an unparsable body; like the
                    // APIError case it only hides the progress and reports onGetCategoriesFailure.
                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetCategoriesFailure();

                        }
                    }
                });

    }

    /**
     * Sends a new service to the server. The result depends on the isServiceAdded flag in the
     * response body, not only on the call completing.
     */
    public void createService(Context context, String pToken, CreateServiceRequestModel
            createServiceRequestModel) {
        // Like every request method here, this has no null check on the interactor before showing
        // progress.
        editServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().createService(pToken, createServiceRequestModel)
                .enqueue(new ApiCallback<CreateServiceResponseModel>(context) {
                    @Override
                    protected void onSuccess(CreateServiceResponseModel responseModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            // A reply with the flag false reaches the same onServiceCreationFailed
                            // callback as the two error overloads.
                            if (responseModel.isServiceAdded()) {
                                editServiceInteractorWeakRef.get().onServiceCreated();
                            } else {
                                editServiceInteractorWeakRef.get().onServiceCreationFailed();
                            }
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onServiceCreationFailed();

                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onServiceCreationFailed();

                        }
                    }
                });

    }

    /**
     * Sends the edited fields for an existing service identified by serviceId, reusing the create
     * request model. The outcome comes from isServiceUpdated in the reply.
     */
    public void updateService(Context context, String pToken, String
            serviceId, CreateServiceRequestModel createServiceRequestModel) {
        editServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().updateService(pToken, serviceId, createServiceRequestModel)
                .enqueue(new ApiCallback<CreateServiceResponseModel>(context) {
                    @Override
                    protected void onSuccess(CreateServiceResponseModel createServiceResponseModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            // A false flag is routed to onServiceUpdationFailed, the same callback
                            // used for server and transport errors.
                            if (createServiceResponseModel.isServiceUpdated()) {
                                editServiceInteractorWeakRef.get().onServiceUpdated();
                            } else {
                                editServiceInteractorWeakRef.get().
                                        onServiceUpdationFailed();
                            }
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onServiceUpdationFailed();

                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onServiceUpdationFailed();

                        }
                    }
                });

    }

    /**
     * Fetches one service's details and passes the response model through unchanged; its content
     * is not checked here.
     */
    public void getServiceDetails(Context context, String pToken, String
            serviceId) {
        editServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().getServiceDetails(pToken, serviceId)
                .enqueue(new ApiCallback<GetServiceDetailsResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetServiceDetailsResponseModel
                                                     getServiceDetailsResponseModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceDetailsSuccess
                                    (getServiceDetailsResponseModel);
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceDetailsFailure();

                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceDetailsFailure();

                        }
                    }
                });

    }

    /**
     * Fetches the prices of a service. The anonymous callback captures serviceId and returns it
     * with the prices, so the interactor knows which service a reply belongs to.
     */
    public void getServicePrice(Context context, String pToken, String
            serviceId) {
        editServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().getServicePrice(pToken, serviceId)
                .enqueue(new ApiCallback<GetServicePricesResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetServicePricesResponseModel
                                                     getServicePricesResponseModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            // serviceId is the value passed to this call, not one read from the
                            // response.
                            editServiceInteractorWeakRef.get().onGetServicePricesSuccess
                                    (getServicePricesResponseModel, serviceId);
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServicePricesFailure();

                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServicePricesFailure();

                        }
                    }
                });

    }

    /**
     * Fetches the therapists assigned to a service at a center. therapistArrayList is not sent to
     * the server; the same list reference is handed back to the interactor with the response and
     * serviceId, and the interactor decides what to do with it.
     */
    public void getSelectedTherapistsList(Context context, String pToken, String
            serviceId, String centerId, ArrayList<Therapist> therapistArrayList) {
        editServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().getAdminServiceTherapists(pToken, serviceId, centerId)
                .enqueue(new ApiCallback<TherapistListModel>(context) {
                    @Override
                    protected void onSuccess(TherapistListModel therapistListModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            // Any change the interactor makes to therapistArrayList is visible to
                            // whoever passed it in, because the list is passed by reference and is
                            // not copied here.
                            editServiceInteractorWeakRef.get().onGetSelectedTherapistsListSuccess
                                    (therapistListModel, therapistArrayList, serviceId);
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get()
                                    .onGetSelectedTherapistsListFailure();

                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get()
                                    .onGetSelectedTherapistsListFailure();

                        }
                    }
                });

    }

    /**
     * Fetches the therapists available at a center for the guest currently held by
     * AppointmentBaseActivity. That static guest must be set before the call, because its id is
     * read when the request is built.
     */
    public void getServiceTherapist(Context context, String pToken, String centerId) {
        editServiceInteractorWeakRef.get().showProgress(true);

        // Passes null for four filter arguments and sets only centerId and the guest id. The guest
        // id is read once, when the request is built, not when the reply arrives.
        RestClient.get().getTherapists(pToken, null, centerId, null,
                null, null, AppointmentBaseActivity.getGuest().getId())
                .enqueue(new ApiCallback<TherapistListModel>(context) {
                    @Override
                    protected void onSuccess(TherapistListModel therapistListModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceTherapistsSuccess
                                    (therapistListModel);
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceTherapistsFailure();

                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceTherapistsFailure();

                        }
                    }
                });

    }

    /**
     * Fetches the rooms for a service at a center. serviceId is captured and returned with the
     * result so replies for different services can be told apart.
     */
    public void getServiceRooms(Context context, String pToken, String serviceId, String
            centerId) {
        editServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().getAdminServiceRooms(pToken, serviceId, centerId)
                .enqueue(new ApiCallback<GetRoomsResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetRoomsResponseModel getRoomsResponseModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceRoomsSuccess
                                    (getRoomsResponseModel, serviceId);
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceRoomsFailure();

                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceRoomsFailure();

                        }
                    }
                });

    }

    /**
     * Issues the same getAdminServiceRooms request and reports through the same
     * onGetServiceRoomsSuccess and onGetServiceRoomsFailure callbacks as getServiceRooms. The
     * interactor therefore cannot tell which of the two methods started a given reply.
     */
    public void getSelectedRoomsList(Context context, String pToken, String serviceId, String
            centerId) {
        editServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().getAdminServiceRooms(pToken, serviceId, centerId)
                .enqueue(new ApiCallback<GetRoomsResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetRoomsResponseModel getRoomsResponseModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceRoomsSuccess
                                    (getRoomsResponseModel, serviceId);
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceRoomsFailure();

                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceRoomsFailure();

                        }
                    }
                });

    }

    /**
     * Fetches the equipment for a service at a center and returns the captured serviceId with the
     * result, following the same pattern as the rooms lookup.
     */
    public void getServiceEquipments(Context context, String pToken, String serviceId, String
            centerId) {
        editServiceInteractorWeakRef.get().showProgress(true);

        RestClient.get().getAdminServiceEquipments(pToken, serviceId, centerId)
                .enqueue(new ApiCallback<GetEquipmentResponseModel>(context) {
                    @Override
                    protected void onSuccess(GetEquipmentResponseModel
                                                     getEquipmentResponseModel) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceEquipmentsSuccess
                                    (getEquipmentResponseModel, serviceId);
                        }
                    }

                    @Override
                    protected void onApiError(APIError aError) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceEquipmentsFailure();
                        }
                    }

                    @Override
                    protected void onApiError(Throwable pThrowable) {
                        if (editServiceInteractorWeakRef.get() != null) {
                            editServiceInteractorWeakRef.get().showProgress(false);
                            editServiceInteractorWeakRef.get().onGetServiceEquipmentsFailure();
                        }
                    }
                });

    }
}
