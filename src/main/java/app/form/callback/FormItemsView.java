/*
 * Takes a list of IdNameItem entries, a loading-indicator flag and the FormDialogLauncher the
 * implementer may use to open dialogs.
 */
package app.form.callback;

import com.cytevik.mpos.model.v2invoices.IdNameItem;

import java.util.List;

public interface FormItemsView {

    void showFormItems(List<IdNameItem> apiResponse);

    void setLoadingVisible(boolean isVisible);

    void setFormDialogLauncher(FormDialogLauncher iv);
}
