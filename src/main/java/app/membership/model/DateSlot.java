/*
 * Describes a time span as start and end strings plus free-text comments, mapped by Gson from the
 * start, end and comments keys, and Parcelable for passing between components. The format of start
 * and end is not checked here, so whatever text is set or parsed is kept as is.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DateSlot implements Parcelable {

    public static final Parcelable.Creator<DateSlot> CREATOR = new Parcelable.Creator<DateSlot>() {

        @Override
        public DateSlot createFromParcel(Parcel in) {
            return new DateSlot(in);
        }

        @Override
        public DateSlot[] newArray(int size) {
            return (new DateSlot[size]);
        }

    };
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("start")
    @Expose
    private String start;
    @SerializedName("end")
    @Expose
    private String end;

    /**
     * Order must mirror writeToParcel: comments, then start, then end.
     */
    protected DateSlot(Parcel in) {
        this.comments = (String) in.readValue((String.class.getClassLoader()));
        this.start = (String) in.readValue((String.class.getClassLoader()));
        this.end = (String) in.readValue((String.class.getClassLoader()));
    }

    public DateSlot() {
    }

    /**
     * Only start and end have setters, so comments comes solely from JSON or a Parcel.
     */
    public void setEnd(String end) {
        this.end = end;
    }

    public void setStart(String start) {
        this.start = start;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(comments);
        dest.writeValue(start);
        dest.writeValue(end);
    }

}
