/*
 * Describes a service type as Gson reads it from JSON: category code, id, name, duration and a
 * segments flag. PackageBalance carries it nested, so it is Parcelable too and writes and reads
 * its five fields in one fixed order.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceTypeInfo implements Parcelable
{

    @SerializedName("service_category_type")
    @Expose
    private int serviceCategoryType;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("has_segments")
    @Expose
    private boolean hasSegments;

    /**
     * PackageBalance's Parcel constructor reaches this CREATOR through readValue with this class's
     * loader.
     */
    public final static Creator<ServiceTypeInfo> CREATOR = new Creator<ServiceTypeInfo>() {

        @Override
        public ServiceTypeInfo createFromParcel(Parcel in) {
            return new ServiceTypeInfo(in);
        }

        @Override
        public ServiceTypeInfo[] newArray(int size) {
            return (new ServiceTypeInfo[size]);
        }
    };

    /**
     * Must mirror writeToParcel. A mismatch assigns values to the wrong fields and can fail on the
     * casts, for example when a String reaches the int cast.
     */
    protected ServiceTypeInfo(Parcel in) {
        this.serviceCategoryType = ((int) in.readValue(Integer.class.getClassLoader()));
        this.id = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.duration = ((int) in.readValue(Integer.class.getClassLoader()));
        this.hasSegments = ((boolean) in.readValue(Boolean.class.getClassLoader()));
    }

    /**
     * Gson builds instances through this constructor, so absent keys leave 0, null and false.
     */
    public ServiceTypeInfo() {
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getServiceCategoryType() {
        return serviceCategoryType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isHasSegments() {
        return hasSegments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(serviceCategoryType);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(duration);
        dest.writeValue(hasSegments);
    }
}
