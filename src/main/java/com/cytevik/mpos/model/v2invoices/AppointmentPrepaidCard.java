/*
 * Holds one prepaid card entry: the card, its invoice item id, the employee, the quantity, the
 * price and three applied flags. Gson fills the fields from the capitalised JSON keys named in
 * each @SerializedName, and the getters and setters pass values through unchanged. writeToParcel
 * and the protected Parcel constructor flatten and rebuild the same eight fields, and the platform
 * reaches that constructor through CREATOR. A Parcel stores values without names, so the write and
 * read sequences must list the fields in the same order and with matching types.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentPrepaidCard implements Parcelable {

    /**
     * Nested Parcelable written with writeParcelable, so a null card is written as null and read
     * back as null.
     */
    @SerializedName("PrepaidCard")
    @Expose
    private PrepaidCard prepaidCard;
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;
    @SerializedName("Employee")
    @Expose
    private com.cytevik.mpos.model.Employee employee;
    /**
     * Primitive int, so a JSON body without a Quantity key leaves it at 0 rather than null.
     */
    @SerializedName("Quantity")
    @Expose
    private int quantity;
    @SerializedName("Price")
    @Expose
    private Price price;
    /**
     * These three flags stay false when their keys are missing from the JSON, and each travels
     * through the Parcel as a single byte.
     */
    @SerializedName("IsMembershipApplied")
    @Expose
    private boolean isMembershipApplied;
    @SerializedName("IsPackageApplied")
    @Expose
    private boolean isPackageApplied;
    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;

    /**
     * No args constructor for use in serialization
     */
    public AppointmentPrepaidCard() {
    }

    /**
     * @return The prepaidCard
     */
    public PrepaidCard getPrepaidCard() {
        return prepaidCard;
    }

    /**
     * @param prepaidCard The prepaid card
     */
    public void setPrepaidCard(PrepaidCard prepaidCard) {
        this.prepaidCard = prepaidCard;
    }

    /**
     * @return The invoiceItemId
     */
    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    /**
     * @param invoiceItemId The invoice item ID
     */
    public void setInvoiceItemId(String invoiceItemId) {
        this.invoiceItemId = invoiceItemId;
    }

    /**
     * @return The employee
     */
    public com.cytevik.mpos.model.Employee getEmployee() {
        return employee;
    }

    /**
     * @param employee The employee
     */
    public void setEmployee(com.cytevik.mpos.model.Employee employee) {
        this.employee = employee;
    }

    /**
     * @return The quantity
     */
    public Integer getQuantity() {
        // Boxes the int field, so callers always receive a non-null Integer.
        return quantity;
    }

    /**
     * @param quantity The quantity
     */
    public void setQuantity(Integer quantity) {
        // Unboxes the argument, so passing null throws NullPointerException before anything is
        // stored.
        this.quantity = quantity;
    }

    /**
     * @return The price
     */
    public Price getPrice() {
        return price;
    }

    /**
     * @param price The price
     */
    public void setPrice(Price price) {
        this.price = price;
    }

    /**
     * @return The isMembershipApplied
     */
    public boolean getIsMembershipApplied() {
        return isMembershipApplied;
    }

    /**
     * @param isMembershipApplied The IsMembershipApplied
     */
    public void setIsMembershipApplied(boolean isMembershipApplied) {
        this.isMembershipApplied = isMembershipApplied;
    }

    /**
     * @return The isPackageApplied
     */
    public boolean getIsPackageApplied() {
        return isPackageApplied;
    }

    /**
     * @param isPackageApplied The IsPackageApplied
     */
    public void setIsPackageApplied(boolean isPackageApplied) {
        this.isPackageApplied = isPackageApplied;
    }

    /**
     * @return The isDiscountApplied
     */
    public boolean getIsDiscountApplied() {
        return isDiscountApplied;
    }

    /**
     * @param isDiscountApplied The IsDiscountApplied
     */
    public void setIsDiscountApplied(boolean isDiscountApplied) {
        this.isDiscountApplied = isDiscountApplied;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout: card, item id, employee, quantity, price, then
        // the three flags. If the constructor read quantity where employee sits, every later value
        // would be misread.
        dest.writeParcelable(this.prepaidCard, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeParcelable(this.employee, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        // Each boolean becomes one byte, 1 for true and 0 for false, which the constructor turns
        // back into a boolean with != 0.
        dest.writeByte((byte) (this.isMembershipApplied ? 1 : 0));
        dest.writeByte((byte) (this.isPackageApplied ? 1 : 0));
        dest.writeByte((byte) (this.isDiscountApplied ? 1 : 0));
    }

    /**
     * Reached only through CREATOR. Each nested Parcelable is loaded with its own class's loader
     * so that the class name stored by writeParcelable can be resolved.
     */
    protected AppointmentPrepaidCard(Parcel in) {
        this.prepaidCard = in.readParcelable(PrepaidCard.class
                .getClassLoader());
        this.invoiceItemId = in.readString();
        this.employee = in.readParcelable(com.cytevik.mpos.model.Employee.class
                .getClassLoader());
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        // Any nonzero byte reads as true, while writeToParcel only emits 0 or 1.
        this.isMembershipApplied = in.readByte() != 0;
        this.isPackageApplied = in.readByte() != 0;
        this.isDiscountApplied = in.readByte() != 0;
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, so it has to stay
     * public, static and final.
     */
    public static final Creator<AppointmentPrepaidCard> CREATOR = new Creator<AppointmentPrepaidCard>() {
        @Override
        public AppointmentPrepaidCard createFromParcel(Parcel source) {
            return new AppointmentPrepaidCard(source);
        }

        @Override
        public AppointmentPrepaidCard[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform then fills.
            return new AppointmentPrepaidCard[size];
        }
    };
}
