/*
 * Describes a membership offer as Gson reads it from JSON. It holds a sale window and term
 * lengths, a credit amount, a guest count, codes and ids, name, description and terms text,
 * display fields, integer type codes, boolean flags, and a nested Price and ImagePaths. Android
 * can parcel it: writeToParcel and the protected Parcel constructor walk all twenty-eight fields
 * in one shared order. The four booleans travel as single bytes through the helpers getByte and
 * readByte. The nested objects are written with writeParcelable and read back with their own class
 * loaders. Dates stay strings and integer codes stay as received, with no parsing or checks here.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecurringMembership implements Parcelable {

    /**
     * Gson leaves primitive fields at 0 or false when their key is missing, so an absent Days
     * reads as 0, the same as an explicit zero.
     */
    @SerializedName("Days")
    @Expose
    private int days;
    /**
     * The start and end dates are kept as the JSON strings. Nothing here compares them or checks
     * that start comes before end.
     */
    @SerializedName("SaleStartDate")
    @Expose
    private String saleStartDate;
    @SerializedName("SaleEndDate")
    @Expose
    private String saleEndDate;
    @SerializedName("CreditAmount")
    @Expose
    private double creditAmount;
    /**
     * A boolean flag, separate from the creditAmount value above it; it is parceled as one byte.
     */
    @SerializedName("CreditAmountExpiration")
    @Expose
    private boolean creditAmountExpiration;
    @SerializedName("NumGuests")
    @Expose
    private int numGuests;
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("BusinessUnitId")
    @Expose
    private String businessUnitId;
    @SerializedName("Months")
    @Expose
    private int months;
    @SerializedName("TermsandConditions")
    @Expose
    private String termsandConditions;
    /**
     * Integer code stored as received. This class gives its values no meaning and does no range
     * check; the same holds for membershipType.
     */
    @SerializedName("Type")
    @Expose
    private int type;
    @SerializedName("CategoryId")
    @Expose
    private String categoryId;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("HTMLDescription")
    @Expose
    private String hTMLDescription;
    @SerializedName("TermsandConditionsAcceptance")
    @Expose
    private String termsandConditionsAcceptance;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("VersionId")
    @Expose
    private String versionId;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * A nested Price. Its getCurrencyId reads the app setting, not the id parceled along with this
     * membership.
     */
    @SerializedName("Price")
    @Expose
    private Price price;
    @SerializedName("CanBook")
    @Expose
    private boolean canBook;
    @SerializedName("ShowPrice")
    @Expose
    private boolean showPrice;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("DisplayPrice")
    @Expose
    private String displayPrice;
    @SerializedName("ImagePaths")
    @Expose
    private ImagePaths imagePaths;
    /**
     * The annotation string must match the JSON key character for character. If no key matches,
     * Gson leaves the field false.
     */
    @SerializedName("IsRecurrringMembership")
    @Expose
    private boolean isRecurrringMembership;
    @SerializedName("MembershipType")
    @Expose
    private int membershipType;
    @SerializedName("FirstCollectionAfter")
    @Expose
    private int firstCollectionAfter;
    @SerializedName("FrequencyText")
    @Expose
    private String frequencyText;

    /**
     * No args constructor for use in serialization
     * 
     */
    public RecurringMembership() {
    }

    /**
     * 
     * @return
     *     The days
     */
    public int getDays() {
        return days;
    }

    /**
     * 
     * @param days
     *     The Days
     */
    public void setDays(int days) {
        this.days = days;
    }

    /**
     * 
     * @return
     *     The saleStartDate
     */
    public String getSaleStartDate() {
        return saleStartDate;
    }

    /**
     * 
     * @param saleStartDate
     *     The SaleStartDate
     */
    public void setSaleStartDate(String saleStartDate) {
        this.saleStartDate = saleStartDate;
    }

    /**
     * 
     * @return
     *     The saleEndDate
     */
    public String getSaleEndDate() {
        return saleEndDate;
    }

    /**
     * 
     * @param saleEndDate
     *     The SaleEndDate
     */
    public void setSaleEndDate(String saleEndDate) {
        this.saleEndDate = saleEndDate;
    }

    /**
     * 
     * @return
     *     The creditAmount
     */
    public double getCreditAmount() {
        return creditAmount;
    }

    /**
     * 
     * @param creditAmount
     *     The CreditAmount
     */
    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * 
     * @return
     *     The creditAmountExpiration
     */
    public boolean getCreditAmountExpiration() {
        return creditAmountExpiration;
    }

    /**
     * 
     * @param creditAmountExpiration
     *     The CreditAmountExpiration
     */
    public void setCreditAmountExpiration(boolean creditAmountExpiration) {
        this.creditAmountExpiration = creditAmountExpiration;
    }

    /**
     * 
     * @return
     *     The numGuests
     */
    public int getNumGuests() {
        return numGuests;
    }

    /**
     * 
     * @param numGuests
     *     The NumGuests
     */
    public void setNumGuests(int numGuests) {
        this.numGuests = numGuests;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @param code
     *     The Code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @return
     *     The businessUnitId
     */
    public String getBusinessUnitId() {
        return businessUnitId;
    }

    /**
     * 
     * @param businessUnitId
     *     The BusinessUnitId
     */
    public void setBusinessUnitId(String businessUnitId) {
        this.businessUnitId = businessUnitId;
    }

    /**
     * 
     * @return
     *     The months
     */
    public int getMonths() {
        return months;
    }

    /**
     * 
     * @param months
     *     The Months
     */
    public void setMonths(int months) {
        this.months = months;
    }

    /**
     * 
     * @return
     *     The termsandConditions
     */
    public String getTermsandConditions() {
        return termsandConditions;
    }

    /**
     * 
     * @param termsandConditions
     *     The TermsandConditions
     */
    public void setTermsandConditions(String termsandConditions) {
        this.termsandConditions = termsandConditions;
    }

    /**
     * 
     * @return
     *     The type
     */
    public int getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The Type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 
     * @return
     *     The categoryId
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * 
     * @param categoryId
     *     The CategoryId
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The hTMLDescription
     */
    public String getHTMLDescription() {
        return hTMLDescription;
    }

    /**
     * 
     * @param hTMLDescription
     *     The HTMLDescription
     */
    public void setHTMLDescription(String hTMLDescription) {
        this.hTMLDescription = hTMLDescription;
    }

    /**
     * 
     * @return
     *     The termsandConditionsAcceptance
     */
    public String getTermsandConditionsAcceptance() {
        return termsandConditionsAcceptance;
    }

    /**
     * 
     * @param termsandConditionsAcceptance
     *     The TermsandConditionsAcceptance
     */
    public void setTermsandConditionsAcceptance(String termsandConditionsAcceptance) {
        this.termsandConditionsAcceptance = termsandConditionsAcceptance;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The versionId
     */
    public String getVersionId() {
        return versionId;
    }

    /**
     * 
     * @param versionId
     *     The VersionId
     */
    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The price
     */
    public Price getPrice() {
        return price;
    }

    /**
     * 
     * @param price
     *     The Price
     */
    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * 
     * @return
     *     The canBook
     */
    public boolean getCanBook() {
        return canBook;
    }

    /**
     * 
     * @param canBook
     *     The CanBook
     */
    public void setCanBook(boolean canBook) {
        this.canBook = canBook;
    }

    /**
     * 
     * @return
     *     The showPrice
     */
    public boolean getShowPrice() {
        return showPrice;
    }

    /**
     * 
     * @param showPrice
     *     The ShowPrice
     */
    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * 
     * @return
     *     The displayName
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * 
     * @param displayName
     *     The DisplayName
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * 
     * @return
     *     The displayPrice
     */
    public String getDisplayPrice() {
        return displayPrice;
    }

    /**
     * 
     * @param displayPrice
     *     The DisplayPrice
     */
    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    /**
     * 
     * @return
     *     The imagePaths
     */
    public ImagePaths getImagePaths() {
        return imagePaths;
    }

    /**
     * 
     * @param imagePaths
     *     The ImagePaths
     */
    public void setImagePaths(ImagePaths imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * 
     * @return
     *     The isRecurrringMembership
     */
    public boolean getIsRecurrringMembership() {
        return isRecurrringMembership;
    }

    /**
     * 
     * @param isRecurrringMembership
     *     The IsRecurrringMembership
     */
    public void setIsRecurrringMembership(boolean isRecurrringMembership) {
        this.isRecurrringMembership = isRecurrringMembership;
    }

    /**
     * 
     * @return
     *     The membershipType
     */
    public int getMembershipType() {
        return membershipType;
    }

    /**
     * 
     * @param membershipType
     *     The MembershipType
     */
    public void setMembershipType(int membershipType) {
        this.membershipType = membershipType;
    }

    /**
     * 
     * @return
     *     The firstCollectionAfter
     */
    public int getFirstCollectionAfter() {
        return firstCollectionAfter;
    }

    /**
     * 
     * @param firstCollectionAfter
     *     The FirstCollectionAfter
     */
    public void setFirstCollectionAfter(int firstCollectionAfter) {
        this.firstCollectionAfter = firstCollectionAfter;
    }

    /**
     * 
     * @return
     *     The frequencyText
     */
    public String getFrequencyText() {
        return frequencyText;
    }

    /**
     * 
     * @param frequencyText
     *     The FrequencyText
     */
    public void setFrequencyText(String frequencyText) {
        this.frequencyText = frequencyText;
    }


    /**
     * Reads twenty-eight values in exactly writeToParcel's order. For example, days (an int) and
     * the two date strings come before creditAmount (a double). A field moved on only one side
     * would make every later read take bytes of the wrong type.
     */
    protected RecurringMembership(Parcel in) {
        days = in.readInt();
        saleStartDate = in.readString();
        saleEndDate = in.readString();
        creditAmount = in.readDouble();
        // readByte turns the stored byte into a boolean. 0x01 gives true and 0x00 gives false; any
        // other nonzero byte would also give true.
        creditAmountExpiration = readByte(in);
        numGuests = in.readInt();
        code = in.readString();
        businessUnitId = in.readString();
        months = in.readInt();
        termsandConditions = in.readString();
        type = in.readInt();
        categoryId = in.readString();
        description = in.readString();
        hTMLDescription = in.readString();
        termsandConditionsAcceptance = in.readString();
        id = in.readString();
        versionId = in.readString();
        name = in.readString();
        // Read with Price's own class loader so Android can find its CREATOR. A null written by
        // writeParcelable comes back as null.
        price = in.readParcelable(Price.class.getClassLoader());
        canBook = readByte(in);
        showPrice = readByte(in);
        displayName = in.readString();
        displayPrice = in.readString();
        // Sits between the two display strings and the isRecurrringMembership byte, mirroring its
        // position in writeToParcel.
        imagePaths = in.readParcelable(ImagePaths.class.getClassLoader());
        isRecurrringMembership = readByte(in);
        membershipType = in.readInt();
        firstCollectionAfter = in.readInt();
        frequencyText = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild memberships and arrays of
     * them.
     */
    public static final Creator<RecurringMembership> CREATOR = new Creator<RecurringMembership>() {
        @Override
        public RecurringMembership createFromParcel(Parcel in) {
            return new RecurringMembership(in);
        }

        @Override
        public RecurringMembership[] newArray(int size) {
            return new RecurringMembership[size];
        }
    };

    /**
     * Shared decoding for all four boolean fields, paired with getByte on the write side. A change
     * to the encoding here must be mirrored there.
     */
    protected boolean readByte(Parcel in){
        return in.readByte() != 0x00;
    }

    @Override
    public int describeContents() {
        // Zero, since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must match the Parcel constructor line for line. A new field needs a write here and a
        // read at the same position there.
        parcel.writeInt(days);
        parcel.writeString(saleStartDate);
        parcel.writeString(saleEndDate);
        parcel.writeDouble(creditAmount);
        // A true creditAmountExpiration is written as 0x01, and readByte reads it back as true
        // because 0x01 != 0x00.
        parcel.writeByte(getByte(creditAmountExpiration));
        parcel.writeInt(numGuests);
        parcel.writeString(code);
        parcel.writeString(businessUnitId);
        parcel.writeInt(months);
        parcel.writeString(termsandConditions);
        parcel.writeInt(type);
        parcel.writeString(categoryId);
        parcel.writeString(description);
        parcel.writeString(hTMLDescription);
        parcel.writeString(termsandConditionsAcceptance);
        parcel.writeString(id);
        parcel.writeString(versionId);
        parcel.writeString(name);
        // The flags value i is forwarded unchanged to the nested Price and ImagePaths writes.
        parcel.writeParcelable(price, i);
        parcel.writeByte(getByte(canBook));
        parcel.writeByte(getByte(showPrice));
        parcel.writeString(displayName);
        parcel.writeString(displayPrice);
        parcel.writeParcelable(imagePaths, i);
        parcel.writeByte(getByte(isRecurrringMembership));
        parcel.writeInt(membershipType);
        parcel.writeInt(firstCollectionAfter);
        parcel.writeString(frequencyText);
    }

    /**
     * Encodes any boolean, whatever the parameter is called: true becomes 0x01 and false becomes
     * 0x00. It serves creditAmountExpiration, canBook, showPrice and isRecurrringMembership alike.
     */
    protected byte getByte(boolean creditAmountExpiration){
        return (byte) (creditAmountExpiration ? 0x01 : 0x00);
    }
}
