/*
 * Membership plan from the API with its price, display text, terms, recurrence and annual fee
 * settings, plus two info strings that callers fill after loading. Gson binds the exposed fields
 * by their serialized names. The parcel constructor and writeToParcel copy every field, including
 * the two local info strings, in one shared order. Some accessors return the same field under a
 * second name: isRecurringMembership and hasBillDate both read the recurrence flag, and
 * getBillDateOffset and getFirstCollectionAfter both read the first collection offset.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipPlan implements Parcelable {

    public static final Creator<MembershipPlan> CREATOR = new Creator<MembershipPlan>() {
        @Override
        public MembershipPlan createFromParcel(Parcel in) {
            return new MembershipPlan(in);
        }

        @Override
        public MembershipPlan[] newArray(int size) {
            return new MembershipPlan[size];
        }
    };

    //region from api

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("VersionId")
    private String versionId;

    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * price and imagePaths are nested Parcelables and go through readParcelable and
     * writeParcelable with their own class loaders.
     */
    @Expose
    @SerializedName("Price")
    private PriceBreakdown price;

    @Expose
    @SerializedName("CanBook")
    private boolean canBook;

    @Expose
    @SerializedName("ShowPrice")
    private boolean showPrice;

    @Expose
    @SerializedName("DisplayName")
    private String displayName;

    @Expose
    @SerializedName("DisplayPrice")
    private String displayPrice;

    @Expose
    @SerializedName("ImagePaths")
    private SampleTextPair imagePaths;


    /**
     * The serialized name keeps the triple r, so it must match the JSON key exactly. Renaming the
     * Java field is harmless, but changing the string would leave the flag false.
     */
    @Expose
    @SerializedName("IsRecurrringMembership")
    private boolean isRecurrringMembership;  //SIC


    @Expose
    @SerializedName("MembershipType")
    private int membershipType;

    @Expose
    @SerializedName("FirstCollectionAfter")
    private int firstCollectionAfter;


    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("HTMLDescription")
    private String hTMLDescription;

    @Expose
    @SerializedName("TermsandConditions")
    private String termsandConditions;

    @Expose
    @SerializedName("TermsandConditionsAcceptance")
    private String termsandConditionsAcceptance;

    @Expose
    @SerializedName("FrequencyText")
    private String frequencyText;

    /**
     * The annual fee fields are plain values taken as sent. Collection type and cycle are ints
     * whose meanings are not defined in this class.
     */
    @Expose
    @SerializedName("AnnualFee")
    private double annualFee;

    @Expose
    @SerializedName("AnnualFeeCollectionType")
    private int annualFeeCollectionType;

    @Expose
    @SerializedName("AnnualFeeCycle")
    private int annualFeeCycle;

    /**
     * Unlike its neighbours, this key is lowercase with underscores, and its capital D differs
     * from the next key's spelling; each must match the server exactly.
     */
    @Expose
    @SerializedName("annual_fee_Discount")
    private double annualFeeDiscount;

    @Expose
    @SerializedName("annual_fee_discount_years")
    private int annualFeeDiscountYears;

    //endregion


    //region private
    private String annualFeeInfo;
    private String annualFeeDiscountInfo;
    //endregion


    public MembershipPlan() {
    }

    /**
     * Reads in the exact order writeToParcel writes. The three booleans arrive as bytes, and any
     * non-zero value means true.
     */
    protected MembershipPlan(Parcel in) {
        id = in.readString();
        versionId = in.readString();
        name = in.readString();
        price = in.readParcelable(PriceBreakdown.class.getClassLoader());
        canBook = in.readByte() != 0;
        showPrice = in.readByte() != 0;
        displayName = in.readString();
        displayPrice = in.readString();
        imagePaths = in.readParcelable(SampleTextPair.class.getClassLoader());
        isRecurrringMembership = in.readByte() != 0;
        membershipType = in.readInt();
        firstCollectionAfter = in.readInt();
        description = in.readString();
        hTMLDescription = in.readString();
        termsandConditions = in.readString();
        termsandConditionsAcceptance = in.readString();
        frequencyText = in.readString();
        annualFee = in.readDouble();
        annualFeeCollectionType = in.readInt();
        annualFeeCycle = in.readInt();
        annualFeeDiscount = in.readDouble();
        annualFeeDiscountYears = in.readInt();
        annualFeeInfo = in.readString();
        annualFeeDiscountInfo = in.readString();
    }


    /**
     * Public name with the usual spelling over the triple-r field; it returns the same value as
     * hasBillDate.
     */
    public boolean isRecurringMembership() {
        return isRecurrringMembership;
    }

    public int getMembershipType() {
        return membershipType;
    }

    /** A recurring membership has a bill start date. */
    public boolean hasBillDate() {
        return isRecurrringMembership;
    }

    /** Days from the sale to the first collection, the default bill start date's offset. */
    public int getBillDateOffset() {
        return firstCollectionAfter;
    }

    public String getName() {
        return name;
    }

    public PriceBreakdown getPrice() {
        return price;
    }

    public String getTermsandConditions() {
        return termsandConditions;
    }

    /**
     * Stores a local string; nothing in this class derives it from annualFeeDiscount or
     * annualFeeDiscountYears.
     */
    public void setAnnualFeeDiscountInfo(String annualFeeDiscountInfo) {
        this.annualFeeDiscountInfo = annualFeeDiscountInfo;
    }

    public void setAnnualFeeInfo(String annualFeeInfo) {
        this.annualFeeInfo = annualFeeInfo;
    }

    public double getAnnualFee() {
        return annualFee;
    }

    public int getAnnualFeeCollectionType() {
        return annualFeeCollectionType;
    }

    public int getAnnualFeeCycle() {
        return annualFeeCycle;
    }

    public double getAnnualFeeDiscount() {
        return annualFeeDiscount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAnnualFeeDiscountInfo() {
        return annualFeeDiscountInfo;
    }

    public int getAnnualFeeDiscountYears() {
        return annualFeeDiscountYears;
    }

    public String getAnnualFeeInfo() {
        return annualFeeInfo;
    }

    /**
     * Returns the same value as getBillDateOffset.
     */
    public int getFirstCollectionAfter() {
        return firstCollectionAfter;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(versionId);
        parcel.writeString(name);
        parcel.writeParcelable(price, i);
        parcel.writeByte((byte) (canBook ? 1 : 0));
        parcel.writeByte((byte) (showPrice ? 1 : 0));
        parcel.writeString(displayName);
        parcel.writeString(displayPrice);
        parcel.writeParcelable(imagePaths, i);
        parcel.writeByte((byte) (isRecurrringMembership ? 1 : 0));
        parcel.writeInt(membershipType);
        parcel.writeInt(firstCollectionAfter);
        parcel.writeString(description);
        parcel.writeString(hTMLDescription);
        parcel.writeString(termsandConditions);
        parcel.writeString(termsandConditionsAcceptance);
        parcel.writeString(frequencyText);
        parcel.writeDouble(annualFee);
        parcel.writeInt(annualFeeCollectionType);
        parcel.writeInt(annualFeeCycle);
        parcel.writeDouble(annualFeeDiscount);
        parcel.writeInt(annualFeeDiscountYears);
        parcel.writeString(annualFeeInfo);
        parcel.writeString(annualFeeDiscountInfo);
    }

    public String getId() {
        return id;
    }
}
