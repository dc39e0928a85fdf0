/*
 * Groups an id, a Price and five typed lists (Invoice, Redemption, Payment, GroupRedemption,
 * GroupPayment), filled from JSON by Gson and flattened into an Android Parcel. writeToParcel and
 * the Parcel constructor handle the members in one fixed order, id first and group payments last.
 * Each list is rebuilt with its element type's CREATOR, and Price is written with its class name
 * and restored with its class loader.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GroupAppointmentDetails implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; every member after a mismatch
        // would be read into the wrong field.
        dest.writeString(id);
        // A null list is allowed. writeTypedList records it, and createTypedArrayList returns null
        // for it on reading.
        dest.writeTypedList(invoiceList);
        dest.writeTypedList(redemptionList);
        dest.writeTypedList(paymentList);
        dest.writeParcelable(price, flags);
        dest.writeTypedList(groupRedemptionList);
        dest.writeTypedList(groupPaymentsList);
    }

    /**
     * Starts with every list empty and with id and price null, so an instance Gson builds through
     * this keeps empty lists for absent keys.
     */
    public GroupAppointmentDetails() {
    }

    /**
     * Reads the members in the order writeToParcel wrote them. The field initializers are
     * overwritten by whatever was parcelled, null included.
     */
    protected GroupAppointmentDetails(Parcel in) {
        id = in.readString();
        invoiceList = in.createTypedArrayList(Invoice.CREATOR);
        redemptionList = in.createTypedArrayList(Redemption.CREATOR);
        paymentList = in.createTypedArrayList(Payment.CREATOR);
        // Returns null when writeToParcel was given a null price.
        price = in.readParcelable(Price.class.getClassLoader());
        groupRedemptionList = in.createTypedArrayList(GroupRedemption.CREATOR);
        groupPaymentsList = in.createTypedArrayList(GroupPayment.CREATOR);
    }

    /**
     * Looked up by name when this class is unparcelled; newArray supports typed arrays of it.
     */
    public static final Parcelable.Creator<GroupAppointmentDetails> CREATOR = new Parcelable.Creator<GroupAppointmentDetails>() {
        @Override
        public GroupAppointmentDetails createFromParcel(Parcel source) {
            return new GroupAppointmentDetails(source);
        }

        @Override
        public GroupAppointmentDetails[] newArray(int size) {
            return new GroupAppointmentDetails[size];
        }
    };
    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Field initializers keep the lists non-null until a setter or unparcelling replaces them.
     */
    @SerializedName("Invoices")
    @Expose
    private List<Invoice> invoiceList = new ArrayList<Invoice>();
    @SerializedName("Redemptions")
    @Expose
    private List<Redemption> redemptionList = new ArrayList<Redemption>();
    @SerializedName("Payments")
    @Expose
    private List<Payment> paymentList = new ArrayList<Payment>();
    @SerializedName("Price")
    @Expose
    private Price price;


    @SerializedName("GroupRedemptions")
    @Expose
    private List<GroupRedemption> groupRedemptionList = new ArrayList<GroupRedemption>();
    @SerializedName("GroupPayments")
    @Expose
    private List<GroupPayment> groupPaymentsList= new ArrayList<GroupPayment>();

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The invoiceList
     */
    public List<Invoice> getInvoiceList() {
        // Returns the stored list itself, so a caller that adds or removes invoices changes this
        // object directly; the other list getters behave the same way.
        return invoiceList;
    }

    /**
     * @param invoiceList The Invoices
     */
    public void setInvoiceList(List<Invoice> invoiceList) {
        this.invoiceList = invoiceList;
    }

    /**
     * @return The redemptionList
     */
    public List<Redemption> getRedemptionList() {
        return redemptionList;
    }

    /**
     * @param redemptionList The Redemptions
     */
    public void setRedemptionList(List<Redemption> redemptionList) {
        this.redemptionList = redemptionList;
    }

    /**
     * @return The paymentList
     */
    public List<Payment> getPaymentList() {
        return paymentList;
    }

    /**
     * @param paymentList The Payments
     */
    public void setPaymentList(List<Payment> paymentList) {
        this.paymentList = paymentList;
    }

    /**
     * @return The price
     */
    public Price getPrice() {
        return price;
    }

    /**
     * @param price The Price
     */
    public void setPrice(Price price) {
        this.price = price;
    }


    public List<GroupRedemption> getGroupRedemptionList() {
        return groupRedemptionList;
    }

    public void setGroupRedemptionList(List<GroupRedemption> groupRedemptionList) {
        this.groupRedemptionList = groupRedemptionList;
    }

    public List<GroupPayment> getGroupPaymentsList() {
        return groupPaymentsList;
    }

    public void setGroupPaymentsList(List<GroupPayment> groupPaymentsList) {
        this.groupPaymentsList = groupPaymentsList;
    }
}
