/*
 * Carries an employee's culture id, search tags and seven on/off notification and report settings,
 * which Gson maps to PascalCase JSON keys, and the object can be passed between Android components
 * as a Parcel. Apart from plain getters and setters, the only logic is the Parcel round trip.
 * writeToParcel writes the int, then the string, then one byte per boolean, and the Parcel
 * constructor reads them back in exactly that order, so the two must be edited together.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmployeePreferences implements Parcelable {
    /**
     * This is a primitive, so it is 0 when the JSON omits CultureId, and nothing here checks that
     * the id is valid.
     */
    @SerializedName("CultureId")
    private int cultureId;
    @SerializedName("SearchTags")
    private String searchTags;

    /**
     * Each boolean flag stays false when its key is absent from the JSON, because Gson leaves
     * primitive fields at their Java default.
     */
    @SerializedName("ReceiveMarketingEmails")
    private boolean receiveMarketingEmails;

    @SerializedName("ReceiveTransactionalEmails")
    private boolean receiveTransactionalEmails;

    @SerializedName("ReceiveTransactionalTextMessages")
    private boolean receiveTransactionalTextMessages;

    @SerializedName("ReceiveMarketingTextMessages")
    private boolean receiveMarketingTextMessages;

    @SerializedName("ReceiveDailyReports")
    private boolean receiveDailyReports;

    @SerializedName("ReceiveRegisterClosureReports")
    private boolean receiveRegisterClosureReports;

    @SerializedName("SendConfirmationForAppointments")
    private boolean sendConfirmationForAppointments;

    /**
     * The key Gson uses comes from the field annotation, so the copies on the accessors do not
     * change the mapping.
     */
    @SerializedName("CultureId")
    public int getCultureId() {
        return cultureId;
    }

    @SerializedName("CultureId")
    public void setCultureId(int cultureId) {
        this.cultureId = cultureId;
    }

    @SerializedName("SearchTags")
    public String getSearchTags() {
        return searchTags;
    }

    @SerializedName("SearchTags")
    public void setSearchTags(String searchTags) {
        this.searchTags = searchTags;
    }

    @SerializedName("ReceiveMarketingEmails")
    public boolean isReceiveMarketingEmails() {
        return receiveMarketingEmails;
    }

    @SerializedName("ReceiveMarketingEmails")
    public void setReceiveMarketingEmails(boolean receiveMarketingEmails) {
        this.receiveMarketingEmails = receiveMarketingEmails;
    }

    @SerializedName("ReceiveTransactionalEmails")
    public boolean isReceiveTransactionalEmails() {
        return receiveTransactionalEmails;
    }

    @SerializedName("ReceiveTransactionalEmails")
    public void setReceiveTransactionalEmails(boolean receiveTransactionalEmails) {
        this.receiveTransactionalEmails = receiveTransactionalEmails;
    }

    @SerializedName("ReceiveTransactionalTextMessages")
    public boolean isReceiveTransactionalTextMessages() {
        return receiveTransactionalTextMessages;
    }

    @SerializedName("ReceiveTransactionalTextMessages")
    public void setReceiveTransactionalTextMessages(boolean receiveTransactionalTextMessages) {
        this.receiveTransactionalTextMessages = receiveTransactionalTextMessages;
    }

    @SerializedName("ReceiveMarketingTextMessages")
    public boolean isReceiveMarketingTextMessages() {
        return receiveMarketingTextMessages;
    }

    @SerializedName("ReceiveMarketingTextMessages")
    public void setReceiveMarketingTextMessages(boolean receiveMarketingTextMessages) {
        this.receiveMarketingTextMessages = receiveMarketingTextMessages;
    }

    @SerializedName("ReceiveDailyReports")
    public boolean isReceiveDailyReports() {
        return receiveDailyReports;
    }

    @SerializedName("ReceiveDailyReports")
    public void setReceiveDailyReports(boolean receiveDailyReports) {
        this.receiveDailyReports = receiveDailyReports;
    }

    @SerializedName("ReceiveRegisterClosureReports")
    public boolean isReceiveRegisterClosureReports() {
        return receiveRegisterClosureReports;
    }

    @SerializedName("ReceiveRegisterClosureReports")
    public void setReceiveRegisterClosureReports(boolean receiveRegisterClosureReports) {
        this.receiveRegisterClosureReports = receiveRegisterClosureReports;
    }

    @SerializedName("SendConfirmationForAppointments")
    public boolean isSendConfirmationForAppointments() {
        return sendConfirmationForAppointments;
    }

    @SerializedName("SendConfirmationForAppointments")
    public void setSendConfirmationForAppointments(boolean sendConfirmationForAppointments) {
        this.sendConfirmationForAppointments = sendConfirmationForAppointments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cultureId goes first as an int and searchTags second as a possibly null string, and the
        // constructor reads them in the same two steps.
        dest.writeInt(this.cultureId);
        dest.writeString(this.searchTags);
        // Each flag is stored as a byte, 1 for true and 0 for false. The seven bytes follow field
        // order, so moving one line shifts every flag after it.
        dest.writeByte(this.receiveMarketingEmails ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveTransactionalEmails ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveTransactionalTextMessages ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveMarketingTextMessages ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveDailyReports ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveRegisterClosureReports ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sendConfirmationForAppointments ? (byte) 1 : (byte) 0);
    }

    public EmployeePreferences() {
    }

    protected EmployeePreferences(Parcel in) {
        // Reads must mirror writeToParcel exactly. For example, swapping the first two flag reads
        // below would give receiveMarketingEmails the value written for
        // receiveTransactionalEmails.
        this.cultureId = in.readInt();
        this.searchTags = in.readString();
        // Any nonzero byte counts as true. For example, receiveDailyReports set to true is written
        // as 1 and read back as 1 != 0, which is true.
        this.receiveMarketingEmails = in.readByte() != 0;
        this.receiveTransactionalEmails = in.readByte() != 0;
        this.receiveTransactionalTextMessages = in.readByte() != 0;
        this.receiveMarketingTextMessages = in.readByte() != 0;
        this.receiveDailyReports = in.readByte() != 0;
        this.receiveRegisterClosureReports = in.readByte() != 0;
        this.sendConfirmationForAppointments = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild parcelled instances.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<EmployeePreferences> CREATOR = new Creator<EmployeePreferences>() {
        @Override
        public EmployeePreferences createFromParcel(Parcel source) {
            return new EmployeePreferences(source);
        }

        @Override
        public EmployeePreferences[] newArray(int size) {
            return new EmployeePreferences[size];
        }
    };
}
