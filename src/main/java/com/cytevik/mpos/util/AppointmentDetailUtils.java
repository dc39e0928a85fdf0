/*
 * Static helpers for the booking wizard and appointment invoices. One group rebuilds an invoice so
 * its appointment services are replaced by their segmented entries, matched by appointment id. The
 * same matching is applied to the services inside each day package, and every other invoice field
 * is copied from the source. Another group reads the selected and parallel service lists that
 * AppointmentBaseActivity holds statically, and uses them to filter services eligible for
 * optimization, build comma-joined name and id strings, pick a parent service and test membership.
 * The remaining helpers compute a service's duration in minutes and format it, merge day-package
 * services into an invoice's service list, and decide from AppGlobals organisation settings
 * whether past dates may be booked.
 */
package com.cytevik.mpos.util;

import android.content.Context;
import android.text.TextUtils;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.orgsetting.AppointmentBook;
import com.cytevik.mpos.model.v2invoices.AddOn;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.screens.bookingwizard.booking.AppointmentBaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppointmentDetailUtils {


    /**
     * Builds a new invoice whose services are the segmented entries, matched to invoiceSource by
     * appointment id. If either argument is null, an empty Invoice is returned. Both invoices'
     * services are read as copies, so invoiceSegmentedSource itself is left unchanged.
     */
    public static Invoice mapAppServicesWithSegments(Invoice invoiceSegmentedSource, Invoice invoiceSource) {
        // When either source is null this empty Invoice is returned unchanged, so callers always
        // get an object and never null.
        Invoice invoice = new Invoice();
        if (invoiceSegmentedSource != null && invoiceSource != null) {
            List<AppointmentService> appointmentServices = Utilities.getAppointmentServices(invoiceSource);
            List<AppointmentService> appointmentSegmentedServices = Utilities.getAppointmentServices(invoiceSegmentedSource);
            // Each invoiced service can expand to several entries, one per segmented service with
            // the same appointment id. For example, a service whose appointment is split into two
            // segments contributes two entries, while an add-on or an unmatched service
            // contributes itself.
            List<AppointmentService> segmendAppServices = new ArrayList<>();
            for (AppointmentService appointmentService : appointmentServices) {
                segmendAppServices.addAll(mapSegmentedServices(appointmentSegmentedServices
                        , appointmentService));
            }
            List<AppointmentInvoiceItem> invoiceServices = new ArrayList<>();
            for (AppointmentService appointmentService : segmendAppServices) {
                AppointmentInvoiceItem service = new AppointmentInvoiceItem();
                // Each resulting entry is converted to an InvoiceServiceItem through
                // Utilities.convertObj and wrapped in its own AppointmentInvoiceItem, keeping the
                // order produced above.
                service.setAppointmentService(Utilities.convertObj(InvoiceServiceItem.class, appointmentService));
                invoiceServices.add(service);
            }
            // Runs before the source's day packages are read for the new invoice below, so the
            // day-package objects it rewrites are the ones that are handed over.
            mapDayPackages(invoiceSource, appointmentSegmentedServices);

            invoice.setInvoiceServices(invoiceServices);
            // All fields other than the services come from invoiceSource; the segmented invoice
            // supplies only the service entries.
            invoice.setAppointmentGroupId(invoiceSource.getAppointmentGroupId());
            invoice.setInvoiceNumber(invoiceSource.getInvoiceNumber());
            invoice.setInvoiceId(invoiceSource.getInvoiceId());
            invoice.setGroupInvoiceId(invoiceSource.getGroupInvoiceId());
            invoice.setReceiptNumber(invoiceSource.getReceiptNumber());

            invoice.setReservationId(invoiceSource.getReservationId());
            invoice.setRebooking(invoiceSource.isRebooking());
            invoice.setNotes(invoiceSource.getNotes());
            invoice.setGuestId(invoiceSource.getGuestId());
            invoice.setGuest(invoiceSource.getGuest());
            invoice.setPrice(invoiceSource.getPrice());
            invoice.setSaleDate(invoiceSource.getSaleDate());
            invoice.setFutureRecurringBillDate(invoiceSource.getFutureRecurringBillDate());
            invoice.setLinkedInvoiceId(invoiceSource.getLinkedInvoiceId());
            invoice.setInvoiceStatus(invoiceSource.getInvoiceStatus());
            invoice.setInvoiceProducts(invoiceSource.getInvoiceProducts());
            invoice.setInvoiceMemberships(invoiceSource.getInvoiceMemberships());
            invoice.setInvoiceDayPackages(invoiceSource.getInvoiceDayPackages());
            invoice.setInvoiceSeriesPackages(invoiceSource.getInvoiceSeriesPackages());
            invoice.setInvoiceGiftCards(invoiceSource.getInvoiceGiftCards());
            invoice.setInvoicePrepaidCards(invoiceSource.getInvoicePrepaidCards());
            invoice.setPayments(invoiceSource.getPayments());
            invoice.setRedemptions(invoiceSource.getRedemptions());
            invoice.setRefundItems(invoiceSource.getRefundItems());
            invoice.setLock(invoiceSource.isLock());
            invoice.setCanChangeGuest(invoiceSource.isCanChangeGuest());
            invoice.setCenterId(invoiceSource.getCenterId());
            invoice.setCenter(invoiceSource.getCenter());
            invoice.setCollectFeedback(invoiceSource.isCollectFeedback());
            invoice.setBookingWizardAdvancedMode(invoiceSource.isBookingWizardAdvancedMode());
            invoice.setRefunded(invoiceSource.isRefunded());
            invoice.setInvoiceAuthStatus(invoiceSource.getInvoiceAuthStatus());
            invoice.setInvoiceAuthorizationStatus(invoiceSource.getInvoiceAuthorizationStatus());
            invoice.setCreatedFromBookingWizard(invoiceSource.isCreatedFromBookingWizard());

        }


        return invoice;
    }

    /**
     * Rewrites the service list of every day package in invoiceSource that has an appointment day
     * package, using the same segment matching as the top-level services. The package objects are
     * changed in place and nothing is returned; it does nothing when Utilities.hasDayPackages
     * reports none.
     */
    private static void mapDayPackages(Invoice invoiceSource, List<AppointmentService> appointmentSegmentedServices) {
        // need to update dayPackageService also
        if (Utilities.hasDayPackages(invoiceSource)) {
            List<AppointmentService> dayPkgSegmendAppServices = new ArrayList<>();
            List<InvoiceDayPackage> invoiceDayPackages = invoiceSource.getInvoiceDayPackages();
            if (invoiceDayPackages != null) {
                for (InvoiceDayPackage dayPackage : invoiceDayPackages) {
                    if (dayPackage.getAppointmentDayPackage() != null) {
                        List<AppointmentService> dayPackAppService = Utilities.toAppointmentServices(dayPackage.getAppointmentDayPackage().getAppointmentService());
                        AppointmentService dayPackagedService;

                        if (dayPackAppService != null) {
                            // A fresh list is used for each package, so a package receives only
                            // the entries derived from its own services.
                            dayPkgSegmendAppServices = new ArrayList<>();
                            for (int i = 0; i < dayPackAppService.size(); i++) {
                                dayPackagedService = dayPackAppService.get(i);
                                dayPkgSegmendAppServices.addAll(mapSegmentedServices(appointmentSegmentedServices, dayPackagedService));
                            }

                            // The mapped list replaces the package's previous services even when
                            // it is empty, after conversion back to InvoiceServiceItems.
                            dayPackage.getAppointmentDayPackage().setAppointmentService(Utilities.toInvoiceServiceItems(dayPkgSegmendAppServices));

                        }
                    }

                }
            }
        }
    }


    /**
     * Returns the entries that stand in for one invoiced service: the service itself if it is an
     * add-on or matches nothing, otherwise every segmented entry sharing its appointment id, each
     * updated with the invoiced service's details. Expects invoicedService and each segmented
     * entry to have a non-null appointment id and service.
     */
    private static List<AppointmentService> mapSegmentedServices(List<AppointmentService> appointmentSegmentedServices, AppointmentService invoicedService) {
        List<AppointmentService> segmendAppServices = new ArrayList<>();

        // Add-ons are never matched against segments and pass through unchanged.
        if (invoicedService.getIsAddOn()) {
            segmendAppServices.add(invoicedService);
        } else {
            boolean foundService = false;
            for (AppointmentService appointmentSegService : appointmentSegmentedServices) {
                if (appointmentSegService.getAppointmentId().equals(invoicedService.getAppointmentId())) {

                    foundService = true;
                    // The segmented entry itself is modified: it takes the invoiced service's
                    // service id, name and booking details, and keeps any field not copied here.
                    // Because the same object is updated on each match, a later call for the same
                    // appointment id overwrites these values.
                    appointmentSegService.getService().setId(invoicedService.getService().getId());
                    appointmentSegService.setAppointmentServiceName(invoicedService.getService().getName());
                    appointmentSegService.setAddOnServices(invoicedService.getAddOnServices());
                    appointmentSegService.setParentAppointmentId(invoicedService.getParentAppointmentId());
                    appointmentSegService.setQuantity(invoicedService.getQuantity());
                    appointmentSegService.setStatus(invoicedService.getStatus());
                    appointmentSegService.setHasServiceForm(invoicedService.getHasServiceForm());
                    appointmentSegService.setFormId(invoicedService.getFormId());
                    appointmentSegService.setServiceCustomData(invoicedService.getServiceCustomData());
                    appointmentSegService.setServiceFormDetails(invoicedService.getServiceFormDetails());
                    appointmentSegService.setCanModifyTherapist(invoicedService.getCanModifyTherapist());
                    appointmentSegService.setRequestedTherapistGender(invoicedService.getRequestedTherapistGender());
                    appointmentSegService.setRoom(invoicedService.getRoom());
                    appointmentSegService.setPackageId(invoicedService.getPackageId());
                    appointmentSegService.setEquipment(invoicedService.getEquipment());
                    appointmentSegService.setRequestedParallelGroupFk(invoicedService.getRequestedParallelGroupFk());
                    // There is no break, so every segment of the appointment is collected. A
                    // service booked as three segments yields three entries.
                    segmendAppServices.add(appointmentSegService);

                }
            }
            if (!foundService) {

                // Without a matching segment the original service is kept, so it still appears in
                // the rebuilt invoice.
                segmendAppServices.add(invoicedService);


            }
        }
        return segmendAppServices;
    }

    /**
     * Returns true as soon as one entry's service is flagged as segmented or the entry carries a
     * segment id. An empty list gives false, and each entry must have a non-null service.
     */
    public static boolean hasAnySegmentedServices(List<AppointmentService> appointmentServices) {
        for (AppointmentService service : appointmentServices) {
            if (service.getService().getHasSegments() || service.getAppointmentSegmentId() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Filters the wizard's current selection through isAnOptimizableService, keeping the selection
     * order. It returns an empty list when nothing is selected or when minute-based durations are
     * disabled, since then no service qualifies.
     */
    public static List<AppointmentService> getOptimizableServicesList() {
        List<AppointmentService> fullServicesList = AppointmentBaseActivity.getSelectedSeviceList();
        List<AppointmentService> optimizableFinalList = new ArrayList<>();
        if (fullServicesList != null) {
            for (AppointmentService service : fullServicesList) {
                if (isAnOptimizableService(service)) {
                    optimizableFinalList.add(service);
                }
            }
        }

        return optimizableFinalList;

    }

    /**
     * A service qualifies only if all four checks pass: it has no package id, its service has no
     * segments, it has no segment id, and its appointment source is not 16.
     */
    public static boolean isAnOptimizedService(AppointmentService appointmentService) {
        boolean anOptimizedService = false;
        if (appointmentService.getPackageId() == null && !appointmentService.getService().getHasSegments()
                && appointmentService.getAppointmentSegmentId() == null &&
                appointmentService.getAppointmentSource() != 16)
            anOptimizedService = true;
        return anOptimizedService;
    }


    /**
     * Applies the same four checks as isAnOptimizedService, but only when
     * Utilities.allowServiceDurationInMinutes() is on; otherwise every service is reported as not
     * optimizable.
     */
    public static boolean isAnOptimizableService(AppointmentService appointmentService) {
        boolean anOptimizedService = false;
        if (Utilities.allowServiceDurationInMinutes()) {
            if (appointmentService.getPackageId() == null && !appointmentService.getService().getHasSegments()
                    && appointmentService.getAppointmentSegmentId() == null && appointmentService.getAppointmentSource() != 16)
                anOptimizedService = true;
        }
        return anOptimizedService;
    }



    /**
     * Applies the same four checks to an Appointment model, reading getSource instead of
     * getAppointmentSource, and without the minute-duration setting.
     */
    public static boolean isAnOptimizedService(Appointment appointmentService) {
        boolean anOptimizedService = false;
        if (appointmentService.getAppointmentSegmentId() == null && !appointmentService.getService().hasSegments()
                && appointmentService.getPackageId() == null && appointmentService.getSource() != 16)
            anOptimizedService = true;
        return anOptimizedService;
    }

    /**
     * Compares service ids ignoring case. The list must be non-null, and an empty list gives
     * false.
     */
    public static boolean isCombinedService(List<AppointmentService> parallelServicesList, Service service) {
        for (AppointmentService parallelService : parallelServicesList) {
            if (service.getId().equalsIgnoreCase(parallelService.getService().getId()))
                return true;
        }
        return false;
    }

    /**
     * If the service is one of the parallel services, returns the names of all parallel services
     * in list order joined by ", ", for example "Massage, Facial". Otherwise it returns just the
     * service's own name. The parallel list must be non-null.
     */
    public static String getServiceNamesForRoom(Service service) {
        List<AppointmentService> parallelServicesList = AppointmentBaseActivity.getParallelServicesList();
        if (isCombinedService(parallelServicesList, service)) {
            StringBuilder serviceNameStringBuilder = new StringBuilder();
            int parallelServicesListSize = parallelServicesList.size();
            int index = 0;
            for (AppointmentService parallelService : parallelServicesList) {
                serviceNameStringBuilder.append(parallelService.getService().getName());
                ++index;
                if (index < parallelServicesListSize)
                    serviceNameStringBuilder.append(", ");
            }
            return serviceNameStringBuilder.toString();
        } else {
            return service.getName();
        }
    }


    /**
     * Joins the names of the optimizable services with "," and no space; an empty list gives "".
     */
    public static String getOptimizableServiceNameString() {
        StringBuilder serviceNameStringBuilder = new StringBuilder();
        List<AppointmentService> optimizableServiceList = AppointmentDetailUtils.getOptimizableServicesList();

        int servicesListSize = optimizableServiceList.size();
        int index = 0;
        for (AppointmentService appointmentService : optimizableServiceList) {
            serviceNameStringBuilder.append(appointmentService.getService().getName());
            ++index;
            if (index < servicesListSize)
                serviceNameStringBuilder.append(",");
        }
        return serviceNameStringBuilder.toString();
    }

    /**
     * Chooses the service the optimization is anchored to, from the optimizable list. If a later
     * service has the same requested therapist as the first and is not parallel, the earliest such
     * service wins; otherwise the first service is used, and an empty list yields null.
     */
    public static AppointmentService getOptimizedParentService() {

        List<AppointmentService> optimizableServiceList = AppointmentDetailUtils.getOptimizableServicesList();
        int optimizebleServiceSize = optimizableServiceList.size();
        AppointmentService service = null;

        if (optimizebleServiceSize > 0) {
            AppointmentService firstService = optimizableServiceList.get(0);
            RequestedTherapist firstServiceTherapist = firstService != null ? firstService.getRequestedTherapist() : null;
            String firstServiceTherapistId = firstServiceTherapist != null ? firstServiceTherapist.getId() : null;
            // pick the first non-parallel service booked with the same therapist as the first service
            for (int i = 1; i < optimizebleServiceSize; i++) {
                service = optimizableServiceList.get(i);
                RequestedTherapist serviceTherapist = service.getRequestedTherapist();
                String serviceTherapistId = serviceTherapist != null ? serviceTherapist.getId() : null;
                String startTime = service.getStartTimeInCenter();
                String endTime = service.getEndTimeInCenter();
                // A service whose start and end time strings are equal, ignoring case, is treated
                // as parallel and skipped. For example, with [S0 by T1, S1 by T2, S2 by T1 from
                // 10:00 to 11:00], S2 is returned; if S2's start and end were equal, S0 would be
                // returned.
                boolean isParallerServices = startTime != null && endTime != null && startTime.equalsIgnoreCase(endTime);
                boolean isSameTherapist = firstServiceTherapistId != null && serviceTherapistId != null
                        && firstServiceTherapistId.equalsIgnoreCase(serviceTherapistId);
                if (isSameTherapist && !isParallerServices) {
                    return service;
                }
            }

            return firstService;
        }
        // Reached only when the list is empty, where service is still null.
        return service;
    }

    /**
     * Uses the same joining as the name string, but with service ids, for example "id1,id2".
     */
    public static String getOptimizableServiceIdsString() {

        StringBuilder serviceIdsStringBuilder = new StringBuilder();
        List<AppointmentService> optimizableServiceList = AppointmentDetailUtils.getOptimizableServicesList();


        int servicesListSize = optimizableServiceList.size();
        int index = 0;
        for (AppointmentService appointmentService : optimizableServiceList) {
            serviceIdsStringBuilder.append(appointmentService.getService().getId());
            ++index;
            if (index < servicesListSize)
                serviceIdsStringBuilder.append(",");
        }
        return serviceIdsStringBuilder.toString();
    }


    /**
     * Covers the whole selection, not only optimizable services. Each service id is followed by
     * the ids of its add-ons, so S1 with add-ons a1 and a2 followed by S2 gives "S1,a1,a2,S2".
     * Entries whose service is null are skipped.
     */
    public static String getAddedServiceAndAddonIdsString() {

        List<AppointmentService> addedServiceList = AppointmentBaseActivity.getSelectedSeviceList();
        StringBuilder serviceIdsStringBuilder = new StringBuilder();
        int index = 0;

        for (AppointmentService appointmentService : addedServiceList) {
            Service service = appointmentService.getService();
            if (service != null) {
                // index only marks whether the first id has been written; it stops at 1, so every
                // later service is preceded by a comma.
                if (index == 0) {
                    serviceIdsStringBuilder.append(service.getId());
                    ++index;
                } else {
                    serviceIdsStringBuilder.append(",");
                    serviceIdsStringBuilder.append(service.getId());
                }
                if (service.getAddOns() != null && service.getAddOns().size() > 0) {
                    for (AddOn ao : service.getAddOns()) {
                        serviceIdsStringBuilder.append(",");
                        serviceIdsStringBuilder.append(ao.getId());
                    }
                }

            }
        }

        return serviceIdsStringBuilder.toString();
    }

    /**
     * Joins the names of all selected services that have a service, separated by " , ", for
     * example "Massage , Facial". The selected list must be non-null.
     */
    public static String getAddedServicesNameString(AppointmentService appointmentService) {
        StringBuilder serviceNameStringBuilder = new StringBuilder();
        List<AppointmentService> addedServiceList = AppointmentBaseActivity.getSelectedSeviceList();
        int servicesListSize = addedServiceList.size();
        int index = 0;

        for (AppointmentService appService : addedServiceList) {
            Service service = appService.getService();
            if (service != null) {
                if (index > 0)
                    serviceNameStringBuilder.append(" , ");
                serviceNameStringBuilder.append(service.getName());
                ++index;
            }
        }

        return serviceNameStringBuilder.toString();
    }


    /**
     * Returns the minutes for a service including its add-ons, or 0 for a null appService. The
     * service must be non-null.
     */
    public static int getMinuteDurationForService(AppointmentService appService, Context mContext) {
        int duration = 0;
        if (appService != null) {

            Service service = appService.getService();
            List<AddOn> addOns = service.getAddOns();
            int addonDuration = 0;
            if (addOns != null && addOns.size() > 0) {
                for (AddOn ao : addOns) {
                    addonDuration = addonDuration + ao.getDuration();
                }
            }


            // A non-zero requested duration makes the user-modified duration win, plus add-ons.
            if (appService.getRequestedDuration() != 0) {
                duration = appService.getUserModifiedDuration() + addonDuration;

            } else {
                // With no scaled duration, the requested therapist's service time is used, falling
                // back to the service's own duration when that time is 0 or there is no therapist.
                // Both branches of the time check below compute it this way.
                if (service.getScaledDuration() == 0) {
                    // no scaled duration: use the therapist's service time, else the service duration
                    if (!TextUtils.isEmpty(appService.getStartTimeInCenter()) && !TextUtils.isEmpty(appService.getEndTimeInCenter())) {
                        RequestedTherapist requestedTherapist = appService.getRequestedTherapist();
                        int diffInMiin = 0;
                        if (requestedTherapist != null) {// preferred therapist
                            diffInMiin = requestedTherapist.getServiceTime();
                        }

                        if (diffInMiin == 0)
                            diffInMiin = service.getDuration();

                        // Example: therapist time 0, service duration 60 and add-ons of 15 and 10
                        // give 60 + 25 = 85.
                        diffInMiin = diffInMiin + addonDuration;
                        duration = diffInMiin;

                    } else {
                        RequestedTherapist requestedTherapist = appService.getRequestedTherapist();
                        int diffInMiin = 0;
                        if (requestedTherapist != null) {// preferred therapist
                            diffInMiin = requestedTherapist.getServiceTime();
                        }
                        if (diffInMiin == 0)
                            diffInMiin = service.getDuration();
                        diffInMiin = diffInMiin + addonDuration;
                        duration = diffInMiin;


                    }

                }else {
                    // A non-zero scaled duration replaces the base duration entirely, for example
                    // scaled 45 with add-ons of 10 gives 55.
                    duration = service.getScaledDuration() + addonDuration;
                }

            }

        }
        return duration;
    }

    /**
     * In minutes mode 85 becomes "85 mins". Otherwise it becomes hours and minutes, each padded to
     * two digits: 85 gives 1 hour and 25 minutes, shown as "01 hr 25 min".
     */
    public static String getDisplayDuration(int minuteDuration) {
        String duration;
        if (Utilities.allowServiceDurationInMinutes()) {
            duration = String.valueOf(minuteDuration).concat(" mins");
        } else {
            int hours = minuteDuration / 60; //since both are ints, you get an int
            int minutes = minuteDuration % 60;
            duration = String.format("%02d", hours) + " hr " + String.format("%02d", minutes) + " min";
        }
        return duration;
    }


    /**
     * Returns the invoice's appointment services followed by those day-package services whose
     * appointment id, compared ignoring case, does not appear among them.
     */
    public static List<AppointmentService> getResultAppointmentServiceList(Invoice invoiceItem) {
        List<AppointmentService> appointmentServices = Utilities.getAppointmentServices(invoiceItem);
        // The search runs against this snapshot of the invoice's own services, not the growing
        // result list. Two day-package services with the same new appointment id are therefore
        // both appended.
        List<AppointmentService> appointmentPackageServices = new ArrayList<>(appointmentServices);

        List<AppointmentService> appointmentDayPackageServices =
                Utilities.getAppointmentDayPackageServices(invoiceItem);
        List<AppointmentService> appointmentServicesFinalList = new ArrayList<>(appointmentServices);
        boolean setIsAppointmentExists;
        for (int j = 0; j < appointmentDayPackageServices.size(); j++) {
            AppointmentService dayPackageService = appointmentDayPackageServices.get(j);
            setIsAppointmentExists = false;
            for (int i = 0; i < appointmentPackageServices.size(); i++) {
                AppointmentService appService = appointmentPackageServices.get(i);
                // Each day-package service needs a non-null appointment id for this comparison.
                if (dayPackageService.getAppointmentId()
                        .equalsIgnoreCase(appService.getAppointmentId())) {
                    setIsAppointmentExists = true;
                    break;
                }

            }
            if (!setIsAppointmentExists) {
                appointmentServicesFinalList.add(dayPackageService);
            }
        }

        return appointmentServicesFinalList;
    }

    /**
     * Returns true if any selected service has the same id, ignoring case. Entries without a
     * service are skipped, and an empty selection gives false.
     */
    public static boolean isSameService(Service service) {
        List<AppointmentService> serviceList = AppointmentBaseActivity.getSelectedSeviceList();
        for (AppointmentService apptService : serviceList) {
            Service appptService = apptService.getService();
            if (appptService != null && appptService.getId().equalsIgnoreCase(service.getId())) {
                return true;
            }
        }


        return false;
    }

    /**
     * Only the "booking_wizard" key, matched ignoring case, can enable past dates. It also
     * requires the organisation settings, their appointment book and its past-booking flag to be
     * present and true; any null along the way gives false.
     */
    public static boolean enablePastDates(String key, Calendar mCalendar) {

        boolean enablePastDates = false;
        if (key != null && key.equalsIgnoreCase("booking_wizard")) {
            AppointmentBook appointmentBook = null;
            if (AppGlobals.getInstance().getmGetAllOrganisationSettingResponse() != null) {
                appointmentBook = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse().getAppointmentBook();
            }
            if (appointmentBook != null && appointmentBook.getAlowBookingVoidingAppointmentsInPast() != null
                    && appointmentBook.getAlowBookingVoidingAppointmentsInPast()) {

                enablePastDates = true;
            }
        }

        return enablePastDates;
    }


    /**
     * Checks whether the given service's id, ignoring case, is among the parallel services. A null
     * or empty parallel list gives false, and each listed entry and the argument must have a
     * non-null service.
     */
    public static boolean isCombinedService(AppointmentService appointmentService) {

        List<AppointmentService> parallelServicesList = AppointmentBaseActivity.getParallelServicesList();
        // checking if it contains current service

        if (parallelServicesList != null && parallelServicesList.size() > 0) {

            for (AppointmentService service : parallelServicesList) {
                if (service.getService().getId().equalsIgnoreCase(appointmentService.getService().getId())){
                    return true;
                }
            }
        }
        return false;
    }

}
