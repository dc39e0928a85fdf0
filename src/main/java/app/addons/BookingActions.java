/*
 * Actions the add-on UI calls to add, update or edit an add-on, or to cancel. Each add-on action
 * passes a QuantityListener along with it.
 */
package app.addons;

import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;

import addon.QuantityListener;

public interface BookingActions {

    /**
     * Adding takes the appointment group id, a numeric appointment id and the guest appointment
     * id.
     */
    public void onAddAddon(String appointGroupId, int appointmentId, InvoiceItem item, String guestAppId, QuantityListener quantityChangeListener);

    /**
     * update an existing addon
     */
    public void onUpdateAddon(InvoiceItem item, String guestAppId, String appointGroupId, InvoiceServiceItem selectableOption, QuantityListener quantityChangeListener);
    /**
     * edit addon
     *
     * @param options current selected item
     */
    public void onEditAddon(InvoiceItem item, InvoiceServiceItem options, QuantityListener quantityChangeListener);

    public void onCancel();


}
