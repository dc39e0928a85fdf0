/*
 * Parcelable base that carries a CreationDate string, filled by Gson and written to a Parcel as
 * its only value.
 */
package com.cytevik.mpos.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class CreatedEntity implements Parcelable {
    @SerializedName("CreationDate")
    protected String creationDate;

    public CreatedEntity() {
    }

    public String getCreationDate() {
        return this.creationDate;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * MessageStatus calls this first, so creationDate takes the first slot of its parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.creationDate);
    }

    protected CreatedEntity(Parcel in) {
        this.creationDate = in.readString();
    }

    /**
     * Builds only plain CreatedEntity objects; a subclass needs its own CREATOR to come back as
     * itself.
     */
    public static final Parcelable.Creator<CreatedEntity> CREATOR = new Parcelable.Creator<CreatedEntity>() {
        public CreatedEntity createFromParcel(Parcel source) {
            return new CreatedEntity(source);
        }

        public CreatedEntity[] newArray(int size) {
            return new CreatedEntity[size];
        }
    };
}
