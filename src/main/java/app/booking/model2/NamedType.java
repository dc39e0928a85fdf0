/*
 * A small type, id and name triple that Gson deserializes and that is passed between Android
 * components as a Parcelable; only the name is exposed through a getter.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NamedType implements Parcelable {

    public NamedType() {
    }

    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, id and name in that order, which the Parcel constructor depends on. A null id
     * or name is written as a null marker and restored as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeValue(this.id);
        dest.writeValue(this.name);
    }

    public static final Parcelable.Creator<NamedType> CREATOR = new Parcelable.Creator<NamedType>() {
        @Override
        public NamedType createFromParcel(Parcel source) {
            return new NamedType(source);
        }

        @Override
        public NamedType[] newArray(int size) {
            return new NamedType[size];
        }
    };

    /**
     * Unboxes the stored Integer into the int type field; id and name come back exactly as they
     * were written.
     */
    protected NamedType(Parcel in) {
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
    }

    public String getName() {
        return name;
    }
}
