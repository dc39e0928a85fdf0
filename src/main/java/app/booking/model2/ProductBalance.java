/*
 * Holds one product balance entry: its category information, a current-center flag, integer counts
 * for total, used and remaining, a monetary balance and price information. Gson fills it from the
 * JSON keys shown. As a Parcelable it writes seven values in declaration order, and the Parcel
 * constructor reads them back in the same order. The two nested objects are rebuilt through their
 * own class loaders.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductBalance implements Parcelable {

    public ProductBalance() {
    }

    @Expose
    @SerializedName("product_type_info")
    private ProductCategory productTypeInfo;
    @Expose
    @SerializedName("exists_in_current_center")
    private boolean existsInCurrentCenter;
    @Expose
    @SerializedName("total")
    private int total;
    /**
     * used is parsed and parcelled but has no getter. total and balance are stored as received:
     * nothing here derives balance from total minus used, so total 10 with used 3 shows whatever
     * balance the JSON gave.
     */
    @Expose
    @SerializedName("used")
    private int used;
    @Expose
    @SerializedName("balance")
    private int balance;
    @Expose
    @SerializedName("balance_amount")

    private float balanceAmount;
    @Expose
    @SerializedName("price")
    private PriceInfo price;

    public ProductCategory getProductTypeInfo() {
        return productTypeInfo;
    }

    public boolean isExistsInCurrentCenter() {
        return existsInCurrentCenter;
    }

    public int getTotal() {
        return total;
    }

    public int getBalance() {
        return balance;
    }

    public float getBalanceAmount() {
        return balanceAmount;
    }

    public PriceInfo getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * productTypeInfo and price are objects. writeValue stores their class along with their data,
     * and a null in either is written as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.productTypeInfo);
        dest.writeValue(this.existsInCurrentCenter);
        dest.writeValue(this.total);
        dest.writeValue(this.used);
        dest.writeValue(this.balance);
        dest.writeValue(this.balanceAmount);
        dest.writeValue(this.price);
    }

    /**
     * Static factory the framework calls to recreate instances and typed arrays.
     */
    public static final Parcelable.Creator<ProductBalance> CREATOR = new Parcelable.Creator<ProductBalance>() {
        @Override
        public ProductBalance createFromParcel(Parcel source) {
            return new ProductBalance(source);
        }

        @Override
        public ProductBalance[] newArray(int size) {
            return new ProductBalance[size];
        }
    };

    /**
     * The counts are unboxed from Integer and balanceAmount from Float. The nested objects are
     * cast to their declared types, which holds as long as writeToParcel put those same types in
     * these slots.
     */
    protected ProductBalance(Parcel in) {
        this.productTypeInfo = (ProductCategory) in.readValue(ProductCategory.class.getClassLoader());
        this.existsInCurrentCenter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.total = (Integer) in.readValue(Integer.class.getClassLoader());
        this.used = (Integer) in.readValue(Integer.class.getClassLoader());
        this.balance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.balanceAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.price = (PriceInfo) in.readValue(PriceInfo.class.getClassLoader());
    }


}
