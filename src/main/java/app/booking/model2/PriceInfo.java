/*
 * Holds a price split into sales, tax and final amount together with a currency id. Gson fills it
 * from JSON, and it passes between components as a Parcelable in a fixed four-field order.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceInfo implements Parcelable
{

    @SerializedName("currency_id")
    @Expose
    private int currencyId;
    @SerializedName("sales")
    @Expose
    private float sales;
    @SerializedName("tax")
    @Expose
    private float tax;
    /**
     * "final" is a Java keyword, so the JSON key is mapped onto a field with a different name.
     */
    @SerializedName("final")
    @Expose
    private float finalAmount;

    /**
     * Rebuilds instances from a parcel through the protected constructor, which PackageBalance
     * reaches when it reads its nested price.
     */
    public final static Creator<PriceInfo> CREATOR = new Creator<PriceInfo>() {

        @Override
        public PriceInfo createFromParcel(Parcel in) {
            return new PriceInfo(in);
        }

        @Override
        public PriceInfo[] newArray(int size) {
            return (new PriceInfo[size]);
        }
    };

    /**
     * Reads currency, sales, tax and final in the order writeToParcel writes them. Changing one
     * side alone misaligns every value after the change.
     */
    protected PriceInfo(Parcel in) {
        this.currencyId = ((int) in.readValue((int.class.getClassLoader())));
        this.sales = ((float) in.readValue((float.class.getClassLoader())));
        this.tax = ((float) in.readValue((float.class.getClassLoader())));
        this.finalAmount = ((float) in.readValue((float.class.getClassLoader())));
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public float getFinalAmount() {
        return finalAmount;
    }

    public float getSales() {
        return sales;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(currencyId);
        dest.writeValue(sales);
        dest.writeValue(tax);
        dest.writeValue(finalAmount);
    }
}
