/*
 * Holds three numeric scores for service, product and other, plus comments, filled by Gson from
 * the matching keys and copied through a Parcel as a Parcelable. The public no-argument
 * constructor leaves every score at 0 and comments null, and the class has neither setters nor
 * getters for them.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rating implements Parcelable {

    public static final Parcelable.Creator<Rating> CREATOR = new Parcelable.Creator<Rating>() {

        @Override
        public Rating createFromParcel(Parcel in) {
            return new Rating(in);
        }

        @Override
        public Rating[] newArray(int size) {
            return (new Rating[size]);
        }

    };
    @SerializedName("service")
    @Expose
    private float service;
    @SerializedName("product")
    @Expose
    private float product;
    @SerializedName("other")
    @Expose
    private float other;
    @SerializedName("comments")
    @Expose
    private String comments;

    /**
     * Each float was written boxed as a Float; the reads unbox them in the write order service,
     * product, other, then comments.
     */
    protected Rating(Parcel in) {
        this.service = (float) in.readValue((float.class.getClassLoader()));
        this.product = (float) in.readValue((float.class.getClassLoader()));
        this.other = (float) in.readValue((float.class.getClassLoader()));
        this.comments = (String) in.readValue((String.class.getClassLoader()));
    }

    public Rating() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(service);
        dest.writeValue(product);
        dest.writeValue(other);
        dest.writeValue(comments);
    }

}
