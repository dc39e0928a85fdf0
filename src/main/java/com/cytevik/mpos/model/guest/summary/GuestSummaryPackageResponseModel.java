/*
 * Holds one package a guest owns: identifiers, state and status codes, flags, the nested package,
 * invoice and date objects, included products and services, and redemption settings. Gson fills
 * the annotated fields from JSON, and Parcelable support lets the whole object travel between
 * Android components. A further list of selected services lives only in memory: it carries no JSON
 * annotations and is not written to the parcel. The parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GuestSummaryPackageResponseModel implements Parcelable {

    @SerializedName("user_package_id")
    @Expose
    private String userPackageId;
    @SerializedName("user_package_state")
    @Expose
    private int userPackageState;
    @SerializedName("redeemable")
    @Expose
    private boolean redeemable;
    @SerializedName("invoice")
    @Expose
    private Invoice invoice;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("package")
    @Expose
    private Package _package;
    @SerializedName("date")
    @Expose
    private Date date;
    /**
     * Starts as an empty list. Because the class has a no-argument constructor, Gson keeps it when
     * the products key is absent. The parcel constructor appends into this same list.
     */
    @SerializedName("products")
    @Expose
    private List<PackageProduct> products=new ArrayList<>();
    @SerializedName("services")
    @Expose
    private List<Package_Service> services=new ArrayList<>();

    private List<Package_Service> selectedServicesInPackage=new ArrayList<>();

    @SerializedName("redemption_setting_details")
    @Expose
    private PackageRedemptionSettingDetails redemptionSettingDetails;

    /**
     * Gson uses this constructor, which lets the list field initializers run.
     */
    public GuestSummaryPackageResponseModel() {
    }

    /**
     * Field initializers run before this body, so products and services already exist for readList
     * to fill. Reads must match the write order in writeToParcel, or every later value is misread.
     */
    protected GuestSummaryPackageResponseModel(Parcel in) {
        userPackageId = ((String) in.readValue(String.class.getClassLoader()));
        userPackageState = ((int) in.readValue(int.class.getClassLoader()));
        redeemable = ((boolean) in.readValue(boolean.class.getClassLoader()));
        invoice = ((Invoice) in.readValue(Invoice.class.getClassLoader()));
        status = ((int) in.readValue(int.class.getClassLoader()));
        _package = ((Package) in.readValue(Package.class.getClassLoader()));
        date = ((Date) in.readValue(Date.class.getClassLoader()));
        // A null list written by writeList arrives as a negative count and adds nothing, which
        // leaves the list empty.
        in.readList(products, PackageProduct.class.getClassLoader());
        in.readList(services, Package_Service.class.getClassLoader());
        redemptionSettingDetails = ((PackageRedemptionSettingDetails) in.readValue(PackageRedemptionSettingDetails.class.getClassLoader()));
    }

    public static final Creator<GuestSummaryPackageResponseModel> CREATOR = new Creator<GuestSummaryPackageResponseModel>() {
        @Override
        public GuestSummaryPackageResponseModel createFromParcel(Parcel in) {
            return new GuestSummaryPackageResponseModel(in);
        }

        @Override
        public GuestSummaryPackageResponseModel[] newArray(int size) {
            return new GuestSummaryPackageResponseModel[size];
        }
    };

    public List<Package_Service> getSelectedServicesInPackage() {
        return selectedServicesInPackage;
    }

    public void setSelectedServicesInPackage(List<Package_Service> selectedServicesInPackage) {
        this.selectedServicesInPackage = selectedServicesInPackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the annotated fields are written, in this order; selectedServicesInPackage is left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userPackageId);
        dest.writeValue(userPackageState);
        dest.writeValue(redeemable);
        dest.writeValue(invoice);
        dest.writeValue(status);
        dest.writeValue(_package);
        dest.writeValue(date);
        dest.writeList(products);
        dest.writeList(services);
        dest.writeValue(redemptionSettingDetails);
    }

    public String getUserPackageId() {
        return userPackageId;
    }

    public void setUserPackageId(String userPackageId) {
        this.userPackageId = userPackageId;
    }

    public int getUserPackageState() {
        return userPackageState;
    }

    public void setUserPackageState(int userPackageState) {
        this.userPackageState = userPackageState;
    }

    public boolean isRedeemable() {
        return redeemable;
    }

    public void setRedeemable(boolean redeemable) {
        this.redeemable = redeemable;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Package getPackage() {
        return _package;
    }

    public void setPackage(Package _package) {
        this._package = _package;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<PackageProduct> getProducts() {
        return products;
    }

    public void setProducts(List<PackageProduct> products) {
        // Accepts null; writeToParcel then writes a null list, which the parcel constructor reads
        // back as an empty one.
        this.products = products;
    }

    public List<Package_Service> getServices() {
        return services;
    }

    public void setServices(List<Package_Service> services) {
        this.services = services;
    }

    public PackageRedemptionSettingDetails getRedemptionSettingDetails() {
        return redemptionSettingDetails;
    }

    public void setRedemptionSettingDetails(PackageRedemptionSettingDetails redemptionSettingDetails) {
        this.redemptionSettingDetails = redemptionSettingDetails;
    }

}
