/*
 * Models a membership offering as sent in JSON: its identity and version, its naming, price and
 * display strings, booking and price-visibility switches, recurrence and type codes, and its
 * description and terms texts. Gson fills the fields through their @SerializedName keys, and the
 * accessors read and replace them without any checks. For passing between Android components,
 * writeToParcel flattens the fields into a Parcel in declaration order, and the protected Parcel
 * constructor reads them back in that same order. Strings, two nested Parcelables, bytes for
 * booleans and ints are interleaved, so both methods must be edited together.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Membership implements Parcelable {

    @Expose
    @SerializedName("Id")
    private String Id;

    @Expose
    @SerializedName("VersionId")
    private String VersionId;

    @Expose
    @SerializedName("Name")
    private String Name;

    /**
     * The field shares its name with its type, so the accessors and the class-loader lookup spell
     * the type out with its full package name.
     */
    @Expose
    @SerializedName("Price")
    private Price Price;

    /**
     * Primitive booleans cannot be null. If the JSON omits CanBook or ShowPrice, each stays false,
     * the field default, because the no-arg constructor sets nothing.
     */
    @Expose
    @SerializedName("CanBook")
    private boolean CanBook;

    @Expose
    @SerializedName("ShowPrice")
    private boolean ShowPrice;

    @Expose
    @SerializedName("DisplayName")
    private String DisplayName;

    @Expose
    @SerializedName("DisplayPrice")
    private String DisplayPrice;

    @Expose
    @SerializedName("ImagePaths")
    private ImagePaths ImagePaths;

    @Expose
    @SerializedName("IsRecurrringMembership")
    private boolean IsRecurrringMembership;

    /**
     * MembershipType and FirstCollectionAfter are plain ints with no range check. A missing key
     * leaves 0, and any int the JSON carries is stored as is.
     */
    @Expose
    @SerializedName("MembershipType")
    private int MembershipType;

    @Expose
    @SerializedName("FirstCollectionAfter")
    private int FirstCollectionAfter;

    @Expose
    @SerializedName("Description")
    private String Description;

    @Expose
    @SerializedName("HTMLDescription")
    private String HTMLDescription;

    @Expose
    @SerializedName("TermsandConditions")
    private String TermsandConditions;

    @Expose
    @SerializedName("TermsandConditionsAcceptance")
    private String TermsandConditionsAcceptance;

    @Expose
    @SerializedName("FrequencyText")
    private String FrequencyText;


    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getVersionId() {
        return VersionId;
    }

    public void setVersionId(String versionId) {
        VersionId = versionId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The return type is written in full so that it is not read as the same-named field declared
     * above.
     */
    public com.cytevik.mpos.model.v2invoices.Price getPrice() {
        return Price;
    }

    public void setPrice(com.cytevik.mpos.model.v2invoices.Price price) {
        Price = price;
    }

    public boolean getCanBook() {
        return CanBook;
    }

    public void setCanBook(boolean canBook) {
        CanBook = canBook;
    }

    public boolean getShowPrice() {
        return ShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        ShowPrice = showPrice;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public String getDisplayPrice() {
        return DisplayPrice;
    }

    public void setDisplayPrice(String displayPrice) {
        DisplayPrice = displayPrice;
    }

    /**
     * Uses the same full qualification as getPrice, for the same reason: a field named ImagePaths
     * sits beside the type ImagePaths.
     */
    public com.cytevik.mpos.model.v2invoices.ImagePaths getImagePaths() {
        return ImagePaths;
    }

    public void setImagePaths(com.cytevik.mpos.model.v2invoices.ImagePaths imagePaths) {
        ImagePaths = imagePaths;
    }

    public boolean getIsRecurrringMembership() {
        return IsRecurrringMembership;
    }

    public void setIsRecurrringMembership(boolean isRecurrringMembership) {
        IsRecurrringMembership = isRecurrringMembership;
    }

    public int getMembershipType() {
        return MembershipType;
    }

    public void setMembershipType(int membershipType) {
        MembershipType = membershipType;
    }
    public int getFirstCollectionAfter() {
        return FirstCollectionAfter;
    }

    public void setFirstCollectionAfter(int firstCollectionAfter) {
        FirstCollectionAfter = firstCollectionAfter;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getHTMLDescription() {
        return HTMLDescription;
    }

    public void setHTMLDescription(String HTMLDescription) {
        this.HTMLDescription = HTMLDescription;
    }

    public String getTermsandConditions() {
        return TermsandConditions;
    }

    public void setTermsandConditions(String termsandConditions) {
        TermsandConditions = termsandConditions;
    }

    public String getTermsandConditionsAcceptance() {
        return TermsandConditionsAcceptance;
    }

    public void setTermsandConditionsAcceptance(String termsandConditionsAcceptance) {
        TermsandConditionsAcceptance = termsandConditionsAcceptance;
    }

    public String getFrequencyText() {
        return FrequencyText;
    }

    public void setFrequencyText(String frequencyText) {
        FrequencyText = frequencyText;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is Id, VersionId and Name as strings, Price as a Parcelable, then two
        // boolean bytes, two display strings, ImagePaths, a boolean byte, two ints and five
        // strings. The constructor below repeats this sequence.
        dest.writeString(this.Id);
        dest.writeString(this.VersionId);
        dest.writeString(this.Name);
        dest.writeParcelable(this.Price, flags);
        // Parcel has no boolean writer used here, so each flag becomes one byte. True is written
        // as 1 and false as 0.
        dest.writeByte(this.CanBook ? (byte) 1 : (byte) 0);
        dest.writeByte(this.ShowPrice ? (byte) 1 : (byte) 0);
        dest.writeString(this.DisplayName);
        dest.writeString(this.DisplayPrice);
        dest.writeParcelable(this.ImagePaths, flags);
        dest.writeByte(this.IsRecurrringMembership ? (byte) 1 : (byte) 0);
        dest.writeInt(this.MembershipType);
        dest.writeInt(this.FirstCollectionAfter);
        dest.writeString(this.Description);
        dest.writeString(this.HTMLDescription);
        dest.writeString(this.TermsandConditions);
        dest.writeString(this.TermsandConditionsAcceptance);
        dest.writeString(this.FrequencyText);
    }

    public Membership() {
    }

    /**
     * Every read consumes the next value in the stream, so the order must match writeToParcel
     * exactly. A null string or null nested object written earlier returns as null.
     */
    protected Membership(Parcel in) {
        this.Id = in.readString();
        this.VersionId = in.readString();
        this.Name = in.readString();
        this.Price = in.readParcelable(com.cytevik.mpos.model.v2invoices.Price.class.getClassLoader());
        // Decoding treats any nonzero byte as true. For example, the 1 written for CanBook=true
        // gives 1 != 0, which is true, and the 0 for false gives false.
        this.CanBook = in.readByte() != 0;
        this.ShowPrice = in.readByte() != 0;
        this.DisplayName = in.readString();
        this.DisplayPrice = in.readString();
        this.ImagePaths = in.readParcelable(com.cytevik.mpos.model.v2invoices.ImagePaths.class.getClassLoader());
        this.IsRecurrringMembership = in.readByte() != 0;
        this.MembershipType = in.readInt();
        this.FirstCollectionAfter = in.readInt();
        this.Description = in.readString();
        this.HTMLDescription = in.readString();
        this.TermsandConditions = in.readString();
        this.TermsandConditionsAcceptance = in.readString();
        this.FrequencyText = in.readString();
    }

    /**
     * Android finds this static field by name to recreate a Membership from a Parcel.
     */
    public static final Parcelable.Creator<Membership> CREATOR = new Parcelable.Creator<Membership>() {
        @Override
        public Membership createFromParcel(Parcel source) {
            return new Membership(source);
        }

        @Override
        public Membership[] newArray(int size) {
            return new Membership[size];
        }
    };
}
