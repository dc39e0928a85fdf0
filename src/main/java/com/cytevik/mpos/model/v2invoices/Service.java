/*
 * Holds one service as it arrives in JSON through Gson and carries it between Android components
 * as a Parcel. Gson fills the fields tagged @Expose from their @SerializedName keys, while
 * quantity, the two consumption flags and serviceSegmentId lack @Expose and are set through
 * setters or the Parcel. writeToParcel and the Parcel constructor move the fields in one fixed
 * order, packing booleans into single bytes with getByte and unpacking them with readByte, so both
 * must be changed together. quantity is not parceled, so a copy rebuilt from a Parcel has it at 0.
 * Nested Price, AddOn and Membership values travel through their own parcelable code.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Service implements Parcelable {

    private int quantity;

    /**
     * Returns the list itself rather than a copy, so a caller's changes show up here and in the
     * next writeToParcel.
     */
    public List<Integer> getParallelGroupFksList() {
        return parallelGroupFksList;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list also change this
     * service.
     */
    public void setParallelGroupFksList(List<Integer> parallelGroupFksList) {
        this.parallelGroupFksList = parallelGroupFksList;
    }

    /**
     * Starts as an empty ArrayList because the Parcel constructor uses readList, which adds
     * elements to a list that already exists instead of creating one.
     */
    @Expose
    @SerializedName("ParallelGroupFks")
    private List<Integer> parallelGroupFksList = new ArrayList<>();

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean getAllowProductConsumption() {
        return allowProductConsumption;
    }

    public void setAllowProductConsumption(boolean allowProductConsumption) {
        this.allowProductConsumption = allowProductConsumption;
    }

    public boolean getOverrideDefaultConsumption() {
        return overrideDefaultConsumption;
    }

    public void setOverrideDefaultConsumption(boolean overrideDefaultConsumption) {
        this.overrideDefaultConsumption = overrideDefaultConsumption;
    }

    private boolean allowProductConsumption;
    private boolean overrideDefaultConsumption;


    /**
     * Being static, this constant is neither serialized by Gson nor written to the Parcel.
     */
    public static final String TABLE_SERVICE = "TABLE_SERVICE";

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    /**
     * Parceled with writeParcelable, which records the object's class so readParcelable can
     * rebuild it with Price's class loader; a null price is written and read back as null.
     */
    @Expose
    @SerializedName("Price")
    private Price price;
    @Expose
    @SerializedName("Duration")
    private int duration;
    @Expose
    @SerializedName("CategoryId")
    private String categoryId;
    @Expose
    @SerializedName("IsAddOn")
    private boolean isAddOn;
    @Expose
    @SerializedName("HasAddOns")
    private boolean hasAddOns;
    @Expose
    @SerializedName("AddOnToServiceId")
    private String addOnToServiceId;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("HTMLDescription")
    private String hTMLDescription;
    @Expose
    @SerializedName("CategoryName")
    private String categoryName;
    /**
     * The empty default holds only for new instances; the Parcel constructor replaces it with what
     * createTypedArrayList returns, which is null if null was written.
     */
    @Expose
    @SerializedName("AddOns")
    private List<AddOn> addOns = new ArrayList<>();
    @Expose
    @SerializedName("IsVariant")
    private boolean isVariant;
    @Expose
    @SerializedName("HasVariant")
    private boolean hasVariant;
    @Expose
    @SerializedName("HasSegments")
    private boolean hasSegments;
    @Expose
    @SerializedName("ParentServiceId")
    private String parentServiceId;

    @Expose
    @SerializedName("CartItemId")
    private String cartItemId;

    @Expose
    @SerializedName("SaleAllowedAsPartOfPackageOrMembershipOnly")
    private boolean saleAllowedAsPartOfPackageOrMembershipOnly;

    @Expose
    @SerializedName("BookingWithPartialBalance")
    private int bookingWithPartialBalance;

    @Expose
    @SerializedName("ShowInCatalog")
    private int showInCatalog;

    @Expose
    @SerializedName("IncludesTax")
    private boolean includesTax;

    @Expose
    @SerializedName("IsServicePriceScaledForAnyTherapist")
    private boolean isServicePriceScaledForAnyTherapist;

    @Expose
    @SerializedName("Membership")
    private Membership membership;

    @Expose
    @SerializedName("PseudoAppliedMembership")
    private int pseudoAppliedMembership;

    @Expose
    @SerializedName("ScaledDuration")
    private int scaledDuration;

    private String serviceSegmentId;

    /**
     * No setter exists, so outside Gson and the Parcel constructor it keeps its default of false.
     */
    @Expose
    @SerializedName("IsHidden")
    private boolean isHidden;

    /**
     * Used to build a service by hand; Gson also uses a no-argument constructor when present to
     * create the instance before filling its fields.
     */
    public Service() {}

    /**
     * Rebuilds a service by reading values in exactly the order writeToParcel wrote them; reading
     * one value out of place shifts every later read and leaves the remaining fields wrong.
     */
    protected Service(Parcel in) {
        id = in.readString();
        name = in.readString();
        displayName = in.readString();
        price = in.readParcelable(Price.class.getClassLoader());
        duration = in.readInt();
        categoryId = in.readString();
        isAddOn = readByte(in);
        hasAddOns = readByte(in);
        addOnToServiceId = in.readString();
        description = in.readString();
        hTMLDescription = in.readString();
        categoryName = in.readString();
        // Builds each AddOn with AddOn.CREATOR from the size and entries that writeTypedList
        // wrote.
        addOns = in.createTypedArrayList(AddOn.CREATOR);
        isVariant = readByte(in);
        hasVariant = readByte(in);
        hasSegments = readByte(in);
        parentServiceId = in.readString();
        cartItemId = in.readString();
        saleAllowedAsPartOfPackageOrMembershipOnly = readByte(in);
        bookingWithPartialBalance = in.readInt();
        showInCatalog = in.readInt();
        includesTax = readByte(in);
        isServicePriceScaledForAnyTherapist = readByte(in);
        membership = in.readParcelable(Membership.class.getClassLoader());
        pseudoAppliedMembership = in.readInt();
        scaledDuration = in.readInt();
        // The fields without @Expose come near the end in both this constructor and writeToParcel;
        // any new field must go at the same position in both.
        allowProductConsumption = readByte(in);
        overrideDefaultConsumption = readByte(in);
        serviceSegmentId = in.readString();
        // Adds the stored Integer values to the list made by the field initializer, which is
        // already in place before this constructor body runs.
        in.readList(parallelGroupFksList, Integer.class.getClassLoader());
        // Read last because writeToParcel writes this flag last.
        isHidden = readByte(in);
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public boolean getIsAddOn() {
        return isAddOn;
    }

    public void setIsAddOn(boolean isAddOn) {
        this.isAddOn = isAddOn;
    }

    public boolean getHasAddOns() {
        return hasAddOns;
    }

    public void setHasAddOns(boolean hasAddOns) {
        this.hasAddOns = hasAddOns;
    }

    public String getAddOnToServiceId() {
        return addOnToServiceId;
    }

    public void setAddOnToServiceId(String addOnToServiceId) {
        this.addOnToServiceId = addOnToServiceId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHTMLDescription() {
        return hTMLDescription;
    }

    public void setHTMLDescription(String hTMLDescription) {
        this.hTMLDescription = hTMLDescription;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<AddOn> getAddOns() {
        return addOns;
    }

    public void setAddOns(List<AddOn> addOns) {
        this.addOns = addOns;
    }

    public boolean getIsVariant() {
        return isVariant;
    }

    public void setIsVariant(boolean isVariant) {
        this.isVariant = isVariant;
    }

    public boolean getHasVariant() {
        return hasVariant;
    }

    public void setHasVariant(boolean hasVariant) {
        this.hasVariant = hasVariant;
    }

    public boolean getHasSegments() {
        return hasSegments;
    }

    public void setHasSegments(boolean hasSegments) {
        this.hasSegments = hasSegments;
    }

    public String getParentServiceId() {
        return parentServiceId;
    }

    public void setParentServiceId(String parentServiceId) {
        this.parentServiceId = parentServiceId;
    }

    public String getCartItemId() {
        return cartItemId;
    }

    public void setCartItemId(String cartItemId) {
        this.cartItemId = cartItemId;
    }

    public boolean getSaleAllowedAsPartOfPackageOrMembershipOnly() {
        return saleAllowedAsPartOfPackageOrMembershipOnly;
    }

    public void setSaleAllowedAsPartOfPackageOrMembershipOnly(boolean saleAllowedAsPartOfPackageOrMembershipOnly) {
        this.saleAllowedAsPartOfPackageOrMembershipOnly = saleAllowedAsPartOfPackageOrMembershipOnly;
    }

    public int getBookingWithPartialBalance() {
        return bookingWithPartialBalance;
    }

    public void setBookingWithPartialBalance(int bookingWithPartialBalance) {
        this.bookingWithPartialBalance = bookingWithPartialBalance;
    }

    public int getShowInCatalog() {
        return showInCatalog;
    }

    public void setShowInCatalog(int showInCatalog) {
        this.showInCatalog = showInCatalog;
    }

    public boolean getIncludesTax() {
        return includesTax;
    }

    public void setIncludesTax(boolean includesTax) {
        this.includesTax = includesTax;
    }

    public boolean getIsServicePriceScaledForAnyTherapist() {
        return isServicePriceScaledForAnyTherapist;
    }

    public void setIsServicePriceScaledForAnyTherapist(boolean isServicePriceScaledForAnyTherapist) {
        this.isServicePriceScaledForAnyTherapist = isServicePriceScaledForAnyTherapist;
    }

    public Membership getMembership() {
        return membership;
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public int getPseudoAppliedMembership() {
        return pseudoAppliedMembership;
    }

    public void setPseudoAppliedMembership(int pseudoAppliedMembership) {
        this.pseudoAppliedMembership = pseudoAppliedMembership;
    }

    public int getScaledDuration() {
        return scaledDuration;
    }

    public void setScaledDuration(int scaledDuration) {
        this.scaledDuration = scaledDuration;
    }

    public String getServiceSegmentId() {
        return serviceSegmentId;
    }

    public void setServiceSegmentId(String serviceSegmentId) {
        this.serviceSegmentId = serviceSegmentId;
    }

    /**
     * Flattens the service into dest in the order the Parcel constructor reads it: strings, ints,
     * one byte per boolean, nested parcelables and the two lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeParcelable(price, flags);
        dest.writeInt(duration);
        dest.writeString(categoryId);
        // The booleans are written as bytes with getByte, and readByte turns them back into
        // booleans on the read side.
        dest.writeByte(getByte(isAddOn));
        dest.writeByte(getByte(hasAddOns));
        dest.writeString(addOnToServiceId);
        dest.writeString(description);
        dest.writeString(hTMLDescription);
        dest.writeString(categoryName);
        // Writes the list size and then each AddOn's own parcel data, matching
        // createTypedArrayList in the constructor.
        dest.writeTypedList(addOns);
        dest.writeByte(getByte(isVariant));
        dest.writeByte(getByte(hasVariant));
        dest.writeByte(getByte(hasSegments));
        dest.writeString(parentServiceId);
        dest.writeString(cartItemId);
        dest.writeByte(getByte(saleAllowedAsPartOfPackageOrMembershipOnly));
        dest.writeInt(bookingWithPartialBalance);
        dest.writeInt(showInCatalog);
        dest.writeByte(getByte(includesTax));
        dest.writeByte(getByte(isServicePriceScaledForAnyTherapist));
        dest.writeParcelable(membership, flags);
        dest.writeInt(pseudoAppliedMembership);
        dest.writeInt(scaledDuration);
        dest.writeByte(getByte(allowProductConsumption));
        dest.writeByte(getByte(overrideDefaultConsumption));
        dest.writeString(serviceSegmentId);
        // writeList tags each element with its type, which lets readList rebuild the Integer
        // values using the class loader it is given.
        dest.writeList(parallelGroupFksList);
        dest.writeByte(getByte(isHidden));
    }

    public boolean isHidden() {
        return isHidden;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Example: getByte(true) gives 1 and getByte(false) gives 0, the values readByte turns back
     * into true and false.
     */
    protected byte getByte(boolean value){
        return (byte)(value?1:0);
    }

    /**
     * Android finds this static field by name to rebuild Service objects, as Services does through
     * createTypedArrayList; newArray only allocates an empty array of the given size.
     */
    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };

    /**
     * Any non-zero byte reads as true, so only 0 comes back as false.
     */
    protected boolean readByte(Parcel in){
        return in.readByte() != 0;
    }
}
