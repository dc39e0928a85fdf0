/*
 * Describes a package a user holds: ids, a refund flag, two integer state fields, the invoice and
 * sale invoice, package and purchase details, schedule, center, a date range, and lists of
 * per-service and per-product balances. Gson fills it from the JSON keys and the Parcelable
 * methods copy all thirteen fields so it can move between components. The parcel order differs
 * from the declaration order, with scalars and nested objects first and the two lists last, and
 * the Parcel constructor must track writeToParcel exactly.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.booking.model2.PackageBalance;
import app.booking.model2.ProductBalance;
import app.booking.model2.ReceiptSummary;
import app.booking.model2.ServiceDateRange;
import com.cytevik.mpos.model.guest.summary.details.GSDSaleInvoice;

import java.util.ArrayList;
import java.util.List;

public class UserPackage implements Parcelable {

    public static final Parcelable.Creator<UserPackage> CREATOR = new Parcelable.Creator<UserPackage>() {

        @Override
        public UserPackage createFromParcel(Parcel in) {
            return new UserPackage(in);
        }

        @Override
        public UserPackage[] newArray(int size) {
            return (new UserPackage[size]);
        }

    };
    /**
     * Declared first but parcelled tenth, after the center; it has no getter.
     */
    @SerializedName("is_refunded")
    @Expose
    private boolean isRefunded;
    @SerializedName("user_package_id")
    @Expose
    private String userPackageId;
    @SerializedName("user_package_state")
    @Expose
    private int userPackageState;
    @SerializedName("invoice")
    @Expose
    private ReceiptSummary invoice;
    @SerializedName("package")
    @Expose
    private OtpOption gsPackage;
    @SerializedName("purchase")
    @Expose
    private DatedPrice gsdPurchase;
    @SerializedName("schedule")
    @Expose
    private ScheduleSummary schedule;

    @SerializedName("sale_invoice")
    @Expose
    private GSDSaleInvoice saleInvoice;

    /**
     * Separate from user_package_state; both ints are parcelled, status right after the id and the
     * state third.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("center")
    @Expose
    private NamedRef center;

    /**
     * Gson leaves these lists null when their key is missing, and the getters return the lists
     * themselves rather than copies.
     */
    @SerializedName("services")
    @Expose
    private List<PackageBalance> services;

    @SerializedName("products")
    @Expose
    private List<ProductBalance> products;


    @SerializedName("date")
    @Expose
    private ServiceDateRange date;

    protected UserPackage(Parcel in) {
        this.userPackageId = (String) in.readValue((String.class.getClassLoader()));
        // Read second because writeToParcel writes it second, even though it is declared later.
        this.status = (int) in.readValue((int.class.getClassLoader()));
        this.userPackageState = (int) in.readValue((int.class.getClassLoader()));
        this.invoice = (ReceiptSummary) in.readValue((ReceiptSummary.class.getClassLoader()));
        this.gsPackage = (OtpOption) in.readValue((OtpOption.class.getClassLoader()));
        this.gsdPurchase = (DatedPrice) in.readValue((DatedPrice.class.getClassLoader()));
        // The date range is read before schedule and center to follow the write order.
        this.date = (ServiceDateRange) in.readValue((ServiceDateRange.class.getClassLoader()));
        this.schedule = (ScheduleSummary) in.readValue((ScheduleSummary.class.getClassLoader()));
        this.center = (NamedRef) in.readValue((NamedRef.class.getClassLoader()));
        this.isRefunded = (boolean) in.readValue((boolean.class.getClassLoader()));
        this.saleInvoice = (GSDSaleInvoice) in.readValue((GSDSaleInvoice.class.getClassLoader()));

        // readList fills an existing list, so the targets must not be null
        services = new ArrayList<>();
        // Each element was written with writeValue, so the element class loader is needed to
        // rebuild the PackageBalance entries; services must be read before products because they
        // were written in that order.
        in.readList(services, PackageBalance.class.getClassLoader());
        products = new ArrayList<>();
        in.readList(products, ProductBalance.class.getClassLoader());
    }

    public UserPackage() {
    }

    public String getUserPackageId() {
        return userPackageId;
    }

    public int getUserPackageState() {
        return userPackageState;
    }

    public NamedRef getCenter() {
        return center;
    }

    public ServiceDateRange getDate() {
        return date;
    }

    public ReceiptSummary getInvoice() {
        return invoice;
    }

    public OtpOption getGsPackage() {
        return gsPackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ProductBalance> getProducts() {
        return products;
    }

    public DatedPrice getGsdPurchase() {
        return gsdPurchase;
    }

    public ScheduleSummary getSchedule() {
        return schedule;
    }

    public List<PackageBalance> getServices() {
        return services;
    }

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
        // Lists go last, services before products, matching the two readList calls in the
        // constructor.
        dest.writeList(services);
        dest.writeList(products);
    }

    public int getStatus() {
        return status;
    }


}
