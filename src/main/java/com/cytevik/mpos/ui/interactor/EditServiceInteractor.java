/*
 * Declares the methods through which an implementer receives the outcome of each step of editing a
 * service: categories, subcategories, creation, details, therapists, rooms, equipment, prices,
 * updates and the selected therapist list. Most steps pair a success method carrying a response
 * model with a failure method that takes no arguments, so an implementer must handle both forms
 * for each of those steps.
 */
package com.cytevik.mpos.ui.interactor;

import com.cytevik.mpos.model.CategoriesResponseModel;
import com.cytevik.mpos.model.GetEquipmentResponseModel;
import com.cytevik.mpos.model.GetRoomsResponseModel;
import com.cytevik.mpos.model.GetServiceDetailsResponseModel;
import com.cytevik.mpos.model.GetServicePricesResponseModel;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.TherapistListModel;

import java.util.ArrayList;

public interface EditServiceInteractor extends BaseInteractor {
    void onGetCategoriesSuccess(CategoriesResponseModel getCategoriesResponseModel);

    void onGetCategoriesFailure();

    /**
     * Unlike the categories callback, this one also takes a boolean that the implementer can
     * branch on when handling the subcategory response.
     */
    void onGetSubCategoriesSuccess(CategoriesResponseModel getSubCategoriesResponseModel, boolean isFromEditService);

    void onServiceCreated();

    void onServiceCreationFailed();

    void onGetServiceDetailsSuccess(GetServiceDetailsResponseModel serviceDetailsResponseModel);

    void onGetServiceDetailsFailure();

    void onGetServiceTherapistsSuccess(TherapistListModel therapistListModel);

    void onGetServiceTherapistsFailure();

    /**
     * The service id travels beside the rooms response so the result can be matched to its
     * service; equipment and prices below follow the same shape.
     */
    void onGetServiceRoomsSuccess(GetRoomsResponseModel roomsResponseModel, String serviceId);

    void onGetServiceRoomsFailure();

    void onGetServiceEquipmentsSuccess(GetEquipmentResponseModel equipmentResponseModel, String serviceId);

    void onGetServiceEquipmentsFailure();

    void onGetServicePricesSuccess(GetServicePricesResponseModel servicePricesResponseModel, String serviceId);

    void onGetServicePricesFailure();

    void onServiceUpdated();

    void onServiceUpdationFailed();

    /**
     * Receives the therapist list model and a separate list of selected therapists together, plus
     * the service id.
     */
    void onGetSelectedTherapistsListSuccess(TherapistListModel therapistListModel, ArrayList<Therapist> selectedTherapists, String serviceId);

    void onGetSelectedTherapistsListFailure();
}
