/*
 * Connects ConsumablesView to a ConsumablesRemoteDataSource. Each request method shows progress,
 * starts the repository call and passes this presenter as the listener. Each callback calls
 * hideProgress once and then either reports an error or converts server records into
 * ConsumableProduct rows for the view. Appointment records become preselected rows marked as from
 * the appointment, and service records become rows carrying the BOM version. saveConsumables turns
 * edited rows back into a save request. fetchConsumables starts two requests, whose callbacks can
 * arrive in either order.
 */
package consumables;

import app.session.AppSession;

import java.util.ArrayList;
import java.util.List;

public class ConsumablesPresenter implements ConsumablesPresenterApi, ConsumablesRepository.ConsumablesResultListener {

    private ConsumablesRepository repository;
    private ConsumablesView view;

    public ConsumablesPresenter(ConsumablesView view) {
        this.view = view;
        this.repository = new ConsumablesRemoteDataSource();
    }

    @Override
    public void loadAppointmentProducts(String appointmentId, String itemId) {
        view.showProgress();
        repository.loadAppointmentProducts(appointmentId, itemId, this);
    }

    @Override
    public void loadServiceProducts(String serviceId, String centerId, String employeeId) {
        view.showProgress();
        repository.loadServiceProducts(serviceId, centerId, employeeId, this);
    }

    @Override
    public void saveAppointmentProducts(String appointmentId, SaveAppointmentProductsRequest query) {
        view.showProgress();
        repository.saveAppointmentProducts(appointmentId, query, this);
    }

    @Override
    public void onAppointmentProductsError(String message) {
        view.hideProgress();
        view.showError(message);
    }

    @Override
    public void onAppointmentProductsLoaded(List<AppointmentProduct> appointmentProducts) {
        view.hideProgress();

        List<ConsumableProduct> products = new ArrayList<>();
        for (AppointmentProduct product : appointmentProducts) {
            ConsumableProduct consumableProduct = new ConsumableProduct();
            consumableProduct.setProductId(product.getProductId());
            consumableProduct.setProductName(product.getProductName());
            consumableProduct.setProductUnits(product.getProductUnits());
            consumableProduct.setQuantityUsed(product.getUnitsUsed());
            consumableProduct.setVolumeTypeAbbreviation(product.getVolumeTypeAbbreviation());
            consumableProduct.setConsumedByDefault(product.getProductConsumedByDefault());
            consumableProduct.setFromAppointment(true);
            consumableProduct.setPreselected(true);
            products.add(consumableProduct);
        }
        view.showAppointmentProducts(products);
    }

    @Override
    public void onServiceProductsError(String message) {
        view.hideProgress();
        view.showError(message);
    }

    @Override
    public void onServiceProductsLoaded(ServiceProducts serviceProducts) {

        view.hideProgress();
        List<ConsumableProduct> products = new ArrayList<>();
        for (ServiceProduct product : serviceProducts.getServiceProducts()) {
            ConsumableProduct consumableProduct = new ConsumableProduct();
            consumableProduct.setProductId(product.getProductId());
            consumableProduct.setProductName(product.getProductName());
            consumableProduct.setProductUnits(product.getVolumePerItem());
            consumableProduct.setQuantityUsed(product.getQuantityUsed());
            consumableProduct.setVolumeTypeAbbreviation(product.getVolumeTypeAbbreviation());
            consumableProduct.setConsumedByDefault(product.getConsumedByDefault());
            consumableProduct.setFromAppointment(false);
            consumableProduct.setBomVersionId(serviceProducts.getBomVersionId());
            products.add(consumableProduct);
        }
        view.showServiceProducts(products, serviceProducts.getBomVersionId());
    }

    @Override
    public void onSaveSuccess(String message) {
        view.hideProgress();
        view.showSaveSuccess(message);
    }

    @Override
    public void onSaveError(String message) {
        view.hideProgress();
        view.showSaveError(message);
    }

    /**
     * Loads what one service of the appointment consumed and what it may consume.
     */
    public void fetchConsumables(String appointmentId, String serviceId) {
        String token = AppSession.getInstance().getAccessToken();
        loadAppointmentProducts(token, appointmentId);
        loadServiceProducts(token, appointmentId, serviceId);
    }

    /**
     * Saves the products one service of the appointment consumed, each with its quantity used.
     */
    public void saveConsumables(String appointmentId, String bomVersionId, List<ConsumableProduct> consumables) {
        // Each row becomes one usage holding its product id and quantity, and a null quantity is
        // sent as 0. For example, rows with 2.5 and null give usages of 2.5 and 0.
        List<ProductUsage> usages = new ArrayList<>();
        for (ConsumableProduct product : consumables) {
            ProductUsage usage = new ProductUsage();
            usage.setProductId(product.getProductId());
            usage.setUnitsUsed(product.getQuantityUsed() != null ? product.getQuantityUsed() : 0f);
            usages.add(usage);
        }
        SaveAppointmentProductsRequest request = new SaveAppointmentProductsRequest();
        request.setAppointmentId(appointmentId);
        request.setBomVersionId(bomVersionId);
        request.setSaveAppointmentProducts(usages);
        saveAppointmentProducts(AppSession.getInstance().getAccessToken(), request);
    }
}
