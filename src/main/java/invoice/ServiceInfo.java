/*
 * Describes a service by id, name, price and description. Gson fills these fields from the
 * matching JSON keys, and they are copied through a Parcel as four values in that same order.
 */
package invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.model.v2invoices.Price;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ServiceInfo implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("price")
    private Price price;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Empty constructor used when Gson or callers build an instance; all fields start null.
     */
    public ServiceInfo() {}

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Price getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(price);
        dest.writeValue(description);
    }

    /**
     * Android finds this CREATOR to rebuild a ServiceInfo, for example when an InvoiceItem is read
     * back and reaches its service.
     */
    public static final Parcelable.Creator<ServiceInfo> CREATOR = new Parcelable.Creator<ServiceInfo>() {
        @Override
        public ServiceInfo createFromParcel(Parcel source) {
            return new ServiceInfo(source);
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };

    /**
     * Reads id, name, price and description in the order writeToParcel writes them, so both must
     * change together.
     */
    protected ServiceInfo(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.price = (Price) in.readValue(Price.class.getClassLoader());
        this.description = (String) in.readValue(Object.class.getClassLoader());
    }
}
