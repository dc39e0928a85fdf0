package app.albemex;

import android.os.Parcel;
import android.os.Parcelable;

public class BlockOutTimeType implements Parcelable {

    @he.c_2("name")
    @he.a_2
    private String name;
    @he.c_2("id")
    @he.a_2
    private int id;
    @he.c_2("duration")
    @he.a_2
    private int duration;

    /**
     * id and duration come back as boxed Integers and are unboxed here. int.class has a null
     * loader, and Integer needs none.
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
