/*
 * Pairs a group transaction id with a transaction id that Gson fills from JSON, and carries both
 * across Android components as a Parcelable. The class declares no getters, setters or public
 * constructor. Outside Gson, instances come from CREATOR or the protected Parcel constructor.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupTransaction implements Parcelable {

    @Expose
    @SerializedName(value = "GroupTransactionId")
    private String groupTransactionId;
    @Expose
    @SerializedName(value = "TransactionId")
    private String transactionId;

    /**
     * Reads the group id first and the transaction id second, the same order writeToParcel uses.
     */
    protected GroupTransaction(Parcel in) {
        this.groupTransactionId = in.readString();
        this.transactionId = in.readString();
    }

    public static final Creator<GroupTransaction> CREATOR = new Creator<GroupTransaction>() {
        @Override
        public GroupTransaction createFromParcel(Parcel in) {
            return new GroupTransaction(in);
        }

        @Override
        public GroupTransaction[] newArray(int size) {
            return new GroupTransaction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Swapping these two writes without swapping the reads would silently exchange the two
        // ids.
        parcel.writeString(groupTransactionId);
        parcel.writeString(transactionId);
    }
}
