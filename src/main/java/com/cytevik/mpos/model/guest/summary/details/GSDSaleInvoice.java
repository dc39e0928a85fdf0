/*
 * Holds an invoice's id and number strings, mapped by Gson from the keys id and no, and sent
 * through a Parcel as id then no.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSDSaleInvoice implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("no")
    @Expose
    private String no;


    /**
     * Both slots may be null: readValue returns null for a null written by writeValue, and the
     * String cast accepts it.
     */
    protected GSDSaleInvoice(Parcel in) {
        id = (String) in.readValue(String.class.getClassLoader());
        no = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<GSDSaleInvoice> CREATOR = new Creator<GSDSaleInvoice>() {
        @Override
        public GSDSaleInvoice createFromParcel(Parcel in) {
            return new GSDSaleInvoice(in);
        }

        @Override
        public GSDSaleInvoice[] newArray(int size) {
            return new GSDSaleInvoice[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor. Swapping these two lines would exchange id and
        // number with no error, because both values are strings.
        dest.writeValue(id);
        dest.writeValue(no);
    }
}
