/*
 * Models an appointment group as returned in JSON: the guest, the invoice link, flags for charges
 * and payments, the center, the price, and five lists of invoice lines (services, products,
 * memberships, series packages and gift cards). Gson fills it by the serialized names. As a
 * Parcelable it can be passed between Android components, with writeToParcel and the Parcel
 * constructor walking the fields in one fixed order. The nested TransactionStatus enum lists
 * numeric transaction status codes with their names.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Center2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppointmentGroupDetail implements Parcelable {

    @SerializedName("AppointmentGroupId")
    private String appointmentGroupId;

    @SerializedName("InvoiceId")
    private String invoiceId;

    @SerializedName("IsRebooking")
    private boolean isRebooking;

    @SerializedName("Notes")
    private String notes;

    @SerializedName("Guest")
    private Guest guest;

    @SerializedName("AppointmentServices")
    private List<InvoiceServiceItem> appointmentServices;

    @SerializedName("AppointmentProducts")
    private List<InvoiceItem2> appointmentProducts;

    @SerializedName("AppointmentMemberships")
    private List<MembershipInvoiceItem> appointmentMemberships;

    @SerializedName("AppointmentSeriesPackages")
    private List<InvoiceItem3> appointmentSeriesPackages;

    @SerializedName("AppointmentGiftCards")
    private List<GiftCardInvoiceItem> appointmentGiftCards;

    @SerializedName("IsNoShowChargeToBeApplied")
    private boolean isNoShowChargeToBeApplied;

    @SerializedName("IsPaymentOrRedemptionApplied")
    private boolean isPaymentOrRedemptionApplied;

    @SerializedName("IsCancellationChargeToBeApplied")
    private boolean isCancellationChargeToBeApplied;

    @SerializedName("Center")
    private Center2 center;

    /**
     * Has no serialized name and is neither written to nor read from the parcel, so it is back to
     * 0 after a parcel round trip.
     */
    private int progress;

    @SerializedName("Price")
    private Price price;

    @SerializedName("IsPaymentApplied")
    private boolean isPaymentApplied;

    /**
     * Kept as a raw int; it is parceled but left out of toString.
     */
    @SerializedName("InvTransactionStatusForAutoPay")
    private int autoPay;

    @SerializedName("AppointmentGroupId")
    public String getAppointmentGroupId() {
        return appointmentGroupId;
    }

    @SerializedName("AppointmentServices")
    public void setAppointmentServices(List<InvoiceServiceItem> appointmentServices) {
        this.appointmentServices = appointmentServices;
    }

    @SerializedName("Guest")
    public Guest getGuest() {
        return guest;
    }

    @SerializedName("AppointmentServices")
    public List<InvoiceServiceItem> getAppointmentServices() {
        return appointmentServices;
    }

    @SerializedName("InvoiceId")
    public String getInvoiceId() {
        return invoiceId;
    }

    /**
     * Leaves out progress, isPaymentApplied and autoPay, so two objects that print the same can
     * still differ in those fields.
     */
    @Override
    public String toString() {
        // Each list is printed directly, so a null list shows as "null".
        return "AppointmentGroupDetail{" +
                "appointmentGroupId='" + appointmentGroupId + '\'' +
                ", invoiceId='" + invoiceId + '\'' +
                ", isRebooking=" + isRebooking +
                ", notes='" + notes + '\'' +
                ", guest=" + guest +
                ", appointmentServices=" + appointmentServices +
                ", appointmentProducts=" + appointmentProducts +
                ", appointmentMemberships=" + appointmentMemberships +
                ", appointmentSeriesPackages=" + appointmentSeriesPackages +
                ", appointmentGiftCards=" + appointmentGiftCards +
                ", isNoShowChargeToBeApplied=" + isNoShowChargeToBeApplied +
                ", isPaymentOrRedemptionApplied=" + isPaymentOrRedemptionApplied +
                ", isCancellationChargeToBeApplied=" + isCancellationChargeToBeApplied +
                ", center=" + center +
                ", price=" + price +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as one byte each (1 or 0), nested objects through writeParcelable and lists
     * through writeTypedList. The Parcel constructor must read in exactly this order, so a field
     * added here needs a read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appointmentGroupId);
        dest.writeString(this.invoiceId);
        dest.writeByte((byte) (this.isRebooking ? 1 : 0));
        dest.writeString(this.notes);
        dest.writeParcelable(this.guest, flags);
        dest.writeTypedList(this.appointmentServices);
        dest.writeTypedList(this.appointmentProducts);
        dest.writeTypedList(this.appointmentMemberships);
        dest.writeTypedList(this.appointmentSeriesPackages);
        dest.writeTypedList(this.appointmentGiftCards);
        dest.writeByte((byte) (this.isNoShowChargeToBeApplied ? 1 : 0));
        dest.writeByte((byte) (this.isPaymentOrRedemptionApplied ? 1 : 0));
        dest.writeByte((byte) (this.isCancellationChargeToBeApplied ? 1 : 0));
        dest.writeParcelable(this.center, flags);
        dest.writeParcelable(this.price, flags);
        dest.writeByte((byte) (this.isPaymentApplied ? 1 : 0));
        dest.writeInt(this.autoPay);
    }

    /**
     * Starts all five lists empty rather than null, so getAppointmentServices on a fresh object
     * returns an empty list. The guest, center and price stay null.
     */
    public AppointmentGroupDetail() {
        this.appointmentServices = new ArrayList<>();
        this.appointmentProducts = new ArrayList<>();
        this.appointmentMemberships = new ArrayList<>();
        this.appointmentSeriesPackages = new ArrayList<>();
        this.appointmentGiftCards = new ArrayList<>();
    }

    /**
     * Any nonzero byte reads back as true. createTypedArrayList gives null for a list that was
     * written as null, so unlike the no-arg constructor this one can leave a list null. Each
     * nested Parcelable is read with its own class's loader.
     */
    protected AppointmentGroupDetail(Parcel in) {
        this.appointmentGroupId = in.readString();
        this.invoiceId = in.readString();
        this.isRebooking = in.readByte() != 0;
        this.notes = in.readString();
        this.guest = in.readParcelable(Guest.class.getClassLoader());
        this.appointmentServices = in.createTypedArrayList(InvoiceServiceItem.CREATOR);
        this.appointmentProducts = in.createTypedArrayList(InvoiceItem2.CREATOR);
        this.appointmentMemberships = in.createTypedArrayList(MembershipInvoiceItem.CREATOR);
        this.appointmentSeriesPackages = in.createTypedArrayList(InvoiceItem3.CREATOR);
        this.appointmentGiftCards = in.createTypedArrayList(GiftCardInvoiceItem.CREATOR);
        this.isNoShowChargeToBeApplied = in.readByte() != 0;
        this.isPaymentOrRedemptionApplied = in.readByte() != 0;
        this.isCancellationChargeToBeApplied = in.readByte() != 0;
        this.center = in.readParcelable(Center2.class.getClassLoader());
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.isPaymentApplied = in.readByte() != 0;
        this.autoPay = in.readInt();
    }

    public static final Parcelable.Creator<AppointmentGroupDetail> CREATOR = new Parcelable.Creator<AppointmentGroupDetail>() {
        @Override
        public AppointmentGroupDetail createFromParcel(Parcel source) {
            return new AppointmentGroupDetail(source);
        }

        @Override
        public AppointmentGroupDetail[] newArray(int size) {
            return new AppointmentGroupDetail[size];
        }
    };

    /**
     * The codes are neither contiguous nor in ascending declaration order; for example NA1 is -2
     * and AuthFailed1 is -1. Because of this, ordinal() does not match getStatus(). Finding the
     * constant for a raw code means scanning values() for a matching getStatus(), since the enum
     * has no lookup method.
     */
    public enum TransactionStatus {
        NA(0), NA1(-2), NoAuthCaptureFailed(64), AuthFailed1(-1), AuthSuccess(1), CaptureSuccess(2), CaptureFailed(4), released(8), voided(16), Zero_Price_Capture_Success(256), Zero_Price_Auth_Success(128), Partial_Payments(6);

        private int status;

        TransactionStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
