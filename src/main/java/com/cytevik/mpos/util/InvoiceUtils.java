/*
 * Static helpers that read the booking wizard's selected and pending service lists from
 * BookingBaseActivity and turn them into comma-joined id or name strings, durations and
 * eligibility checks. getFilteredItems is the shared filter behind getFilteredNames,
 * getFilteredLabels and findDistinctItem. mergeBookings builds a new Invoice that takes its header
 * fields from one booking and joins its line items with the other booking's items by appointment
 * id, updating the matched existing items in place. No state is held here, so each result depends
 * on what BookingBaseActivity holds at the moment of the call.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.text.TextUtils;

import app.settings.model.AppointmentBookSettings;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.session.AppSession;

public class InvoiceUtils {

    /**
     * Returns true only when orgExtCode is "booking_wizard" in any case and the account's
     * appointment book flag for past bookings and voiding is present and true. Every other
     * combination gives false.
     */
    public static boolean isBookingWizardEnabled(String orgExtCode ,Calendar startTime) {
        boolean wizardEnabled = false;
        if(orgExtCode!=null && orgExtCode.equalsIgnoreCase("booking_wizard")){
            AppointmentBookSettings sales = null;
            // When account info is missing, sales stays null and the method returns false.
            if (AppSession.getInstance().getAccountInfo() != null)
                sales = AppSession.getInstance().getAccountInfo().getAppointmentBook();
            // The Boolean is null-checked before it is unboxed, because unboxing a null would
            // throw.
            if(sales!=null && sales.getAlowBookingVoidingAppointmentsInPast()!=null &&
                    sales.getAlowBookingVoidingAppointmentsInPast()){
                 wizardEnabled=true;
            }

        }
        return wizardEnabled;
    }

    /**
     * Builds a comma-separated list of each selected service id, each followed by that service's
     * add-on ids, and skips items whose service is null. For example, service A with add-ons x and
     * y, followed by service B, gives "A,x,y,B".
     */
    public static String getAllInvoiceNames() {
        StringBuilder invNames = new StringBuilder();
        List<InvoiceServiceItem> invoiceServiceItems = BookingBaseActivity.getSelectedServices();
        // i only records whether the first service id has been written, so that id gets no leading
        // comma. Add-on ids always get one, because a service id is always written before them.
        int i = 0;
        for (InvoiceServiceItem si : invoiceServiceItems) {
            ServiceItem s = si.getService();
            if (s != null) {
                if (i == 0) {
                    invNames.append(s.getId());
                    i++;
                } else {
                    invNames.append(",");
                    invNames.append(s.getId());
                }

                if (s.getAddOns() != null && s.getAddOns().size() > 0) {
                    for (InvoiceItem invItem : s.getAddOns()) {
                        invNames.append(",");
                        invNames.append(invItem.getId());
                    }
                }
            }
        }
        return invNames.toString();
    }

    /**
     * Joins the names of the selected services with " , " and skips items that have no service.
     * For example, Massage and Facial give "Massage , Facial".
     */
    public static String getInvoiceLabels(InvoiceServiceItem itemSetSelected) {
        StringBuilder invNames = new StringBuilder();
        List<InvoiceServiceItem> invoiceServiceItems = BookingBaseActivity.getSelectedServices();
        int totalEntries = invoiceServiceItems.size();
        int i = 0;
        for (InvoiceServiceItem si : invoiceServiceItems) {
            ServiceItem s = si.getService();
            if (s != null) {
                // i counts only the names actually written, so skipped null services never leave a
                // leading or doubled separator.
                if (i > 0)
                    invNames.append(" , ");
                invNames.append(s.getName());
                i++;
            }
        }
        return invNames.toString();
    }

    /**
     * With the feature flag on, minutes are shown as they are, so 90 gives "90 mins". Otherwise
     * they are split into zero-padded hours and minutes: 90 gives "01 hr 30 min" and 45 gives "00
     * hr 45 min".
     */
    public static String formatDuration(int duration) {
        String durationString = "";
        if (CommonUtils.isFeatureFlagEnabled()) {
            durationString = durationString + String.valueOf(duration)+" mins";
        } else {
            int hr = duration / 60;
            int min = duration % 60;
            durationString = durationString + (String.format("%02d", hr)+ " hr ");
            durationString = durationString +( String.format("%02d", min)+ " min");
        }
        return durationString;
    }

    /**
     * Returns a service's total minutes as a base duration plus the sum of its add-on durations.
     * The base is the first available of these, in order: the user-modified duration when a
     * requested duration is set, then the scaled duration, then the requested therapist's service
     * time, then the service's own duration. A null item gives 0.
     */
    public static int getItemDuration(InvoiceServiceItem itemSetSelected,Context applicationContext){
        int duration = 0;
        if (itemSetSelected != null) {
            ServiceItem service = itemSetSelected.getService();
            // The item's service must be non-null, because its add-ons are read without a check.
            List<InvoiceItem> addOns = service.getAddOns();
            int addOnsDuration = 0;
            if (addOns != null && addOns.size() > 0) {
                for (InvoiceItem addon : addOns) {
                    addOnsDuration += addon.getDuration();
                }
            }
            // A non-zero requested duration only chooses this branch; its own value is not added.
            // Example: requested 60, user-modified 75 and add-ons of 15 and 10 give 75 + 25 = 100.
            if (itemSetSelected.getRequestedDuration() != 0) {
                duration = itemSetSelected.getUserModifiedDuration() + addOnsDuration;
            } else {
                // A scaled duration of 0 counts as unset and falls through to the therapist or
                // service duration.
                if (service.getScaledDuration() != 0)
                    duration = service.getScaledDuration() + addOnsDuration;
                else {
                    // Both branches choose the base in the same way: the therapist's service time
                    // when a therapist is requested and that time is non-zero, otherwise the
                    // service duration. The start and end times therefore do not change the
                    // result.
                    if (!TextUtils.isEmpty(itemSetSelected.getStartTimeInCenter()) &&
                            !TextUtils.isEmpty(itemSetSelected.getEndTimeInCenter())) {

                        ServiceStaffDetail therapist = itemSetSelected.getRequestedTherapist();
                        if(therapist!=null)
                            duration = therapist.getServiceTime();

                        if(duration==0){
                            duration = service.getDuration();
                        }
                    } else {
                        ServiceStaffDetail therapist = itemSetSelected.getRequestedTherapist();
                        if(therapist!=null)
                            duration = therapist.getServiceTime();

                        if(duration==0){
                            duration = service.getDuration();
                        }

                    }
                    // Add-ons are added once, after the base is settled. For example, a therapist
                    // time of 0, a service duration of 50 and one 20-minute add-on give 70.
                    duration = duration + addOnsDuration;
                }
            }
        }
        return duration;
    }

    /**
     * Comma-joins the service ids of the filter-eligible items, so three items give "a,b,c" with
     * no trailing comma. An empty filter result gives an empty string.
     */
    public static String getFilteredNames() {
        StringBuilder invNames = new StringBuilder();
        List<InvoiceServiceItem> invoiceServiceItems = InvoiceUtils.getFilteredItems();
        int totalEntries = invoiceServiceItems.size();
        int i = 0;
        for (InvoiceServiceItem si : invoiceServiceItems) {
            invNames.append(si.getService().getId());
            i++;
            // i is compared with the size of the filtered list, so a comma follows every id except
            // the last.
            if (i < totalEntries)
                invNames.append(",");
        }

        return invNames.toString();
    }

    /**
     * Joins the same filtered items as getFilteredNames, but with service names and a bare comma
     * between them.
     */
    public static String getFilteredLabels() {
        StringBuilder invNames = new StringBuilder();
        List<InvoiceServiceItem> invoiceServiceItems = InvoiceUtils.getFilteredItems();
        int totalEntries = invoiceServiceItems.size();
        int i = 0;
        for (InvoiceServiceItem si : invoiceServiceItems) {
            invNames.append(si.getService().getName());
            i++;
            if (i < totalEntries)
                invNames.append(",");
        }
        return invNames.toString();
    }

    /**
     * Returns a new list of the selected services that pass isEligibleForFilter. A null selection
     * gives an empty list. Because that filter first checks the feature flag, the list is empty
     * whenever the flag is off.
     */
    public static List<InvoiceServiceItem> getFilteredItems() {
        List<InvoiceServiceItem> invoiceServiceItems = BookingBaseActivity.getSelectedServices();
        List<InvoiceServiceItem> activeItems = new ArrayList<>();
        if (invoiceServiceItems != null) {
            for (InvoiceServiceItem si : invoiceServiceItems) {
                if(isEligibleForFilter(si))
                    activeItems.add(si);
            }
        }
        return activeItems;
    }

    /**
     * Starts with the first filtered item and scans the rest in order. It returns the first later
     * item that has the same requested therapist id, ignoring case, and whose start time is not
     * equal to its end time; missing times count as not equal. If no item qualifies it keeps the
     * first item, and it returns null when nothing passes the filter.
     */
    public static InvoiceServiceItem findDistinctItem() {
        InvoiceServiceItem itemSetSelected = null;
        List<InvoiceServiceItem> invoiceServiceItems = InvoiceUtils.getFilteredItems();
        int totalEntries = invoiceServiceItems.size();
        if (totalEntries > 0) {
            itemSetSelected = invoiceServiceItems.get(0);
            Therapist therapist = null;
            if (itemSetSelected != null) {
               therapist = itemSetSelected.getRequestedTherapist();
            }
            String theOneTherapist = null;
            // When the first item has no therapist, theOneTherapist stays null. isSameTherapist is
            // then false for every later item, so the first item is returned.
            if(therapist !=null)
               theOneTherapist = therapist.getId();

            for(int i =1;i<totalEntries;i++){
                    InvoiceServiceItem itemSet = invoiceServiceItems.get(i);
                    Therapist therapistObject = itemSet.getRequestedTherapist();
                    String therapistID = null;
                    if(therapistObject !=null)
                        therapistID = therapistObject.getId();

                    String startTime = itemSet.getStartTimeInCenter();
                    String endTime = itemSet.getEndTimeInCenter();
                    boolean hasMutipleItemsServedInSameSlot = false;
                    if(startTime !=null && endTime !=null){
                        hasMutipleItemsServedInSameSlot = startTime.equalsIgnoreCase(endTime);
                    }

                    boolean isSameTherapist = false;
                    if(theOneTherapist !=null && therapistID != null)
                        isSameTherapist = (theOneTherapist.equalsIgnoreCase(therapistID));

                if(isSameTherapist && !hasMutipleItemsServedInSameSlot) {
                    itemSetSelected = itemSet;
                    break;
                }
            }
        }
        return itemSetSelected;
    }

    /**
     * Returns the invoice's line items followed by each matching item whose appointment id,
     * ignoring case, is not among those line items. For example, line items 1 and 2 with matching
     * items 2 and 3 give 1, 2, 3. The check runs only against the line items, so a repeated id in
     * the matching list is added twice.
     */
    public static List<InvoiceServiceItem> mergeItems(Invoice invoice) {
        // items and mergedList are two separate copies of the line items, so additions to
        // mergedList never touch the list that CommonUtils returned.
        List<InvoiceServiceItem> items = new ArrayList<>(CommonUtils.getInvoiceLineItems(invoice));
        List<InvoiceServiceItem> matchedItems = CommonUtils.getMatchingInvoiceItems(invoice);
        List<InvoiceServiceItem> mergedList = new ArrayList<>(items);

        for (int i = 0; i < matchedItems.size(); i++) {
            boolean dataExists = false;
            InvoiceServiceItem mItem = matchedItems.get(i);
            for (int j = 0; j < items.size(); j++) {
                InvoiceServiceItem item = items.get(j);
                // Each matching item needs a non-null appointment id, or this comparison throws.
                if (mItem.getAppointmentId().equalsIgnoreCase(item.getAppointmentId())) {
                    dataExists = true;
                    break;
                }
            }
            if (!dataExists) {
                mergedList.add(mItem);
            }
        }
        return mergedList;
    }

    /**
     * When the given service's id appears among the pending services, returns every pending
     * service name joined by ", ". Otherwise it returns only the given service's name. For
     * example, pending Massage and Facial with the service Facial give "Massage, Facial".
     */
    public static String getMatchedLabels(Service service) {
        List<InvoiceServiceItem> matchC = BookingBaseActivity.getPendingServices();
        StringBuilder invNames = new StringBuilder();
        if (containsName(matchC, service)) {
            int totalEntries = matchC.size();
            int i = 0;
            for (InvoiceServiceItem si : matchC) {
                invNames.append(si.getService().getName());
                i++;
                if (i < totalEntries) {
                    invNames.append(", ");
                }
            }
        } else {
            return service.getName();
        }
        return invNames.toString();
    }

    /**
     * Returns true as soon as any item's service has segments or the item carries an appointment
     * segment id, and skips items that have neither. An empty list gives false.
     */
    public static boolean hasAnyValidItem(List<InvoiceServiceItem> invoiceServiceItems) {
        boolean validItems = false;
        for(InvoiceServiceItem si : invoiceServiceItems){
            if(!si.getService().hasSegments() && si.getAppointmentSegmentId()==null)
               continue;
            else{
                validItems = true;
                break;
            }
        }
        return validItems;
    }

    /**
     * Applies the same test as isEligible but first requires the feature flag. An item qualifies
     * only with no package id, no service segments, no appointment segment id and an appointment
     * source other than 16.
     */
    public static boolean isEligibleForFilter(InvoiceServiceItem itemSet){
        return CommonUtils.isFeatureFlagEnabled()
                && itemSet.getPackageId() == null
                && !itemSet.getService().hasSegments() &&  itemSet.getAppointmentSegmentId() == null && itemSet.getAppointmentSource()!=16;
    }

    /**
     * The && chain stops at the first failing check, so the service is read only when the package
     * id is null.
     */
    public static boolean isEligible(InvoiceServiceItem itemSet){
        return itemSet.getPackageId()==null
                && !itemSet.getService().hasSegments() &&  itemSet.getAppointmentSegmentId() == null && itemSet.getAppointmentSource()!=16;
    }

    /**
     * Returns true when any pending service has the same service id as itemSet, ignoring case. A
     * null or empty pending list gives false.
     */
    public static boolean isInMatchedList(InvoiceServiceItem itemSet) {
        List<InvoiceServiceItem> items = BookingBaseActivity.getPendingServices();
        boolean matched = false;
        if(items!=null && items.size() > 0){
            for(InvoiceServiceItem item : items){
                if(item.getService().getId().equalsIgnoreCase(itemSet.getService().getId())){
                    matched = true;
                    break;
                }
            }
        }
       return matched;
    }

    /**
     * Matches on service id, ignoring case, not on name. getMatchedLabels uses it to decide
     * whether to list every pending name.
     */
    public static boolean containsName(List<InvoiceServiceItem> list, Service service) {
        for (InvoiceServiceItem si : list) {
            if (service.getId().equalsIgnoreCase(si.getService().getId()))
                return true;
        }
        return false;
    }

    /**
     * Returns true when any selected item with a non-null service has the given service's id,
     * ignoring case.
     */
    public static boolean isInBookingList(Service service) {
        for (InvoiceServiceItem si : BookingBaseActivity.getSelectedServices()) {
            ServiceItem s = si.getService();
            if (s != null && s.getId().equalsIgnoreCase(service.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns an empty Invoice when either booking is null. Otherwise the result's services come
     * only from mergeToBooking's line items, and each is replaced by the existing item with the
     * same appointment id, after that item is updated from it. Existing items with no counterpart
     * are left out, and every other field is copied from mergeToBooking.
     */
    public static Invoice mergeBookings(Invoice existingBooking, Invoice mergeToBooking) {
        Invoice invoice = new Invoice();
        if (existingBooking != null && mergeToBooking != null) {
            List<InvoiceServiceItem> mergeItems = CommonUtils.getInvoiceLineItems(mergeToBooking);
            List<InvoiceServiceItem> existingItems = CommonUtils.getInvoiceLineItems(existingBooking);
            List<InvoiceServiceItem> finalInvoiceServiceItems = new ArrayList<>();
            // Order follows mergeToBooking's items. Each contributes one or more entries, because
            // mergeItem returns every existing item that matches.
            for(InvoiceServiceItem invoice2ServiceItem : mergeItems) {
              List<InvoiceServiceItem> mergedItems=  mergeItem(existingItems, invoice2ServiceItem);
              finalInvoiceServiceItems.addAll(mergedItems);
            }

            List<AppointmentInvoiceItem> appointmentInvoiceItems = new ArrayList<>();
            // Each service is wrapped in its own AppointmentInvoiceItem before the list is set on
            // the result.
            for(InvoiceServiceItem invoice1ServiceItem : finalInvoiceServiceItems) {
                AppointmentInvoiceItem appointmentInvoiceItem = new AppointmentInvoiceItem();
                appointmentInvoiceItem.setAppointmentService(invoice1ServiceItem);
                appointmentInvoiceItems.add(appointmentInvoiceItem);
            }

            // Changes the day packages of mergeToBooking in place, before their fields are copied
            // into the result below.
            updateNestedItems(mergeToBooking, existingItems);

            invoice.setInvoiceServices(appointmentInvoiceItems);
            invoice.setAppointmentGroupId(mergeToBooking.getAppointmentGroupId());
            invoice.setInvoiceNumber(mergeToBooking.getInvoiceNumber());
            invoice.setInvoiceId(mergeToBooking.getInvoiceId());
            invoice.setGroupInvoiceId(mergeToBooking.getGroupInvoiceId());
            invoice.setReceiptNumber(mergeToBooking.getReceiptNumber());
            invoice.setReservationId(mergeToBooking.getReservationId());
            invoice.setRebooking(mergeToBooking.isRebooking());
            invoice.setNotes(mergeToBooking.getNotes());
            invoice.setGuestId(mergeToBooking.getGuestId());
            invoice.setGuest(mergeToBooking.getGuest());
            invoice.setPrice(mergeToBooking.getPrice());
            invoice.setSaleDate(mergeToBooking.getSaleDate());
            invoice.setFutureRecurringBillDate(mergeToBooking.getFutureRecurringBillDate());
            invoice.setLinkedInvoiceId(mergeToBooking.getLinkedInvoiceId());
            invoice.setInvoiceStatus(mergeToBooking.getInvoiceStatus());
            invoice.setInvoiceProducts(mergeToBooking.getInvoiceProducts());
            invoice.setInvoiceMemberships(mergeToBooking.getInvoiceMemberships());
            invoice.setInvoiceDayPackages(mergeToBooking.getInvoiceDayPackages());
            invoice.setInvoiceSeriesPackages(mergeToBooking.getInvoiceSeriesPackages());
            invoice.setInvoiceGiftCards(mergeToBooking.getInvoiceGiftCards());
            invoice.setInvoicePrepaidCards(mergeToBooking.getInvoicePrepaidCards());
            invoice.setPayments(mergeToBooking.getPayments());
            invoice.setRedemptions(mergeToBooking.getRedemptions());
            invoice.setRefundItems(mergeToBooking.getRefundItems());
            invoice.setLock(mergeToBooking.isLock());
            invoice.setCanChangeGuest(mergeToBooking.isCanChangeGuest());
            invoice.setCenterId(mergeToBooking.getCenterId());
            invoice.setCenter(mergeToBooking.getCenter());
            invoice.setCollectFeedback(mergeToBooking.isCollectFeedback());
            invoice.setBookingWizardAdvancedMode(mergeToBooking.isBookingWizardAdvancedMode());
            invoice.setRefunded(mergeToBooking.isRefunded());
            invoice.setInvoiceAuthStatus(mergeToBooking.getInvoiceAuthStatus());
            invoice.setInvoiceAuthorizationStatus(mergeToBooking.getInvoiceAuthorizationStatus());
            invoice.setCreatedFromBookingWizard(mergeToBooking.isCreatedFromBookingWizard());
    }
        return invoice;
    }

    /**
     * Runs only when CommonUtils reports matching items on mergeToBooking. Each day package's
     * appointment services are rebuilt through mergeItem against the same existing items and
     * written back. Null packages and null service lists are left as they are.
     */
    private static void updateNestedItems(Invoice mergeToBooking, List<InvoiceServiceItem> existingItems) {
        if(CommonUtils.hasMatchingInvoiceItems(mergeToBooking)){
            List<InvoiceDayPackage> dayPackages = mergeToBooking.getInvoiceDayPackages();
            List<InvoiceServiceItem> finalItems = new ArrayList<>();
            if(dayPackages !=null){
                for(InvoiceDayPackage dayPackage : dayPackages){
                    if(dayPackage.getAppointmentDayPackage() !=null){
                        List<InvoiceServiceItem> items = dayPackage.getAppointmentDayPackage().getAppointmentService();
                        if(items!=null){
                            // A new list for each package keeps one package's services out of the
                            // next.
                            finalItems = new ArrayList<>();
                            for(InvoiceServiceItem item : items){
                              List<InvoiceServiceItem> mergedItems=  mergeItem(existingItems, item);
                              finalItems.addAll(mergedItems);
                            }
                            dayPackage.getAppointmentDayPackage().setAppointmentService(finalItems);
                        }
                    }
                }
            }
        }
    }

    /**
     * Add-on items are returned as they are. For any other item, every existing item with an equal
     * appointment id is updated from the incoming item and returned; if none match, the incoming
     * item itself is returned. This match is exact and case-sensitive, unlike the one in
     * mergeItems.
     */
    private static List<InvoiceServiceItem> mergeItem(List<InvoiceServiceItem> existingItems, InvoiceServiceItem invoice2ServiceItem) {
        List<InvoiceServiceItem> unionItems = new ArrayList<>();
        if(invoice2ServiceItem.isAddOn()){
            unionItems.add(invoice2ServiceItem);
        }
        else {
            boolean isMatched = false;
            for (InvoiceServiceItem invoice1ServiceItem : existingItems) {
                // Existing appointment ids must be non-null. The loop has no break, so duplicates
                // of one appointment id are all updated and returned.
                if (invoice1ServiceItem.getAppointmentId().equals(invoice2ServiceItem.getAppointmentId())) {
                    isMatched = true;
                    // These setters change the existing item objects themselves, not copies, so
                    // anything else that holds them sees the new values.
                    invoice1ServiceItem.getService().setId(invoice2ServiceItem.getService().getId());
                    invoice1ServiceItem.setAppointmentServiceName(invoice2ServiceItem.getService().getName());
                    invoice1ServiceItem.setAddOnServices(invoice2ServiceItem.getAddOnServices());
                    invoice1ServiceItem.setParentAppointmentId(invoice2ServiceItem.getParentAppointmentId());
                    invoice1ServiceItem.setQuantity(invoice2ServiceItem.getQuantity());
                    invoice1ServiceItem.setStatus(invoice2ServiceItem.getStatus());
                    invoice1ServiceItem.setHasServiceForm(invoice2ServiceItem.getHasServiceForm());
                    invoice1ServiceItem.setFormId(invoice2ServiceItem.getFormId());
                    invoice1ServiceItem.setServiceCustomData(invoice2ServiceItem.getServiceCustomData());
                    invoice1ServiceItem.setServiceFormDetails(invoice2ServiceItem.getServiceFormDetails());
                    invoice1ServiceItem.setCanModifyTherapist(invoice2ServiceItem.isCanModifyTherapist());
                    invoice1ServiceItem.setRequestedTherapistGender(invoice2ServiceItem.getRequestedTherapistGender());
                    invoice1ServiceItem.setRoom(invoice2ServiceItem.getRoom());
                    invoice1ServiceItem.setPackageId(invoice2ServiceItem.getPackageId());
                    invoice1ServiceItem.setEquipment(invoice2ServiceItem.getEquipment());
                    invoice1ServiceItem.setRequestedParallelGroupFk(invoice2ServiceItem.getRequestedParallelGroupFk());
                    unionItems.add(invoice1ServiceItem);
                }
            }
            if(!isMatched){
                unionItems.add(invoice2ServiceItem);
            }
        }
        return unionItems;
    }
}
