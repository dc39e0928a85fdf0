/*
 * Describes a bookable service: id, name, duration, a segments flag, a flag restricting sale to
 * packages or memberships, and an integer book-with-partial-balance setting. Gson fills it from
 * the JSON keys shown. It is also parcelled as a nested value inside ServiceBalance, so its own
 * six-value write and read sequence, in declaration order, must stay matched.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceOffering implements Parcelable {
    public ServiceOffering() {
    }

    /**
     * bookWithPartialBalance is an int, not a boolean, so callers compare its value rather than
     * test a flag; nothing here limits its range.
     */
    public int getBookWithPartialBalance() {
        return bookWithPartialBalance;
    }

    /**
     * This flag has no getter and is only carried through parsing and parcelling.
     */
    @Expose
    @SerializedName("sale_as_part_of_package_or_membership_only")
    private boolean saleAsPartOfPackageOrMembershipOnly;
    @Expose
    @SerializedName("book_with_partial_balance")
    private int bookWithPartialBalance;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("duration")
    private int duration;
    @Expose
    @SerializedName("has_segments")
    private boolean hasSegments;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }





    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.saleAsPartOfPackageOrMembershipOnly);
        dest.writeValue(this.bookWithPartialBalance);
        dest.writeValue(this.id);
        dest.writeValue(this.name);
        dest.writeValue(this.duration);
        dest.writeValue(this.hasSegments);
    }

    /**
     * Static factory the framework calls, including when a ServiceBalance parcel is unpacked and
     * reaches its nested service.
     */
    public static final Parcelable.Creator<ServiceOffering> CREATOR = new Parcelable.Creator<ServiceOffering>() {
        @Override
        public ServiceOffering createFromParcel(Parcel source) {
            return new ServiceOffering(source);
        }

        @Override
        public ServiceOffering[] newArray(int size) {
            return new ServiceOffering[size];
        }
    };

    /**
     * Follows the writeToParcel order, unboxing Boolean and Integer values into primitives. A
     * value written with a different type in any slot makes that cast throw.
     */
    protected ServiceOffering(Parcel in) {
        this.saleAsPartOfPackageOrMembershipOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bookWithPartialBalance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.duration = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hasSegments = (Boolean) in.readValue(Boolean.class.getClassLoader());

    }

    public boolean isHasSegments() {
        return hasSegments;
    }


}
