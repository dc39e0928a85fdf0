/*
 * Holds a user's preferences: a culture id, search tags, seven toggles for marketing and
 * transactional emails and text messages, daily and register closure reports and appointment
 * confirmations, and a language code. Gson parses them, and they move between Android components
 * as a Parcelable through writeToParcel, the protected Parcel constructor and CREATOR.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class UserPreferences implements Parcelable{

    @SerializedName("CultureId")
    private int cultureId;
    @SerializedName("SearchTags")
    private String searchTags;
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
     * Uses the snake_case key language_code while the other keys are PascalCase; as an int, a
     * missing key reads 0.
     */
    @SerializedName("language_code")
    private int languageCode;

    /**
     * Empty constructor for Gson; every field starts at 0, null or false until JSON or a Parcel
     * fills it.
     */
    public UserPreferences() {
    }

    /**
     * Returns 0 because no field is a file descriptor, so the CONTENTS_FILE_DESCRIPTOR bit stays
     * clear.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An int and a string come first, then seven booleans as one byte each, then the language
     * code as an int. A new field must sit at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.cultureId);
        dest.writeString(this.searchTags);
        // Each flag is written as a byte value, 1 for true and 0 for false.
        dest.writeByte(this.receiveMarketingEmails ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveTransactionalEmails ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveTransactionalTextMessages ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveMarketingTextMessages ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveDailyReports ? (byte) 1 : (byte) 0);
        dest.writeByte(this.receiveRegisterClosureReports ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sendConfirmationForAppointments ? (byte) 1 : (byte) 0);
        dest.writeInt(this.languageCode);
    }

    /**
     * Must read in the order writeToParcel writes: cultureId, searchTags, the seven flags, then
     * languageCode.
     */
    protected UserPreferences(Parcel in) {
        this.cultureId = in.readInt();
        this.searchTags = in.readString();
        // A byte counts as true when nonzero, so the 1 written for true restores true and the 0
        // restores false.
        this.receiveMarketingEmails = in.readByte() != 0;
        this.receiveTransactionalEmails = in.readByte() != 0;
        this.receiveTransactionalTextMessages = in.readByte() != 0;
        this.receiveMarketingTextMessages = in.readByte() != 0;
        this.receiveDailyReports = in.readByte() != 0;
        this.receiveRegisterClosureReports = in.readByte() != 0;
        this.sendConfirmationForAppointments = in.readByte() != 0;
        this.languageCode = in.readInt();
    }

    /**
     * Android reads this static CREATOR field to rebuild single objects through createFromParcel
     * and arrays through newArray.
     */
    public static final Creator<UserPreferences> CREATOR = new Creator<UserPreferences>() {
        @Override
        public UserPreferences createFromParcel(Parcel source) {
            return new UserPreferences(source);
        }

        @Override
        public UserPreferences[] newArray(int size) {
            return new UserPreferences[size];
        }
    };
}
