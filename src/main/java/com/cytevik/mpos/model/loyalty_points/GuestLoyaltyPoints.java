/*
 * Holds a guest's loyalty summary as parsed by Gson: point and amount balances, an exchange rate,
 * tier data, spending toward the next tier and a list of per-earning detail entries. It also
 * implements Parcelable so it can travel in a Bundle or Intent. writeToParcel and the Parcel
 * constructor share one field order, and the nested details move through
 * GuestLoyaltyPointsDetails.CREATOR. tierDetails is not part of that order, so an instance rebuilt
 * from a Parcel has it null.
 */
package com.cytevik.mpos.model.loyalty_points;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuestLoyaltyPoints implements Parcelable {

    @Expose
    @SerializedName("balance_points")
    private float balancePoints;

    @Expose
    @SerializedName("balance_amount")
    private float balanceAmount;

    @Expose
    @SerializedName("exchange_rate")
    private float exchangeRate;

    /**
     * Neither written to nor read from the Parcel, so after a parcel round trip this is null.
     */
    @Expose
    @SerializedName("tier_details")
    private LoyaltyPointTierDetails tierDetails;

    /**
     * Primitive int, so a reply without this key leaves it 0.
     */
    @Expose
    @SerializedName("expiry_days_for_manual_points")
    private int expiryDaysForManualPoints;

    /**
     * Across a Parcel this list is rebuilt through GuestLoyaltyPointsDetails.CREATOR, and a null
     * list stays null.
     */
    @Expose
    @SerializedName("guest_points_details")
    private List<GuestLoyaltyPointsDetails> guestPointsDetails;

    @Expose
    @SerializedName("next_tier_min_spent")
    private float nextTierMinSpent;

    @Expose
    @SerializedName("spent_till_now")
    private float spentTillNow;

    @Expose
    @SerializedName("next_tier_name")
    private String nextTierName;

    @Expose
    @SerializedName("start_date")
    private String startDate;

    /**
     * The only constructor. It reads values in the order writeToParcel writes them, so moving or
     * inserting a field in one place and not the other shifts every later read.
     */
    protected GuestLoyaltyPoints(Parcel in) {
        balancePoints = in.readFloat();
        balanceAmount = in.readFloat();
        exchangeRate = in.readFloat();
        expiryDaysForManualPoints = in.readInt();
        guestPointsDetails = in.createTypedArrayList(GuestLoyaltyPointsDetails.CREATOR);
        nextTierMinSpent = in.readFloat();
        spentTillNow = in.readFloat();
        nextTierName = in.readString();
        startDate = in.readString();
    }

    public static final Creator<GuestLoyaltyPoints> CREATOR = new Creator<GuestLoyaltyPoints>() {
        @Override
        public GuestLoyaltyPoints createFromParcel(Parcel in) {
            return new GuestLoyaltyPoints(in);
        }

        @Override
        public GuestLoyaltyPoints[] newArray(int size) {
            return new GuestLoyaltyPoints[size];
        }
    };

    public float getBalancePoints() {
        return balancePoints;
    }

    public void setBalancePoints(float balancePoints) {
        this.balancePoints = balancePoints;
    }

    public float getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(float balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public float getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(float exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public LoyaltyPointTierDetails getTierDetails() {
        return tierDetails;
    }

    public void setTierDetails(LoyaltyPointTierDetails tierDetails) {
        this.tierDetails = tierDetails;
    }

    public int getExpiryDaysForManualPoints() {
        return expiryDaysForManualPoints;
    }

    public void setExpiryDaysForManualPoints(int expiryDaysForManualPoints) {
        this.expiryDaysForManualPoints = expiryDaysForManualPoints;
    }

    public List<GuestLoyaltyPointsDetails> getGuestPointsDetails() {
        return guestPointsDetails;
    }

    public void setGuestPointsDetails(List<GuestLoyaltyPointsDetails> guestPointsDetails) {
        this.guestPointsDetails = guestPointsDetails;
    }

    public float getNextTierMinSpent() {
        return nextTierMinSpent;
    }

    public void setNextTierMinSpent(float nextTierMinSpent) {
        this.nextTierMinSpent = nextTierMinSpent;
    }

    public float getSpentTillNow() {
        return spentTillNow;
    }

    public void setSpentTillNow(float spentTillNow) {
        this.spentTillNow = spentTillNow;
    }

    public String getNextTierName() {
        return nextTierName;
    }

    public void setNextTierName(String nextTierName) {
        this.nextTierName = nextTierName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(balancePoints);
        parcel.writeFloat(balanceAmount);
        parcel.writeFloat(exchangeRate);
        parcel.writeInt(expiryDaysForManualPoints);
        parcel.writeTypedList(guestPointsDetails);
        parcel.writeFloat(nextTierMinSpent);
        parcel.writeFloat(spentTillNow);
        parcel.writeString(nextTierName);
        parcel.writeString(startDate);
    }
}
