/*
 * Represents a bookable service from the server's JSON, read through Gson and carried through an
 * Android Parcel, with price, duration, category, add-on, variant, segment and membership details.
 * writeToParcel and the Parcel constructor move 31 values in one fixed order, using toByte and
 * readBoolean for the booleans. fromService, fromServices and toService convert to and from
 * Service by a Gson JSON round trip, so the two classes line up only where their JSON keys match.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServiceItem implements Parcelable {

    /**
     * Being static, it is skipped by Gson and is not part of the Parcel.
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
    private MembershipPlan membership;

    @Expose
    @SerializedName("PseudoAppliedMembership")
    private int pseudoAppliedMembership;

    @Expose
    @SerializedName("ScaledDuration")
    private int scaledDuration;

    /**
     * These three fields and quantity below carry no Gson annotations; the plain Gson in
     * fromService and toService still maps them, under their Java names.
     */
    private boolean allowProductConsumption;
    private boolean overrideDefaultConsumption;
    private String serviceSegmentId;

    /**
     * Starts as an empty list for objects built with the no-argument constructor; setAddOns or the
     * Parcel constructor can replace it with another list or with null.
     */
    @Expose
    @SerializedName("AddOns")
    private List<InvoiceItem> addOns = new ArrayList<>();

    private int quantity;

    /**
     * The Parcel constructor fills this list in place instead of replacing it, so this initializer
     * is what gives it a list to add to.
     */
    @Expose
    @SerializedName("ParallelGroupFks")
    private List<Integer> parallelGroupFksList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public boolean isAddOn() {
        return isAddOn;
    }

    public String getName() {
        return name;
    }

    public boolean isOverrideDefaultConsumption() {
        return overrideDefaultConsumption;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this item.
     */
    public List<Integer> getParallelGroupFksList() {
        return parallelGroupFksList;
    }

    public Price getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getScaledDuration() {
        return scaledDuration;
    }

    public String getServiceSegmentId() {
        return serviceSegmentId;
    }

    /**
     * Decodes the byte that toByte wrote; any nonzero value counts as true.
     */
    protected boolean readBoolean(Parcel in) {
        return in.readByte() != 0;
    }

    public void setAddOnToServiceId(String addOnToServiceId) {
        this.addOnToServiceId = addOnToServiceId;
    }

    /**
     * Keeps the caller's list without copying, so later changes to that list show through
     * getAddOns.
     */
    public void setAddOns(List<InvoiceItem> addOns) {
        this.addOns = addOns;
    }

    public void setAllowProductConsumption(boolean allowProductConsumption) {
        this.allowProductConsumption = allowProductConsumption;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<InvoiceItem> getAddOns() {
        return addOns;
    }

    public void setHasAddOns(boolean hasAddOns) {
        this.hasAddOns = hasAddOns;
    }

    public boolean isAllowProductConsumption() {
        return allowProductConsumption;
    }

    public void setHasSegments(boolean hasSegments) {
        this.hasSegments = hasSegments;
    }

    public int getBookingWithPartialBalance() {
        return bookingWithPartialBalance;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Encodes true as 1 and false as 0, the form readBoolean decodes.
     */
    protected byte toByte(boolean flag) {
        return (byte) (flag ? 1 : 0);
    }

    public void setIsAddOn(boolean isAddOn) {
        this.isAddOn = isAddOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setOverrideDefaultConsumption(boolean overrideDefaultConsumption) {
        this.overrideDefaultConsumption = overrideDefaultConsumption;
    }

    public int getDuration() {
        return duration;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setServiceSegmentId(String serviceSegmentId) {
        this.serviceSegmentId = serviceSegmentId;
    }

    public boolean hasAddOns() {
        return hasAddOns;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each line here has a matching read at the same position in the Parcel constructor;
        // adding, removing or reordering one without the other shifts every later value.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.displayName);
        dest.writeParcelable(this.price, flags);
        dest.writeInt(this.duration);
        dest.writeString(this.categoryId);
        dest.writeByte(toByte(isAddOn));
        dest.writeByte(toByte(hasAddOns));
        dest.writeString(this.addOnToServiceId);
        dest.writeString(this.description);
        dest.writeString(this.hTMLDescription);
        dest.writeString(this.categoryName);
        // A typed list is its size followed by each InvoiceItem's own fields, with no class names,
        // so the reader must use InvoiceItem.CREATOR; a null list is written as size -1.
        dest.writeTypedList(this.addOns);
        dest.writeByte(toByte(isVariant));
        dest.writeByte(toByte(hasVariant));
        dest.writeByte(toByte(hasSegments));
        dest.writeString(this.parentServiceId);
        dest.writeString(this.cartItemId);
        dest.writeByte(toByte(saleAllowedAsPartOfPackageOrMembershipOnly));
        dest.writeInt(this.bookingWithPartialBalance);
        dest.writeInt(this.showInCatalog);
        dest.writeByte(toByte(includesTax));
        dest.writeByte(toByte(isServicePriceScaledForAnyTherapist));
        dest.writeParcelable(this.membership, flags);
        dest.writeInt(this.pseudoAppliedMembership);
        dest.writeInt(this.scaledDuration);
        dest.writeByte(toByte(allowProductConsumption));
        dest.writeByte(toByte(overrideDefaultConsumption));
        dest.writeString(this.serviceSegmentId);
        // writeList tags each Integer with its type, which readList decodes on the way back.
        dest.writeList(this.parallelGroupFksList);
        dest.writeByte(toByte(groupService));
    }

    public boolean hasSegments() {
        return hasSegments;
    }

    public ServiceItem() {
    }

    /**
     * Field initializers run before this body, so addOns and parallelGroupFksList already hold
     * empty ArrayLists here.
     */
    protected ServiceItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.displayName = in.readString();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.duration = in.readInt();
        this.categoryId = in.readString();
        this.isAddOn = readBoolean(in);
        this.hasAddOns = readBoolean(in);
        this.addOnToServiceId = in.readString();
        this.description = in.readString();
        this.hTMLDescription = in.readString();
        this.categoryName = in.readString();
        this.addOns = in.createTypedArrayList(InvoiceItem.CREATOR);
        this.isVariant = readBoolean(in);
        this.hasVariant = readBoolean(in);
        this.hasSegments = readBoolean(in);
        this.parentServiceId = in.readString();
        this.cartItemId = in.readString();
        this.saleAllowedAsPartOfPackageOrMembershipOnly = readBoolean(in);
        this.bookingWithPartialBalance = in.readInt();
        this.showInCatalog = in.readInt();
        this.includesTax = readBoolean(in);
        this.isServicePriceScaledForAnyTherapist = readBoolean(in);
        this.membership = in.readParcelable(MembershipPlan.class.getClassLoader());
        this.pseudoAppliedMembership = in.readInt();
        this.scaledDuration = in.readInt();
        this.allowProductConsumption = readBoolean(in);
        this.overrideDefaultConsumption = readBoolean(in);
        this.serviceSegmentId = in.readString();
        // readList adds the written Integers to the existing list; if a null list was written,
        // nothing is added and the field stays an empty list rather than null.
        in.readList(this.parallelGroupFksList, Integer.class.getClassLoader());
        this.groupService = readBoolean(in);
    }

    public static final Parcelable.Creator<ServiceItem> CREATOR = new Parcelable.Creator<ServiceItem>() {
        @Override
        public ServiceItem createFromParcel(Parcel source) {
            return new ServiceItem(source);
        }

        @Override
        public ServiceItem[] newArray(int size) {
            return new ServiceItem[size];
        }
    };

    @SerializedName("IsGroupService")
    private boolean groupService;

    public boolean isGroupService() {
        return groupService;
    }

    /**
     * A searched Service as the ServiceItem a booked item holds. Both are the server's JSON
     * service under the same names, so the copy goes through that JSON.
     */
    public static ServiceItem fromService(Service service) {
        // new Gson() applies @SerializedName without requiring @Expose, so every instance field of
        // service becomes a key in the tree, and fromJson fills a new ServiceItem from the keys it
        // recognises. Keys with no matching field are ignored, and fields with no matching key
        // keep their initial values. If both classes use one key with different types, such as a
        // string where this class has an int, fromJson throws JsonSyntaxException. A null service
        // gives null without converting anything.
        Gson gson = new Gson();
        return service == null ? null : gson.fromJson(gson.toJsonTree(service), ServiceItem.class);
    }

    public static List<ServiceItem> fromServices(List<Service> services) {
        // Always returns a new list, empty for a null or empty input; a null element in services
        // becomes a null entry because fromService maps null to null.
        List<ServiceItem> items = new ArrayList<>();
        if (services != null) {
            for (Service service : services) {
                items.add(fromService(service));
            }
        }
        return items;
    }

    /** This booked service as the Service that search screens show. */
    public Service toService() {
        // The same round trip runs in the other direction, so Service receives only the keys it
        // has fields for, and unannotated fields such as quantity are offered under their Java
        // names.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(this), Service.class);
    }
}
