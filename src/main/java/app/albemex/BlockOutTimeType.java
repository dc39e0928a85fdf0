/*
 * Describes one kind of block-out time with a name, a numeric id and a duration, read by Gson and
 * passable in a Parcel.
 */
package app.albemex;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class BlockOutTimeType implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("duration")
    @Expose
    private int duration;

    /**
     * Reads name, id and duration in the order writeToParcel writes them; the ints were boxed on
     * write and the casts unbox them.
     */
    protected BlockOutTimeType(Parcel in) {
        name = (String) in.readValue(String.class.getClassLoader());
        id = (int) in.readValue(int.class.getClassLoader());
        duration = (int) in.readValue(int.class.getClassLoader());
    }

    public BlockOutTimeType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(id);
        dest.writeValue(duration);
    }

    public static final Parcelable.Creator<BlockOutTimeType> CREATOR = new Parcelable.Creator<BlockOutTimeType>() {
        @Override
        public BlockOutTimeType createFromParcel(Parcel in) {
            return new BlockOutTimeType(in);
        }

        @Override
        public BlockOutTimeType[] newArray(int size) {
            return new BlockOutTimeType[size];
        }
    };

    /**
     * Returns 0 when the JSON has no "duration", since the primitive keeps its default.
     */
    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
