/*
 * Describes a sellable package as received in JSON: its identity and display text, pricing fields
 * with a nested Price, bundled Service and Item lists, booking and expiration values, and
 * scheduled-payment settings. Gson fills the fields through their serialized names, and the class
 * moves between Android components as a Parcelable. The Parcel constructor reads the twenty-three
 * fields in exactly the order writeToParcel writes them, which differs from declaration order. A
 * new field has to go at the same position in both methods.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Package implements Parcelable {

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("Code")
    private String code;

    /**
     * Booleans travel through the parcel as one byte each, 1 for true and 0 for false, and any
     * nonzero byte reads back as true.
     */
    @Expose
    @SerializedName("HasBundledProducts")
    private boolean hasBundledProducts;

    @Expose
    @SerializedName("Duration")
    private int duration;

    @Expose
    @SerializedName("BundledProductPriceCheck")
    private int bundledProductPriceCheck;

    @Expose
    @SerializedName("BundledProductPricePercentage")
    private double bundledProductPricePercentage;

    @Expose
    @SerializedName("PackagePriceWithOutTax")
    private double packagePriceWithOutTax;

    @Expose
    @SerializedName("Type")
    private int type;

    @Expose
    @SerializedName("Price")
    private Price price;

    /**
     * Both lists start empty, so JSON without the key leaves an empty list. A JSON null, or a
     * parcel written from a null list, replaces the list with null.
     */
    @Expose
    @SerializedName("Services")
    private List<Service> services = new ArrayList<>();

    @Expose
    @SerializedName("Items")
    private List<Item> items = new ArrayList<>();

    @Expose
    @SerializedName("CanBook")
    private boolean canBook;

    @Expose
    @SerializedName("PackageDisplayName")
    private String packageDisplayName;

    @Expose
    @SerializedName("PackageDisplayPrice")
    private String packageDisplayPrice;

    @Expose
    @SerializedName("HTMLDescription")
    private String hTMLDescription;

    @Expose
    @SerializedName("TermsandConditions")
    private String termsandConditions;

    /**
     * Kept as the raw string from JSON; this class does no date parsing.
     */
    @Expose
    @SerializedName("ExpirationDate")
    private String expirationDate;

    @Expose
    @SerializedName("ExpirationDays")
    private int expirationDays;

    @Expose
    @SerializedName("ScheduledPaymentFrequency")
    private int scheduledPaymentFrequency;

    @Expose
    @SerializedName("ScheduledPaymentFrequencyType")
    private int scheduledPaymentFrequencyType;

    @Expose
    @SerializedName("PackageCostIncBundledProducts")
    private boolean packageCostIncBundledProducts;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean getHasBundledProducts() {
        return hasBundledProducts;
    }

    public void setHasBundledProducts(boolean hasBundledProducts) {
        this.hasBundledProducts = hasBundledProducts;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getBundledProductPriceCheck() {
        return bundledProductPriceCheck;
    }

    public void setBundledProductPriceCheck(int bundledProductPriceCheck) {
        this.bundledProductPriceCheck = bundledProductPriceCheck;
    }

    public double getBundledProductPricePercentage() {
        return bundledProductPricePercentage;
    }

    public void setBundledProductPricePercentage(double bundledProductPricePercentage) {
        this.bundledProductPricePercentage = bundledProductPricePercentage;
    }

    public double getPackagePriceWithOutTax() {
        return packagePriceWithOutTax;
    }

    public void setPackagePriceWithOutTax(double packagePriceWithOutTax) {
        this.packagePriceWithOutTax = packagePriceWithOutTax;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public boolean getPackageCostIncBundledProducts() {
        return packageCostIncBundledProducts;
    }

    public void setPackageCostIncBundledProducts(boolean packageCostIncBundledProducts) {
        this.packageCostIncBundledProducts = packageCostIncBundledProducts;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public boolean getCanBook() {
        return canBook;
    }

    public void setCanBook(boolean canBook) {
        this.canBook = canBook;
    }

    public String getPackageDisplayName() {
        return packageDisplayName;
    }

    public void setPackageDisplayName(String packageDisplayName) {
        this.packageDisplayName = packageDisplayName;
    }

    public String getPackageDisplayPrice() {
        return packageDisplayPrice;
    }

    public void setPackageDisplayPrice(String packageDisplayPrice) {
        this.packageDisplayPrice = packageDisplayPrice;
    }

    public String getHTMLDescription() {
        return hTMLDescription;
    }

    public void setHTMLDescription(String hTMLDescription) {
        this.hTMLDescription = hTMLDescription;
    }

    public String getTermsandConditions() {
        return termsandConditions;
    }

    public void setTermsandConditions(String termsandConditions) {
        this.termsandConditions = termsandConditions;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public int getExpirationDays() {
        return expirationDays;
    }

    public void setExpirationDays(int expirationDays) {
        this.expirationDays = expirationDays;
    }

    public int getScheduledPaymentFrequency() {
        return scheduledPaymentFrequency;
    }

    public void setScheduledPaymentFrequency(int scheduledPaymentFrequency) {
        this.scheduledPaymentFrequency = scheduledPaymentFrequency;
    }

    public int getScheduledPaymentFrequencyType() {
        return scheduledPaymentFrequencyType;
    }

    public void setScheduledPaymentFrequencyType(int scheduledPaymentFrequencyType) {
        this.scheduledPaymentFrequencyType = scheduledPaymentFrequencyType;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson can use this no-arg constructor, so the list initializers run before JSON values are
     * assigned.
     */
    public Package() {
    }

    /**
     * A single mismatch here misreads every later value. For example, swapping the two readDouble
     * calls would silently exchange the percentage and the untaxed price without any error.
     */
    protected Package(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        code = in.readString();
        hasBundledProducts = in.readByte() != 0;
        duration = in.readInt();
        bundledProductPriceCheck = in.readInt();
        bundledProductPricePercentage = in.readDouble();
        packagePriceWithOutTax = in.readDouble();
        type = in.readInt();
        // Passing Price's class loader lets readParcelable resolve the Price CREATOR. A price
        // written as null comes back as null.
        price = in.readParcelable(Price.class.getClassLoader());
        // Read straight after price, not in declaration order, because writeToParcel writes it at
        // that point.
        packageCostIncBundledProducts = in.readByte() != 0;
        services = in.createTypedArrayList(Service.CREATOR);
        items = in.createTypedArrayList(Item.CREATOR);
        canBook = in.readByte() != 0;
        packageDisplayName = in.readString();
        packageDisplayPrice = in.readString();
        hTMLDescription = in.readString();
        termsandConditions = in.readString();
        expirationDate = in.readString();
        expirationDays = in.readInt();
        scheduledPaymentFrequency = in.readInt();
        scheduledPaymentFrequencyType = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild Package objects and arrays from a
     * Parcel.
     */
    public static final Creator<Package> CREATOR = new Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(description);
        parcel.writeString(code);
        parcel.writeByte((byte) (hasBundledProducts ? 1 : 0));
        parcel.writeInt(duration);
        parcel.writeInt(bundledProductPriceCheck);
        parcel.writeDouble(bundledProductPricePercentage);
        parcel.writeDouble(packagePriceWithOutTax);
        parcel.writeInt(type);
        // Passes the caller's flags on to the nested Price, so it is written under the same
        // conditions as this object.
        parcel.writeParcelable(price, i);
        parcel.writeByte((byte) (packageCostIncBundledProducts ? 1 : 0));
        // writeTypedList writes a length and then each element without its class name, so the
        // reader must supply the matching CREATOR. The constructor does this with Service.CREATOR
        // and Item.CREATOR.
        parcel.writeTypedList(services);
        parcel.writeTypedList(items);
        parcel.writeByte((byte) (canBook ? 1 : 0));
        parcel.writeString(packageDisplayName);
        parcel.writeString(packageDisplayPrice);
        parcel.writeString(hTMLDescription);
        parcel.writeString(termsandConditions);
        parcel.writeString(expirationDate);
        parcel.writeInt(expirationDays);
        parcel.writeInt(scheduledPaymentFrequency);
        parcel.writeInt(scheduledPaymentFrequencyType);
    }

}
