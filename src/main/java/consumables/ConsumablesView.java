/*
 * Screen contract the presenter drives: progress on and off, loaded product lists with the BOM
 * version, and error or save results.
 */
package consumables;

import java.util.List;

public interface ConsumablesView {

    void showProgress();

    void hideProgress();

    void showAppointmentProducts(List<ConsumableProduct> products);

    void showError(String message);

    void showServiceProducts(List<ConsumableProduct> products, String bomVersionId);

    void showSaveSuccess(String message);

    void showSaveError(String message);
}
