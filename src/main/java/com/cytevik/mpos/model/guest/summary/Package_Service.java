/*
 * Describes one service line of a package: nested service details, usage counts, balances, prices
 * and sale flags. Gson maps it from JSON, and it travels between Android components as a
 * Parcelable. Two nested Parcelable objects, ServiceTypeInfo and Price, travel inside the same
 * parcel, so rebuilding this object also runs their creators. The Parcel constructor and
 * writeToParcel must keep the same ten-field order.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Package_Service implements Parcelable {

    /**
     * May be null when the JSON lacks the key; writeValue records the null and readValue returns
     * it, so the round trip keeps it.
     */
    @SerializedName("service_type_info")
    @Expose
    private ServiceTypeInfo serviceTypeInfo;
    @SerializedName("exists_in_current_center")
    @Expose
    private boolean existsInCurrentCenter;
    /**
     * The counts total, used and balance are stored exactly as sent. Nothing here checks that
     * balance equals total minus used, so values such as 10, 4 and 6 are kept as given.
     */
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("used")
    @Expose
    private int used;
    @SerializedName("balance")
    @Expose
    private int balance;
    @SerializedName("balance_amount")
    @Expose
    private float balanceAmount;
    @SerializedName("price")
    @Expose
    private Price price;
    @SerializedName("package_service_price")
    @Expose
    private float packageServicePrice;
    @SerializedName("sale_as_part_of_package_or_membership_only")
    @Expose
    private boolean saleAsPartOfPackageOrMembershipOnly;

    /**
     * An int rather than a boolean, parceled through the Integer box like the counts.
     */
    @SerializedName("book_with_partial_balance")
    @Expose
    private int bookWithPartialBalance;

    /**
     * Passing each nested type's class loader lets readValue find that class's CREATOR when it
     * meets a Parcelable value; the boxed primitives do not need the loader. A null in a primitive
     * slot would make the unboxing cast throw, but writeToParcel boxes a real value for every
     * primitive field.
     */
    protected Package_Service(Parcel in) {
        serviceTypeInfo = (ServiceTypeInfo) in.readValue(ServiceTypeInfo.class.getClassLoader());
        existsInCurrentCenter = (boolean) in.readValue(Boolean.class.getClassLoader());
        total = (int) in.readValue(Integer.class.getClassLoader());
        used = (int) in.readValue(Integer.class.getClassLoader());
        balance = (int) in.readValue(Integer.class.getClassLoader());
        balanceAmount = (float) in.readValue(Float.class.getClassLoader());
        price = (Price) in.readValue(Price.class.getClassLoader());
        packageServicePrice = (float) in.readValue(Float.class.getClassLoader());
        saleAsPartOfPackageOrMembershipOnly = (boolean) in.readValue(Boolean.class.getClassLoader());
        bookWithPartialBalance = (int) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Leaves references null and numbers zero until setters or Gson fill them.
     */
    public Package_Service() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For a nested object, writeValue writes its class name and then calls that object's own
        // writeToParcel; for a null it writes only a null marker.
        dest.writeValue(serviceTypeInfo);
        dest.writeValue(existsInCurrentCenter);
        dest.writeValue(total);
        dest.writeValue(used);
        dest.writeValue(balance);
        dest.writeValue(balanceAmount);
        dest.writeValue(price);
        dest.writeValue(packageServicePrice);
        dest.writeValue(saleAsPartOfPackageOrMembershipOnly);
        dest.writeValue(bookWithPartialBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this Creator, directly or through readValue from an enclosing parcel, to
     * rebuild instances and arrays.
     */
    public static final Creator<Package_Service> CREATOR = new Creator<Package_Service>() {
        @Override
        public Package_Service createFromParcel(Parcel in) {
            return new Package_Service(in);
        }

        @Override
        public Package_Service[] newArray(int size) {
            return new Package_Service[size];
        }
    };

    public ServiceTypeInfo getServiceTypeInfo() {
        return serviceTypeInfo;
    }

    public void setServiceTypeInfo(ServiceTypeInfo serviceTypeInfo) {
        this.serviceTypeInfo = serviceTypeInfo;
    }

    public boolean isExistsInCurrentCenter() {
        return existsInCurrentCenter;
    }

    public void setExistsInCurrentCenter(boolean existsInCurrentCenter) {
        this.existsInCurrentCenter = existsInCurrentCenter;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public float getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(float balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public float getPackageServicePrice() {
        return packageServicePrice;
    }

    public void setPackageServicePrice(float packageServicePrice) {
        this.packageServicePrice = packageServicePrice;
    }

    public boolean isSaleAsPartOfPackageOrMembershipOnly() {
        return saleAsPartOfPackageOrMembershipOnly;
    }

    public void setSaleAsPartOfPackageOrMembershipOnly(boolean saleAsPartOfPackageOrMembershipOnly) {
        this.saleAsPartOfPackageOrMembershipOnly = saleAsPartOfPackageOrMembershipOnly;
    }

    public int getBookWithPartialBalance() {
        return bookWithPartialBalance;
    }

    public void setBookWithPartialBalance(int bookWithPartialBalance) {
        this.bookWithPartialBalance = bookWithPartialBalance;
    }
}
