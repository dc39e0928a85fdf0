/*
 * Describes a service as Gson reads it from JSON and parcels its six fields; of these, only the
 * name has a getter. PackageBalance holds one and rebuilds it through readValue with this class's
 * loader.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceType implements Parcelable {

    @SerializedName("sale_as_part_of_package_or_membership_only")
    @Expose
    private boolean saleAsPartOfPackageOrMembershipOnly;
    /**
     * An int rather than a boolean, so it carries whatever number the JSON sends, and 0 when the
     * key is missing.
     */
    @SerializedName("book_with_partial_balance")
    @Expose
    private int bookWithPartialBalance;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A plain int; nothing in this class gives it a unit or a range.
     */
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("has_segments")
    @Expose
    private boolean hasSegments;

    /**
     * Reads the fields in the order writeToParcel writes them. id and name may come back null,
     * while the primitives always have a value.
     */
    protected ServiceType(Parcel in) {
        saleAsPartOfPackageOrMembershipOnly = (boolean) in.readValue(boolean.class.getClassLoader());
        bookWithPartialBalance = (int) in.readValue(int.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        duration = (int) in.readValue(int.class.getClassLoader());
        hasSegments = (boolean) in.readValue(boolean.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(saleAsPartOfPackageOrMembershipOnly);
        dest.writeValue(bookWithPartialBalance);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(duration);
        dest.writeValue(hasSegments);
    }

    /**
     * PackageBalance's Parcel constructor reaches this creator through readValue when it rebuilds
     * its nested service.
     */
    public static final Parcelable.Creator<ServiceType> CREATOR = new Parcelable.Creator<ServiceType>() {
        @Override
        public ServiceType createFromParcel(Parcel in) {
            return new ServiceType(in);
        }

        @Override
        public ServiceType[] newArray(int size) {
            return new ServiceType[size];
        }
    };

}
