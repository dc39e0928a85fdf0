/*
 * Top-level sales report: a list of DailySales plus a service error, read from JSON by Gson and
 * Parcelable. Parceling writes the list and then the error, and the Parcel constructor reads them
 * back in that order.
 */
package sales.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.cytevik.mpos.model.ServiceError;

import java.util.ArrayList;
import java.util.List;

public class SalesReport2 implements Parcelable
{
    @SerializedName("SalesDrillDown")
    @Expose
    private List<DailySales> salesDrillDown = null;
    @SerializedName("Error")
    @Expose
    private ServiceError error;

    public SalesReport2() {
    }

    public List<DailySales> getSalesDrillDown() {
        return salesDrillDown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.salesDrillDown);
        // The error is written with writeParcelable, so ServiceError must be Parcelable; a null
        // error is allowed.
        dest.writeParcelable(this.error, flags);
    }

    protected SalesReport2(Parcel in) {
        // A fresh list is assigned before reading, so getSalesDrillDown is non-null after
        // unparceling. Each element is rebuilt through DailySales' CREATOR.
        in.readList(this.salesDrillDown = new ArrayList<DailySales>(), DailySales.class.getClassLoader());
        this.error = in.readParcelable(ServiceError.class.getClassLoader());
    }

    public static final Parcelable.Creator<SalesReport2> CREATOR = new Parcelable.Creator<SalesReport2>() {
        @Override
        public SalesReport2 createFromParcel(Parcel source) {
            return new SalesReport2(source);
        }

        @Override
        public SalesReport2[] newArray(int size) {
            return new SalesReport2[size];
        }
    };
}
