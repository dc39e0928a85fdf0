/*
 * Describes one product line in a guest's package: product type details, counts of total, used and
 * balance units, a remaining money amount, a price, and whether the product exists at the current
 * center. Gson maps JSON keys to fields through the no-argument constructor. The Parcel
 * constructor and writeToParcel carry all seven values in one shared order, with ProductTypeInfo
 * and Price nested in the same parcel.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageProduct implements Parcelable {

    @SerializedName("product_type_info")
    @Expose
    private ProductTypeInfo productTypeInfo;
    @SerializedName("exists_in_current_center")
    @Expose
    private boolean existsInCurrentCenter;
    /**
     * total, used and balance are ints while balanceAmount is a float. All are stored as received,
     * and no relation between them is enforced here.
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

    /**
     * Reads in write order. Reading balance and balanceAmount in swapped positions would cast a
     * Float to Integer and throw ClassCastException. Swapping total and used would swap their
     * values silently.
     */
    protected PackageProduct(Parcel in) {
        // The class loader lets readValue rebuild a nested Parcelable. A null written for
        // productTypeInfo or price comes back as null.
        productTypeInfo = (ProductTypeInfo) in.readValue(ProductTypeInfo.class.getClassLoader());
        existsInCurrentCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        total = (Integer) in.readValue(Integer.class.getClassLoader());
        used = (Integer) in.readValue(Integer.class.getClassLoader());
        balance = (Integer) in.readValue(Integer.class.getClassLoader());
        balanceAmount = (Float) in.readValue(Float.class.getClassLoader());
        price = (Price) in.readValue(Price.class.getClassLoader());
    }

    /**
     * Gson and setter-based code create instances here, with numbers at 0, the flag at false and
     * references at null.
     */
    public PackageProduct() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor's order value for value.
        dest.writeValue(productTypeInfo);
        dest.writeValue(existsInCurrentCenter);
        dest.writeValue(total);
        dest.writeValue(used);
        dest.writeValue(balance);
        dest.writeValue(balanceAmount);
        dest.writeValue(price);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PackageProduct> CREATOR = new Parcelable
            .Creator<PackageProduct>() {
        @Override
        public PackageProduct createFromParcel(Parcel in) {
            return new PackageProduct(in);
        }

        @Override
        public PackageProduct[] newArray(int size) {
            return new PackageProduct[size];
        }
    };

    public ProductTypeInfo getProductTypeInfo() {
        return productTypeInfo;
    }

    public void setProductTypeInfo(ProductTypeInfo productTypeInfo) {
        this.productTypeInfo = productTypeInfo;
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

}
