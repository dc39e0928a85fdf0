/*
 * Holds the details of one guest package as Gson maps them from JSON, using the snake_case keys in
 * each @SerializedName, and lets the object travel between Android components as a Parcelable.
 * writeToParcel writes eleven single values and then the services and products lists. The Parcel
 * constructor reads them back in exactly that sequence, and Android rebuilds instances through
 * CREATOR. The no-argument constructor leaves every field at its default, to be filled by Gson or
 * through the setters.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.guest.summary.Date;
import com.cytevik.mpos.model.guest.summary.Invoice;
import com.cytevik.mpos.model.guest.summary.PackageProduct;
import com.cytevik.mpos.model.guest.summary.Package_Service;

import java.util.ArrayList;
import java.util.List;

public class GuestPackageDetailsResponse implements Parcelable
{

    @SerializedName("user_package_id")
    @Expose
    private String userPackageId;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("user_package_state")
    @Expose
    private int userPackageState;
    @SerializedName("invoice")
    @Expose
    private Invoice invoice;
    /**
     * package is a Java keyword, so the field is named gsPackage while getPackage and setPackage
     * follow the JSON key.
     */
    @SerializedName("package")
    @Expose
    private GSPackage gsPackage;
    @SerializedName("purchase")
    @Expose
    private GSDPurchase gsdPurchase;
    @SerializedName("date")
    @Expose
    private Date date;
    @SerializedName("schedule")
    @Expose
    private GSSchedule schedule;
    @SerializedName("center")
    @Expose
    private GSDCenter center;
    @SerializedName("is_refunded")
    @Expose
    private boolean isRefunded;
    @SerializedName("sale_invoice")
    @Expose
    private GSDSaleInvoice saleInvoice;
    /**
     * Stays null when the JSON has no services key; only the Parcel constructor replaces it with a
     * fresh list.
     */
    @SerializedName("services")
    @Expose
    private List<Package_Service> services = null;
    @SerializedName("products")
    @Expose
    private List<PackageProduct> products = null;

    /**
     * Fields are read by position, so each read must match the type and place of its write in
     * writeToParcel. Adding or reordering a field means changing both methods together, or later
     * fields receive the wrong values or fail their casts.
     */
    protected GuestPackageDetailsResponse(Parcel in) {
        userPackageId = (String) in.readValue(String.class.getClassLoader());
        // readValue returns a boxed Integer that is unboxed here. writeToParcel always boxes the
        // int, so the value is not null on a round trip. int.class has no class loader, so null is
        // passed, which is enough for a boxed primitive.
        status = (int) in.readValue(int.class.getClassLoader());
        userPackageState = (int) in.readValue(int.class.getClassLoader());
        invoice = (Invoice) in.readValue(Invoice.class.getClassLoader());
        gsPackage = (GSPackage) in.readValue(GSPackage.class.getClassLoader());
        gsdPurchase = (GSDPurchase) in.readValue(GSDPurchase.class.getClassLoader());
        date = (Date) in.readValue(Date.class.getClassLoader());
        schedule = (GSSchedule) in.readValue(GSSchedule.class.getClassLoader());
        center = (GSDCenter) in.readValue(GSDCenter.class.getClassLoader());
        isRefunded = (boolean) in.readValue(boolean.class.getClassLoader());
        saleInvoice = (GSDSaleInvoice) in.readValue(GSDSaleInvoice.class.getClassLoader());
        // readList adds into the given list, so it must exist first
        services = new ArrayList<>();
        // writeList stores a null list as a length of -1, and readList then adds nothing. A null
        // services or products list therefore comes back as an empty list.
        in.readList(services, Package_Service.class.getClassLoader());
        products = new ArrayList<>();
        in.readList(products, PackageProduct.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray serves
     * Parcelable arrays.
     */
    public static final Creator<GuestPackageDetailsResponse> CREATOR = new Creator<GuestPackageDetailsResponse>() {
        @Override
        public GuestPackageDetailsResponse createFromParcel(Parcel in) {
            return new GuestPackageDetailsResponse(in);
        }

        @Override
        public GuestPackageDetailsResponse[] newArray(int size) {
            return new GuestPackageDetailsResponse[size];
        }
    };

    public GuestPackageDetailsResponse() {

    }

    public String getUserPackageId() {
        return userPackageId;
    }

    public void setUserPackageId(String userPackageId) {
        this.userPackageId = userPackageId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserPackageState() {
        return userPackageState;
    }

    public void setUserPackageState(int userPackageState) {
        this.userPackageState = userPackageState;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public GSPackage getPackage() {
        return gsPackage;
    }

    public void setPackage(GSPackage gsPackage) {
        this.gsPackage = gsPackage;
    }

    public GSDPurchase getPurchase() {
        return gsdPurchase;
    }

    public void setPurchase(GSDPurchase purchase) {
        this.gsdPurchase = purchase;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public GSSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(GSSchedule schedule) {
        this.schedule = schedule;
    }

    public GSDCenter getCenter() {
        return center;
    }

    public void setCenter(GSDCenter center) {
        this.center = center;
    }

    /**
     * Reads the is_refunded flag; the accessor name keeps the field's own is prefix, giving
     * isIsRefunded.
     */
    public boolean isIsRefunded() {
        return isRefunded;
    }

    public void setIsRefunded(boolean isRefunded) {
        this.isRefunded = isRefunded;
    }

    public GSDSaleInvoice getSaleInvoice() {
        return saleInvoice;
    }

    public void setSaleInvoice(GSDSaleInvoice saleInvoice) {
        this.saleInvoice = saleInvoice;
    }

    public List<Package_Service> getServices() {
        return services;
    }

    public void setServices(List<Package_Service> services) {
        this.services = services;
    }

    public List<PackageProduct> getProducts() {
        return products;
    }

    public void setProducts(List<PackageProduct> products) {
        this.products = products;
    }
    
    /**
     * The order here defines the layout the Parcel constructor reads. writeValue tags each value
     * with its type and throws at runtime for an object Parcel cannot write, so the nested types
     * must be writable, for example Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userPackageId);
        dest.writeValue(status);
        dest.writeValue(userPackageState);
        dest.writeValue(invoice);
        dest.writeValue(gsPackage);
        dest.writeValue(gsdPurchase);
        dest.writeValue(date);
        dest.writeValue(schedule);
        dest.writeValue(center);
        dest.writeValue(isRefunded);
        dest.writeValue(saleInvoice);
        dest.writeList(services);
        dest.writeList(products);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
