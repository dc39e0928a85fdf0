/*
 * Models a service package with identifying text, bundled-product settings, duration, prices,
 * booking and display fields, expiration data and scheduled payment frequency. It also holds two
 * lists: ServiceItem services and PackageServiceItem items. Gson fills it from the PascalCase keys
 * shown. Callers read id, name, price, items and invoiceId, and setId is the only setter.
 * writeToParcel and the Parcel constructor move all 24 fields in one fixed order, and the two
 * methods must stay in step.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServicePackage implements Parcelable {

    @Expose
    @SerializedName("Services")
    private List<ServiceItem> services;
    @Expose
    @SerializedName("Items")
    private List<PackageServiceItem> items;
    @Expose
    @SerializedName(value = "Id")
    private String id;

    /**
     * Both lists start as empty ArrayLists so they are non-null before Gson or a caller touches
     * them; every other field keeps its Java default.
     */
    public ServicePackage() {
        services = new ArrayList<>();
        items = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Expose
    @SerializedName(value = "Name")
    private String name;
    @Expose
    @SerializedName(value = "Description")
    private String description;
    @Expose
    @SerializedName(value = "Code")
    private String code;
    @Expose
    @SerializedName(value = "HasBundledProducts")
    private boolean hasBundledProducts;
    @Expose
    @SerializedName(value = "Duration")
    private int duration;
    /**
     * An int, unlike the boolean hasBundledProducts, and parcelled with writeInt; keep that type
     * in both parcel methods.
     */
    @Expose
    @SerializedName(value = "BundledProductPriceCheck")
    private int bundledProductPriceCheck;
    @Expose
    @SerializedName(value = "BundledProductPricePercentage")
    private double bundledProductPricePercentage;
    @Expose
    @SerializedName(value = "PackagePriceWithOutTax")
    private double packagePriceWithOutTax;
    @Expose
    @SerializedName(value = "Type")
    private int type;
    @Expose
    @SerializedName(value = "Price")
    private Price price;
    @Expose
    @SerializedName(value = "PackageCostIncBundledProducts")
    private boolean packageCostIncBundledProducts;
    @Expose
    @SerializedName(value = "CanBook")
    private boolean canBook;
    @Expose
    @SerializedName(value = "PackageDisplayName")
    private String packageDisplayName;
    @Expose
    @SerializedName(value = "PackageDisplayPrice")
    private String packageDisplayPrice;
    @Expose
    @SerializedName(value = "HTMLDescription")
    private String hTMLDescription;
    @Expose
    @SerializedName(value = "TermsandConditions")
    private String termsandConditions;
    @Expose
    @SerializedName(value = "InvoiceId")
    private String invoiceId;

    @SerializedName(value = "ExpirationDate")
    private String expirationDate;
    @Expose
    @SerializedName(value = "ExpirationDays")
    private int expirationDays;
    @Expose
    @SerializedName(value = "ScheduledPaymentFrequency")
    private int scheduledPaymentFrequency;
    @Expose
    @SerializedName(value = "ScheduledPaymentFrequencyType")
    private int scheduledPaymentFrequencyType;

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this package.
     */
    public List<PackageServiceItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    /**
     * null when neither JSON nor a parcel supplied a price.
     */
    public Price getPrice() {
        return price;
    }

    /**
     * Overwrites whatever id came from JSON or a parcel, and the new value is what the next
     * writeToParcel writes.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.code);
        // The three booleans each travel as one byte, 1 or 0, and read back as true for any
        // non-zero byte.
        dest.writeByte(this.hasBundledProducts ? (byte) 1 : (byte) 0);
        dest.writeInt(this.duration);
        dest.writeInt(this.bundledProductPriceCheck);
        dest.writeDouble(this.bundledProductPricePercentage);
        dest.writeDouble(this.packagePriceWithOutTax);
        dest.writeInt(this.type);
        // writeParcelable stores Price's class with its data; the constructor reads it with
        // Price's class loader, and a null price survives as null.
        dest.writeParcelable(this.price, flags);
        dest.writeByte(this.packageCostIncBundledProducts ? (byte) 1 : (byte) 0);
        // The two lists sit mid-stream, after packageCostIncBundledProducts and before canBook.
        // The constructor reads them there through each element type's CREATOR, and a null list
        // comes back as null rather than empty.
        dest.writeTypedList(services);
        dest.writeTypedList(items);
        dest.writeByte(this.canBook ? (byte) 1 : (byte) 0);
        dest.writeString(this.packageDisplayName);
        dest.writeString(this.packageDisplayPrice);
        dest.writeString(this.hTMLDescription);
        dest.writeString(this.termsandConditions);
        dest.writeString(this.expirationDate);
        dest.writeInt(this.expirationDays);
        dest.writeInt(this.scheduledPaymentFrequency);
        dest.writeInt(this.scheduledPaymentFrequencyType);
        // invoiceId is declared before the expiration fields but written last, and the constructor
        // also reads it last. Any new field must take the same position in both methods.
        dest.writeString(this.invoiceId);
    }

    /**
     * Mirrors writeToParcel step by step. Reading even one value with the wrong type or at the
     * wrong point, such as an int where a byte was written, shifts every later field onto the
     * wrong bytes.
     */
    protected ServicePackage(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.code = in.readString();
        this.hasBundledProducts = in.readByte() != 0;
        this.duration = in.readInt();
        this.bundledProductPriceCheck = in.readInt();
        this.bundledProductPricePercentage = in.readDouble();
        this.packagePriceWithOutTax = in.readDouble();
        this.type = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.packageCostIncBundledProducts = in.readByte() != 0;
        this.services = in.createTypedArrayList(ServiceItem.CREATOR);
        this.items = in.createTypedArrayList(PackageServiceItem.CREATOR);
        this.canBook = in.readByte() != 0;
        this.packageDisplayName = in.readString();
        this.packageDisplayPrice = in.readString();
        this.hTMLDescription = in.readString();
        this.termsandConditions = in.readString();
        this.expirationDate = in.readString();
        this.expirationDays = in.readInt();
        this.scheduledPaymentFrequency = in.readInt();
        this.scheduledPaymentFrequencyType = in.readInt();
        this.invoiceId = in.readString();
    }

    public static final Creator<ServicePackage> CREATOR = new Creator<ServicePackage>() {
        @Override
        public ServicePackage createFromParcel(Parcel source) {
            return new ServicePackage(source);
        }

        @Override
        public ServicePackage[] newArray(int size) {
            return new ServicePackage[size];
        }
    };

    /** The invoice the package was sold on. */
    public String getInvoiceId() {
        return invoiceId;
    }
}
