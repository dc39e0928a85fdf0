/*
 * Receipt header data (id, number, receipt number, status, an item id and a cross-center
 * permission flag) that Gson reads from JSON and that is passed around as a Parcelable. Its parcel
 * order is flag, itemId, receiptNo, status, id, no. This differs from the field declaration order,
 * and the Parcel constructor follows the parcel order, not the declarations.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiptSummary implements Parcelable {
    @SerializedName("allow_other_centers_for_action_on_invoices")
    private boolean allowOtherCentersForActionOnInvoices;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("no")
    private String no;
    @Expose
    @SerializedName("receipt_no")
    private String receiptNo;
    @Expose
    @SerializedName("status")
    private int status;
    @SerializedName("item_id")
    private String itemId;

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public int getStatus() {
        return status;
    }


    /**
     * Returns 0 because no file descriptors are parcelled.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isAllowOtherCentersForActionOnInvoices() {
        return allowOtherCentersForActionOnInvoices;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.allowOtherCentersForActionOnInvoices);
        dest.writeValue(this.itemId);
        dest.writeValue(this.receiptNo);
        dest.writeValue(this.status);
        dest.writeValue(this.id);
        dest.writeValue(this.no);
    }



/**
 * Static factory the framework uses to rebuild ReceiptSummary objects and arrays.
 */
public static final Parcelable.Creator<ReceiptSummary> CREATOR = new Parcelable.Creator<ReceiptSummary>() {
    @Override
    public ReceiptSummary createFromParcel(Parcel source) {
        return new ReceiptSummary(source);
    }

    @Override
    public ReceiptSummary[] newArray(int size) {
        return new ReceiptSummary[size];
    }
};

    /**
     * Reads in the writeToParcel order. boolean.class and int.class return a null class loader,
     * which readValue accepts for the boxed Boolean and Integer it produces; those are then
     * unboxed into the primitive fields.
     */
    protected ReceiptSummary(Parcel in) {
        this.allowOtherCentersForActionOnInvoices = (Boolean) in.readValue(boolean.class.getClassLoader());
        this.itemId = (String) in.readValue(String.class.getClassLoader());
        this.receiptNo = (String) in.readValue(String.class.getClassLoader());
        this.status = (Integer) in.readValue(int.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.no = (String) in.readValue(String.class.getClassLoader());
    }



}
