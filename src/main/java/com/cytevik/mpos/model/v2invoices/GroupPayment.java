/*
 * Pairs a group transaction id with a transaction id. Gson maps both from JSON keys, and they are
 * flattened into an Android Parcel as two strings.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupPayment implements Parcelable{
    @SerializedName("GroupTransactionId")
    @Expose
    private String groupTransactionId;
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;



    /**
     * @return The groupTransactionId
     */
    public String getGroupTransactionId() {
        return groupTransactionId;
    }

    /**
     * @param groupTransactionId The GroupTransactionId
     */
    public void setGroupTransactionId(String groupTransactionId) {
        this.groupTransactionId = groupTransactionId;
    }

    /**
     * @return The transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * @param transactionId The TransactionId
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // groupTransactionId goes first and transactionId second, and the Parcel constructor reads
        // them in that order. Since both are strings, a swap would not fail at run time; it would
        // only exchange the values.
        dest.writeString(this.groupTransactionId);
        dest.writeString(this.transactionId);
    }

    /**
     * Both ids start null until Gson or a setter fills them.
     */
    public GroupPayment() {
    }

    protected GroupPayment(Parcel in) {
        this.groupTransactionId = in.readString();
        this.transactionId = in.readString();
    }

    /**
     * GroupAppointmentDetails rebuilds its group payment list through this creator.
     */
    public static final Parcelable.Creator<GroupPayment> CREATOR = new Parcelable.Creator<GroupPayment>() {
        @Override
        public GroupPayment createFromParcel(Parcel source) {
            return new GroupPayment(source);
        }

        @Override
        public GroupPayment[] newArray(int size) {
            return new GroupPayment[size];
        }
    };
}
