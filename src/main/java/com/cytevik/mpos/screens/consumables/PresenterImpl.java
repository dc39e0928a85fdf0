/*
 * Presenter between the consumables view and ConsumablesInteractorImpl. Each request shows the
 * progress bar and passes this presenter to the interactor as the completion listener. Each
 * callback hides the bar, then hands results or errors back to the view. Service and appointment
 * product responses are mapped into new DisplayModelProduct lists for display. Each presenter
 * creates its own interactor in the constructor.
 */
package com.cytevik.mpos.screens.consumables;

import java.util.ArrayList;
import java.util.List;

/**
 * @Purpose : To handle the calls from Interactor and communicate with UI layer
 */


public class PresenterImpl implements ConsumablesContract.Presenter, ConsumablesContract.ConsumablesInteractor.OnFinishedListener {

    private ConsumablesContract.View mainView;
    private ConsumablesContract.ConsumablesInteractor consumablesInteractor;

    public PresenterImpl(ConsumablesContract.View mainView) {
        this.mainView = mainView;
        consumablesInteractor = new ConsumablesInteractorImpl();
    }


    @Override
    public void requestServiceProducts(String employeeId, String serviceId, String bomVersionId) {
        mainView.showProgressBar();
        // Passing this means the outcome arrives through one of the success or failure callbacks
        // below.
        consumablesInteractor.getServiceProductsList(employeeId, serviceId, bomVersionId, this);

    }

    @Override
    public void onSuccessfulReturnServiceProducts(ServiceProductsResponse serviceProductsList) {
        mainView.hideProgressBar();
        // A new list is built for every response; nothing is cached between calls.
        List<DisplayModelProduct> displayModelProductList = new ArrayList<>();
        List<ServiceProducts> serviceProducts = serviceProductsList.getServiceProducts();
        for (ServiceProducts products : serviceProducts) {
            DisplayModelProduct displayModelProduct = new DisplayModelProduct();
            displayModelProduct.setProductId(products.getProductId());
            displayModelProduct.setProductName(products.getProductName());
            // volume_per_item becomes the units shown in the label, and quantity_used becomes the
            // starting quantity in the edit field.
            displayModelProduct.setProductUnits(products.getVolumePerItem());
            displayModelProduct.setUnitsUsed(products.getQuantityUsed());
            displayModelProduct.setVolumeType(products.getVolumeTypeAbbreviation());
            displayModelProduct.setProductConsumedByDefault(products.getProductConsumedByDefault());
            // Service products start unchecked, so the search adapter lets the user pick them.
            displayModelProduct.setChecked(false);
            // Every item gets the response-level BOM version, which is also passed to the view
            // alongside the list.
            displayModelProduct.setBomVersionId(serviceProductsList.getBomVersionId());
            displayModelProductList.add(displayModelProduct);
        }
        mainView.updateServiceProductsList(displayModelProductList, serviceProductsList.getBomVersionId());
    }

    @Override
    public void onFailureReturningServiceProducts(String errorMessage) {
        mainView.hideProgressBar();
        mainView.showToastMessage(errorMessage);
    }

    @Override
    public void requestAppointmentProducts(String appointmentId, String serviceTransactionId) {
        mainView.showProgressBar();
        consumablesInteractor.getAppointmentProductsList(appointmentId, serviceTransactionId, this);
    }

    @Override
    public void saveAppointmentProducts(String serviceTransactionId, SaveAppointmentProductsRequest request) {
        mainView.showProgressBar();
        consumablesInteractor.saveAppointmentProducts(serviceTransactionId, request, this);
    }

    @Override
    public void onSuccessfulReturnAppointmentProducts(List<AppointmentProducts> appointmentProductsList) {
        mainView.hideProgressBar();
        List<DisplayModelProduct> displayModelProductList = new ArrayList<>();
        for (AppointmentProducts products : appointmentProductsList) {
            DisplayModelProduct displayModelProduct = new DisplayModelProduct();
            displayModelProduct.setProductId(products.getProductId());
            displayModelProduct.setProductName(products.getProductName());
            displayModelProduct.setProductUnits(products.getProductUnits());
            displayModelProduct.setUnitsUsed(products.getUnitsUsed());
            displayModelProduct.setVolumeType(products.getVolumeTypeAbbreviation());
            displayModelProduct.setProductConsumedByDefault(products.getProductConsumedByDefault());
            // Appointment products are already attached, so they start checked; the search adapter
            // shows checked rows locked. allowEditableCheck true makes role checks apply to their
            // quantity edits. No bomVersionId is set on them.
            displayModelProduct.setChecked(true);
            displayModelProduct.setAllowEditableCheck(true);
            displayModelProductList.add(displayModelProduct);
        }
        mainView.updateAppointmentProductsList(displayModelProductList);
    }

    @Override
    public void onFailureReturningAppointmentProducts(String errorMessage) {
        mainView.hideProgressBar();
        mainView.showToastMessage(errorMessage);
    }

    @Override
    public void onSuccessfulSavingAppointmentProducts(String Message) {
        mainView.hideProgressBar();
        mainView.onSuccessfullySavedProducts(Message);
    }

    /**
     * Save failures go to onFailedSavingProducts, whereas load failures go to a toast.
     */
    @Override
    public void onSavingServiceProductsFailed(String errorMessage) {
        mainView.hideProgressBar();
        mainView.onFailedSavingProducts(errorMessage);
    }
}
