/*
 * Declares the methods a booking list screen offers for showing an invoice, its service items,
 * open slots, guest invoices, day packages and a slot filter. It also has toggles for loading,
 * busy, active and enabled states, plus list, search, keyboard and navigation hooks. It holds no
 * state and fixes no call order; each effect is set by the implementing class.
 */
package app.form.callback;

import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.screens.bookingwizard.model.OpenSlot;
import com.cytevik.mpos.screens.bookingwizard.model.ReservationSlot;
import com.cytevik.mpos.screens.bookingwizard.model.SlotAvailabilityResponse;

import java.util.List;

public interface BookingListView {

    void setEnabledFlag(boolean isEnabled);

    void setLoading(boolean isLoadingComplete);

    void showDetailInfo(Invoice invoice);

    /**
     * The int travels unchanged beside the item list, so the implementer decides how it ties the
     * items to a position.
     */
    void showItems(List<InvoiceServiceItem> invoiceServiceItems, int guestPosition);

    void showSlots(List<OpenSlot> openSlotList);

    void showGuestInvoices(List<InvoiceItem> invoiceDayPackages, Service guest, String guestId);

    void showOptions(List<InvoiceDayPackage> invoiceDayPackageList);

    void setFilter(SlotAvailabilityResponse invoiceCenterList);

    /**
     * Hands over a BookingNavigator, whose methods cover guest screens, date picking, starting a
     * booking and opening a map.
     */
    void setNavigator(BookingNavigator iv);

    void showNext();

    void onBack();

    void showNotice(String msg);

    void refresh();

    void setChoices(String[] choices);

    void setPosition(int pos);

    void finishWithInvoice(String invoiceId);

    void updateDayPackageListVisibility();

    void setSubtitle(String subtitle);

    void resetList();

    void setSort(ReservationSlot sortBy);

    void setActive(boolean isActive);

    void setHint(String hint);

    void clearSearch();

    void setBusy(boolean isBusy);

    void hideKeyboard();

    void showLabel(String label);
}
