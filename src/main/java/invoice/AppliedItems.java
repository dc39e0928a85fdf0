/*
 * Holds what has been applied to an invoice: a class item, a membership, a package and a discount,
 * each possibly null. Gson fills the fields from JSON by their serialized names, and the
 * Parcelable methods copy the same four fields to and from an Android Parcel in one fixed order.
 */
package invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.model.v2invoices.ChangeMembershipDiscount;
import com.cytevik.mpos.model.v2invoices.Discount;
import com.cytevik.mpos.model.v2invoices.PackageDiscount;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AppliedItems implements Parcelable {

    public Discount getAppliedDiscount() {
        return appliedDiscount;
    }

    public ChangeMembershipDiscount getAppliedMembership() {
        return appliedMembership;
    }

    public PackageDiscount getAppliedPackage() {
        return appliedPackage;
    }

    public InvoiceItem getAppointmentClass() {
        return appointmentClass;
    }

    @Expose
    @SerializedName("appointment_class")
    private InvoiceItem appointmentClass;

    @Expose
    @SerializedName("applied_membership")
    private com.cytevik.mpos.model.v2invoices.ChangeMembershipDiscount appliedMembership;

    @Expose
    @SerializedName("applied_package")
    private PackageDiscount appliedPackage;

    @Expose
    @SerializedName("applied_discount")
    private Discount appliedDiscount;

    /**
     * Empty constructor for Gson and for callers; every field starts null.
     */
    public AppliedItems() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one order
     * without the other mixes up values. readValue returns null wherever null was written.
     */
    protected AppliedItems(Parcel in) {
        this.appointmentClass = (InvoiceItem) in.readValue(InvoiceItem.class.getClassLoader());
        this.appliedMembership = (ChangeMembershipDiscount) in.readValue(com.cytevik.mpos.model.v2invoices.ChangeMembershipDiscount.class.getClassLoader());
        this.appliedPackage = (com.cytevik.mpos.model.v2invoices.PackageDiscount) in.readValue(com.cytevik.mpos.model.v2invoices.PackageDiscount.class.getClassLoader());
        this.appliedDiscount = (Discount) in.readValue(Discount.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(appointmentClass);
        dest.writeValue(appliedMembership);
        dest.writeValue(appliedPackage);
        dest.writeValue(appliedDiscount);
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel and to size
     * arrays of them.
     */
    public static final Parcelable.Creator<AppliedItems> CREATOR = new Parcelable.Creator<AppliedItems>() {
        @Override
        public AppliedItems createFromParcel(Parcel source) {
            return new AppliedItems(source);
        }

        @Override
        public AppliedItems[] newArray(int size) {
            return new AppliedItems[size];
        }
    };


}
