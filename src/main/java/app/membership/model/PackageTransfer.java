/*
 * Records one transfer of a package: the transfer date, the recipient, the quantity, the remaining
 * balance, the expiry date and who shared it. Gson reads it from JSON, and it is passed between
 * components as a Parcelable. Its only constructor is the protected one that takes a Parcel, so
 * callers cannot create it with new and must go through CREATOR.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageTransfer implements Parcelable {

    @SerializedName("transfered_date")
    @Expose
    private String transferedDate;
    @SerializedName("recipient_name")
    @Expose
    private String recipientName;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("balance")
    @Expose
    private int balance;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate;
    @SerializedName("shared_by")
    @Expose
    private String sharedBy;

    protected PackageTransfer(Parcel in) {
        transferedDate = (String) in.readValue(String.class.getClassLoader());
        recipientName = (String) in.readValue(String.class.getClassLoader());
        // quantity and balance are int fields, so writeToParcel always writes a non-null Integer,
        // and these unboxing casts never meet null. If either field became an Integer, a null
        // value would throw here.
        quantity = (Integer) in.readValue(int.class.getClassLoader());
        balance = (Integer) in.readValue(int.class.getClassLoader());
        expiryDate = (String) in.readValue(String.class.getClassLoader());
        sharedBy = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order transferedDate, recipientName, quantity, balance, expiryDate,
        // sharedBy, which is the same order the constructor reads.
        dest.writeValue(transferedDate);
        dest.writeValue(recipientName);
        dest.writeValue(quantity);
        dest.writeValue(balance);
        dest.writeValue(expiryDate);
        dest.writeValue(sharedBy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PackageTransfer> CREATOR = new Creator<PackageTransfer>() {
        @Override
        public PackageTransfer createFromParcel(Parcel in) {
            return new PackageTransfer(in);
        }

        @Override
        public PackageTransfer[] newArray(int size) {
            return new PackageTransfer[size];
        }
    };
}
