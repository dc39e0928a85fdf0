/*
 * Reservation details assembled through setters: a center id, an invoice id, a package state
 * number and a nested date slot, each with a Gson key for JSON and copied through a Parcel as a
 * Parcelable. It has setters but no getters, so calling code fills it and its values are read back
 * only through Gson or parcelling.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reservation implements Parcelable {

    public static final Parcelable.Creator<Reservation> CREATOR = new Parcelable.Creator<Reservation>() {

        @Override
        public Reservation createFromParcel(Parcel in) {
            return new Reservation(in);
        }

        @Override
        public Reservation[] newArray(int size) {
            return (new Reservation[size]);
        }

    };
    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("invoice_id")
    @Expose
    private String invoiceId;
    @SerializedName("user_package_state")
    @Expose
    private int userPackageState;
    @SerializedName("dates")
    @Expose
    private DateSlot dates;

    protected Reservation(Parcel in) {
        this.centerId = (String) in.readValue((String.class.getClassLoader()));
        this.invoiceId = (String) in.readValue((String.class.getClassLoader()));
        this.userPackageState = (int) in.readValue((int.class.getClassLoader()));
        // The date slot is itself Parcelable, so writeValue stored its class name with it and
        // readValue rebuilds it through its CREATOR using the given class loader; a null slot
        // comes back as null.
        this.dates = (DateSlot) in.readValue((DateSlot.class.getClassLoader()));
    }

    public Reservation() {
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setDates(DateSlot dates) {
        this.dates = dates;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setUserPackageState(int userPackageState) {
        this.userPackageState = userPackageState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(centerId);
        dest.writeValue(invoiceId);
        dest.writeValue(userPackageState);
        dest.writeValue(dates);
    }

}
