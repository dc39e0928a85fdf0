/*
 * Holds the JSON reply to an appointment change, filled by Gson through the @SerializedName keys
 * on its fields: three independent flags (updated, rebooked, added), an Error, the appointment
 * group as an Invoice, and the cards on file. The flags are primitives, so any flag key missing
 * from the reply reads back as false rather than null. No method ties one flag to another; each
 * accessor only stores or returns its own field.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Invoice;

import java.util.ArrayList;
import java.util.List;

public class ApptUpdateResponseModel {

    @SerializedName("IsAppointmentUpdated")
    private boolean IsAppointmentUpdated;

    @SerializedName("IsAppointmentRebooked")
    private boolean isAppointmentRebooked;

    @SerializedName("Error")
    private Error error;

    @SerializedName("AppointmentGroup")
    private Invoice appointmentGroupDetail;

    /**
     * Starts as an empty list, so when the reply has no CreditCardsOnFile key the getter returns
     * an empty list; a JSON null or setCreditCardsOnFile(null) replaces it with null.
     */
    @SerializedName("CreditCardsOnFile")
    private List<SavedCard> creditCardsOnFile = new ArrayList<SavedCard>();

    @SerializedName("IsAppointmentAdded")
    private boolean IsAppointmentAdded;

    /**
     * @return The IsAppointmentUpdated
     */
    @SerializedName("IsAppointmentUpdated")
    public boolean getIsAppointmentUpdated() {
        return IsAppointmentUpdated;
    }

    /**
     * @param IsAppointmentUpdated The IsAppointmentUpdated
     */
    @SerializedName("IsAppointmentUpdated")
    public void setIsAppointmentUpdated(boolean IsAppointmentUpdated) {
        this.IsAppointmentUpdated = IsAppointmentUpdated;
    }

    /**
     * @return The Error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param Error The Error
     */
    @SerializedName("Error")
    public void setError(Error Error) {
        this.error = Error;
    }

    public Invoice getAppointmentGroupDetail() {
        return appointmentGroupDetail;
    }

    public void setAppointmentGroupDetail(Invoice appointmentGroupDetail) {
        this.appointmentGroupDetail = appointmentGroupDetail;
    }

    @SerializedName("IsAppointmentAdded")
    public boolean getAppointmentAdded() {
        return IsAppointmentAdded;
    }

    @SerializedName("IsAppointmentAdded")
    public void setAppointmentAdded(boolean appointmentAdded) {
        IsAppointmentAdded = appointmentAdded;
    }

    /**
     * @return the isAppointmentRebooked
     */
    @SerializedName("IsAppointmentRebooked")
    public boolean getIsAppointmentRebooked() {
        return isAppointmentRebooked;
    }

    /**
     * @param isAppointmentRebooked the isAppointmentRebooked to set
     */
    @SerializedName("IsAppointmentRebooked")
    public void setIsAppointmentRebooked(boolean isAppointmentRebooked) {
        this.isAppointmentRebooked = isAppointmentRebooked;
    }

    @SerializedName("CreditCardsOnFile")
    public List<SavedCard> getCreditCardsOnFile() {
        // Returns the stored list itself, so changes a caller makes to it show up in this model.
        return creditCardsOnFile;
    }

    @SerializedName("CreditCardsOnFile")
    public void setCreditCardsOnFile(List<SavedCard> creditCardsOnFile) {
        this.creditCardsOnFile = creditCardsOnFile;
    }
}
