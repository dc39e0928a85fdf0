/*
 * Carries the parameters of a therapist search for one appointment service: a query, a date,
 * service and segment ids, paging, and a scheduled-employees flag. Only the service is fixed at
 * construction. Every other value is set afterwards through setters.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import com.cytevik.mpos.model.v2invoices.AppointmentService;

public class TherapistSearchRequest {

    private AppointmentService appointmentService;
    private String queryParam;
    private String date;
    /**
     * serviceId and serviceIds are independent strings; setting one does not change the other.
     */
    private String serviceId;
    private String serviceIds;
    /**
     * Both paging values are plain ints with no range check, so zero or negative values pass
     * through unchanged.
     */
    private int pageNumber;
    private int pageSize;
    private String launchSource;
    private String serviceSegmentId;
    private boolean showOnlyScheduledEmployees;

    /**
     * The service has no setter, so it stays the one given here. The other fields start as null, 0
     * or false until set, so pageSize is 0 unless a caller sets it.
     */
    public TherapistSearchRequest(AppointmentService appointmentService) {
        this.appointmentService = appointmentService;
    }

    public AppointmentService getAppointmentService() {
        return appointmentService;
    }

    public void setQueryParam(String queryParam) {
        this.queryParam = queryParam;
    }

    public String getQueryParam() {
        return queryParam;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceIds(String serviceIds) {
        this.serviceIds = serviceIds;
    }

    public String getServiceIds() {
        return serviceIds;
    }


    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setLaunchSource(String launchSource) {
        this.launchSource = launchSource;
    }

    public String getLaunchSource() {
        return launchSource;
    }


    public void setServiceSegmentId(String serviceSegmentId) {
        this.serviceSegmentId = serviceSegmentId;
    }

    public String getServiceSegmentId() {
        return serviceSegmentId;
    }


    public void setScheduledEmployeesOnly(boolean showOnlyScheduledEmployees) {
        this.showOnlyScheduledEmployees = showOnlyScheduledEmployees;
    }

    public boolean getScheduledEmployeesOnly() {
        return showOnlyScheduledEmployees;
    }
}
