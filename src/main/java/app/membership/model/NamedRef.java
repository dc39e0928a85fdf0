/*
 * Gson sets both strings from the JSON and the Parcelable methods carry them between components,
 * so it can be embedded in other parcelled models such as the user package's center.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Id and display name from the id and name keys.
 */
public class NamedRef implements Parcelable {

    public static final Parcelable.Creator<NamedRef> CREATOR = new Parcelable.Creator<NamedRef>() {

        @Override
        public NamedRef createFromParcel(Parcel in) {
            return new NamedRef(in);
        }

        @Override
        public NamedRef[] newArray(int size) {
            return (new NamedRef[size]);
        }

    };
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Reads id before name, the same order writeToParcel writes them; since both are strings,
     * swapping either side would silently exchange the two values.
     */
    protected NamedRef(Parcel in) {
        this.id = (String) in.readValue((String.class.getClassLoader()));
        this.name = (String) in.readValue((String.class.getClassLoader()));
    }

    public String getId() {
        return id;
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
        dest.writeValue(id);
        dest.writeValue(name);
    }

}
