/*
 * Holds one item type's revenue and count together with their targets, as Gson reads them from
 * snake_case keys. As a Parcelable it travels inside PayPeriod's typed list, and SalesReport holds
 * a list of it too. Writing and reading go through the five primitive fields in one fixed order.
 */
package sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItemSales implements Parcelable {

    @SerializedName("item_type")
    private int itemType;

    @SerializedName("revenue")
    private double revenue;

    /**
     * A double rather than an int, so a count can carry a fractional part, and a missing key
     * leaves 0.0.
     */
    @SerializedName("numbers")
    private double numbers;

    @SerializedName("target_revenue")
    private double targetRevenue;

    @SerializedName("target_number")
    private double targetNumber;

    public ItemSales() {
    }

    /**
     * Gson fills the private fields directly; the serialized names on these getters repeat the
     * field keys.
     */
    @SerializedName("item_type")
    public int getItemType() {
        return itemType;
    }

    @SerializedName("numbers")
    public double getNumbers() {
        return numbers;
    }

    @SerializedName("revenue")
    public double getRevenue() {
        return revenue;
    }

    @SerializedName("target_number")
    public double getTargetNumber() {
        return targetNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("target_revenue")
    public double getTargetRevenue() {
        return targetRevenue;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Every value is a primitive, so no null handling is needed. The Parcel constructor must
        // read the int first and then the four doubles in this order.
        parcel.writeInt(itemType);
        parcel.writeDouble(revenue);
        parcel.writeDouble(numbers);
        parcel.writeDouble(targetRevenue);
        parcel.writeDouble(targetNumber);
    }

    protected ItemSales(Parcel in) {
        this.itemType = in.readInt();
        this.revenue = in.readDouble();
        this.numbers = in.readDouble();
        this.targetRevenue = in.readDouble();
        this.targetNumber = in.readDouble();
    }

    public static final Parcelable.Creator<ItemSales> CREATOR = new Parcelable.Creator<ItemSales>() {
        @Override
        public ItemSales createFromParcel(Parcel in) {
            return new ItemSales(in);
        }

        @Override
        public ItemSales[] newArray(int size) {
            return new ItemSales[size];
        }
    };
}
