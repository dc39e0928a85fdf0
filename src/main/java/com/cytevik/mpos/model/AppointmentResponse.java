package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Invoice;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the group detail, the error and the updated flag have getters. The other flags and the card
 * list are not read here.
 */
public class AppointmentResponse {

    @he.c_2("AppointmentGroup")
    private Invoice appointmentGroupDetail;

    @he.c_2("Error")
    private ApiError Error;

    @he.c_2("IsAppointmentAdded")
    private boolean IsAppointmentAdded;

    @he.c_2("IsAppointmentUpdated")
    private boolean IsAppointmentUpdated;

    @he.c_2("IsAppointmentRebooked")
    private boolean isAppointmentRebooked;

    /**
     * Starts as an empty list rather than null.
     */
    @he.c_2("CreditCardsOnFile")
    private List<CreditCard> creditCardsOnFile = new ArrayList<>();

    public Invoice getAppointmentGroupDetail() {
        return appointmentGroupDetail;
    }

    @he.c_2("Error")
    public ApiError getError() {
        return Error;
    }

    @he.c_2("IsAppointmentUpdated")
    public boolean isAppointmentUpdated() {
        return IsAppointmentUpdated;
    }
}
