/*
 * Groups loyalty point entries under one program, keeps a running balance, and can be passed
 * between Android components as a Parcelable. setInitialValues seeds the detail list with a first
 * entry and copies its program id and name. It adds that entry's balance through addToBal, which
 * counts points only when their redemption end is today or later. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them: id, balance, detail list, name.
 */
package com.cytevik.mpos.model.loyalty_points;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.util.DateUtils;

import java.util.ArrayList;

public class ListItemLoyaltyPoints implements Parcelable {
    public String programId;
    public float totalBalance;
    public String programName;
    public ArrayList<GuestLoyaltyPointsDetails> guestLoyaltyPointsDetails;

    /**
     * Reads must follow writeToParcel's order exactly. Swapping two reads would shift every later
     * value into the wrong field.
     */
    protected ListItemLoyaltyPoints(Parcel in) {
        programId = in.readString();
        totalBalance = in.readFloat();
        guestLoyaltyPointsDetails = in.createTypedArrayList(GuestLoyaltyPointsDetails.CREATOR);
        programName = in.readString();
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public float getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(float totalBalance) {
        this.totalBalance = totalBalance;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public ArrayList<GuestLoyaltyPointsDetails> getGuestLoyaltyPointsDetails() {
        return guestLoyaltyPointsDetails;
    }

    public void setGuestLoyaltyPointsDetails(ArrayList<GuestLoyaltyPointsDetails> guestLoyaltyPointsDetails) {
        this.guestLoyaltyPointsDetails = guestLoyaltyPointsDetails;
    }

    public static final Creator<ListItemLoyaltyPoints> CREATOR = new Creator<ListItemLoyaltyPoints>() {
        @Override
        public ListItemLoyaltyPoints createFromParcel(Parcel in) {
            return new ListItemLoyaltyPoints(in);
        }

        @Override
        public ListItemLoyaltyPoints[] newArray(int size) {
            return new ListItemLoyaltyPoints[size];
        }
    };

    /**
     * The balance starts at zero so addToBal can accumulate into it. The detail list stays null
     * until setInitialValues or its setter runs.
     */
    public ListItemLoyaltyPoints() {
        totalBalance = 0.0f;
    }

    // Only points whose redemption period has not ended count towards the balance.
    public void addToBal(float toBeAddedValue, String redemptionEnd) {
        // DateUtils.isTodayOrLater parses redemptionEnd with this pattern. For example, an entry
        // whose redemption end has already passed leaves totalBalance unchanged.
        if (DateUtils.isTodayOrLater(redemptionEnd, "yyyy-MM-dd'T'HH:mm:ss"))
            this.totalBalance += toBeAddedValue;
    }

    /**
     * Replaces any existing list with a new one-entry list but never resets totalBalance. After
     * two calls with balances 10 and 5, both still open, the list holds only the second entry
     * while the balance is 15.
     */
    public void setInitialValues(GuestLoyaltyPointsDetails guestLoyaltyPointsDetails) {
        this.guestLoyaltyPointsDetails = new ArrayList<>();
        this.guestLoyaltyPointsDetails.add(guestLoyaltyPointsDetails);
        // A missing program id is stored as the four-letter string "null", not a Java null.
        if(guestLoyaltyPointsDetails.getProgramId() == null)
            programId = "null";
        else
            programId = guestLoyaltyPointsDetails.getProgramId();
        addToBal(guestLoyaltyPointsDetails.getBalance(),guestLoyaltyPointsDetails.getRedemptionEnd());
        programName = guestLoyaltyPointsDetails.getProgram();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(programId);
        dest.writeFloat(totalBalance);
        // writeTypedList marks a null list, and createTypedArrayList reads that mark back as null
        // rather than as an empty list.
        dest.writeTypedList(guestLoyaltyPointsDetails);
        dest.writeString(programName);
    }
}
