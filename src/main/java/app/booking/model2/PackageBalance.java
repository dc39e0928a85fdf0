/*
 * Holds one package's balance as Gson maps it from JSON keys, and passes it between Android
 * components as a Parcelable. writeToParcel sends ten fields and the Parcel constructor reads them
 * back in one fixed order. The nested ServiceTypeInfo and PriceInfo travel inside the same parcel
 * through their own CREATORs. There are no setters, so values come only from Gson or from a
 * parcel, and getters expose some of the fields.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageBalance implements Parcelable
{

    @SerializedName("service_type_info")
    @Expose
    private app.booking.model2.ServiceTypeInfo serviceTypeInfo;
    @SerializedName("exists_in_current_center")
    @Expose
    private boolean existsInCurrentCenter;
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
    private app.booking.model2.PriceInfo price;
    @SerializedName("package_service_price")
    @Expose
    private float packageServicePrice;

    @SerializedName("sale_as_part_of_package_or_membership_only")
    @Expose
    private boolean saleAsPartOfPackageOrMembershipOnly;
    @SerializedName("book_with_partial_balance")
    @Expose
    private int bookWithPartialBalance;

    /**
     * Android calls createFromParcel to rebuild an instance, and newArray to size typed arrays
     * when unparcelling lists.
     */
    public final static Creator<PackageBalance> CREATOR = new Creator<PackageBalance>() {

        @Override
        public PackageBalance createFromParcel(Parcel in) {
            return new PackageBalance(in);
        }

        @Override
        public PackageBalance[] newArray(int size) {
            return (new PackageBalance[size]);
        }
    };

    /**
     * Reads must follow writeToParcel exactly. An added, removed or reordered field shifts every
     * later read onto the wrong value and can make an unboxing cast fail.
     */
    protected PackageBalance(Parcel in) {
        // readValue rebuilds the nested Parcelable through its CREATOR and uses this class loader
        // to find the class. A null written here reads back as null.
        this.serviceTypeInfo = ((app.booking.model2.ServiceTypeInfo) in.readValue((app.booking.model2.ServiceTypeInfo.class.getClassLoader())));
        this.existsInCurrentCenter = ((boolean) in.readValue(Boolean.class.getClassLoader()));
        this.total = ((int) in.readValue(Integer.class.getClassLoader()));
        this.used = ((int) in.readValue(Integer.class.getClassLoader()));
        this.balance = ((int) in.readValue(Integer.class.getClassLoader()));
        this.balanceAmount = ((float) in.readValue(Float.class.getClassLoader()));
        this.price = ((app.booking.model2.PriceInfo) in.readValue((app.booking.model2.PriceInfo.class.getClassLoader())));
        this.packageServicePrice = ((float) in.readValue(Float.class.getClassLoader()));
        this.saleAsPartOfPackageOrMembershipOnly = ((boolean) in.readValue(Boolean.class.getClassLoader()));
        this.bookWithPartialBalance = ((int) in.readValue(Integer.class.getClassLoader()));
    }

    /**
     * Gson builds instances through this no-argument constructor. Keys absent from the JSON leave
     * the Java defaults of 0, false and null.
     */
    public PackageBalance() {
    }

    public int getBalance() {
        return balance;
    }

    public float getBalanceAmount() {
        return balanceAmount;
    }

    public int getBookWithPartialBalance() {
        return bookWithPartialBalance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getPackageServicePrice() {
        return packageServicePrice;
    }

    public app.booking.model2.ServiceTypeInfo getServiceTypeInfo() {
        return serviceTypeInfo;
    }

    public int getTotal() {
        return total;
    }

    public boolean isExistsInCurrentCenter() {
        return existsInCurrentCenter;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
}
