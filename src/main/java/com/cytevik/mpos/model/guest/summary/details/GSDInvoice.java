/*
 * Pairs an invoice id with its number, both Strings mapped from the id and no JSON keys, and lets
 * the pair travel inside a Parcel, as GSDCreditRedemption nests it. The Parcel constructor reads
 * id and then no, matching writeToParcel, and CREATOR is what readValue uses to rebuild it.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GSDInvoice implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("no")
    @Expose
    private String no;

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The no
     */
    public String getNo() {
        return no;
    }

    /**
     * 
     * @param no
     *     The no
     */
    public void setNo(String no) {
        this.no = no;
    }

    /**
     * Reachable only through CREATOR, this package or subclasses. The two reads must stay in id,
     * no order to line up with the writes.
     */
    protected GSDInvoice(Parcel in) {
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.no = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(no);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *
     * Creator to deconstruct Parcel.
     *
     */
    public static final Creator<GSDInvoice> CREATOR = new Creator<GSDInvoice>() {
        @Override
        public GSDInvoice createFromParcel(Parcel in) {
            return new GSDInvoice(in);
        }

        @Override
        public GSDInvoice[] newArray(int size) {
            return new GSDInvoice[size];
        }
    };
}
