/*
 * Gson response for an appointment save. It carries the resulting appointment group invoice, add,
 * update and rebook flags, cards on file and an error. Only the group, the error and the updated
 * flag have getters in this class.
 */
package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Invoice;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class AppointmentResponse {

    @SerializedName("AppointmentGroup")
    private Invoice appointmentGroupDetail;

    @SerializedName("Error")
    private ApiError Error;

    @SerializedName("IsAppointmentAdded")
    private boolean IsAppointmentAdded;

    @SerializedName("IsAppointmentUpdated")
    private boolean IsAppointmentUpdated;

    @SerializedName("IsAppointmentRebooked")
    private boolean isAppointmentRebooked;

    /**
     * Starts empty, so the list is empty rather than null when "CreditCardsOnFile" is absent.
     */
    @SerializedName("CreditCardsOnFile")
    private List<CreditCard> creditCardsOnFile = new ArrayList<>();

    public Invoice getAppointmentGroupDetail() {
        return appointmentGroupDetail;
    }

    @SerializedName("Error")
    public ApiError getError() {
        return Error;
    }

    @SerializedName("IsAppointmentUpdated")
    public boolean isAppointmentUpdated() {
        return IsAppointmentUpdated;
    }
}
