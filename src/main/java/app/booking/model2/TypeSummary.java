/*
 * A type record holding a numeric type, an id, a name and a nullable freeze-fee-reason flag. Gson
 * parses it, and it is parcelled in the order type, id, name, flag.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypeSummary implements Parcelable {

    public TypeSummary() {
    }

    @Expose
    @SerializedName("type")
    private int type;


    /**
     * A boxed Boolean, so a JSON response without freeze_fee_reason_enabled leaves it null rather
     * than false; callers of the getter must handle null.
     */
    @Expose
    @SerializedName("freeze_fee_reason_enabled")
    private Boolean freezeFeeReasonEnabled;


    public Boolean getFreezeFeeReasonEnabled() {
        return freezeFeeReasonEnabled;
    }

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns 0 since nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * freezeFeeReasonEnabled is written last. writeValue stores a null marker when it is null, so
     * the reader gets null back without an unboxing error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeValue(this.id);
        dest.writeValue(this.name);
        dest.writeValue(this.freezeFeeReasonEnabled);
    }

    /**
     * Static factory used by the framework to recreate instances and arrays.
     */
    public static final Parcelable.Creator<TypeSummary> CREATOR = new Parcelable.Creator<TypeSummary>() {
        @Override
        public TypeSummary createFromParcel(Parcel source) {
            return new TypeSummary(source);
        }

        @Override
        public TypeSummary[] newArray(int size) {
            return new TypeSummary[size];
        }
    };

    /**
     * Only type is unboxed to a primitive; the Boolean stays boxed, so a null read from the parcel
     * remains null.
     */
    protected TypeSummary(Parcel in) {
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        this.freezeFeeReasonEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());

    }
}
