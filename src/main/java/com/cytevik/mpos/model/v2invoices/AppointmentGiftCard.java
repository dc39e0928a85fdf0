/*
 * Holds one gift card line: the GiftCard, its invoice item id, an Employee from the model package,
 * a quantity, a Price, four flags and a list of Item entries. Gson maps each field to a JSON key
 * through its annotations, and the Parcelable methods copy the same ten fields through a Parcel.
 * The four flags pass through the getByte and readByte helpers, which turn each boolean into one
 * byte and back. Because of this, writeToParcel and the protected constructor must keep the flags
 * in the same order: membership, package, discount, bonus.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Class to represent Appointment gift cards.
 */
public class AppointmentGiftCard implements Parcelable {

    @SerializedName("GiftCard")
    @Expose
    private GiftCard giftCard;
    @SerializedName("InvoiceItemId")
    @Expose
    private String invoiceItemId;
    @SerializedName("Employee")
    @Expose
    private com.cytevik.mpos.model.Employee employee;
    @SerializedName("Quantity")
    @Expose
    private int quantity;
    @SerializedName("Price")
    @Expose
    private Price price;
    @SerializedName("IsMembershipApplied")
    @Expose
    private boolean isMembershipApplied;
    @SerializedName("IsPackageApplied")
    @Expose
    private boolean isPackageApplied;
    @SerializedName("IsDiscountApplied")
    @Expose
    private boolean isDiscountApplied;
    @SerializedName("IsBonusGiftCard")
    @Expose
    private boolean isBonusGiftCard;
    /**
     * Starts as null rather than an empty list, so it stays null after the no-argument constructor
     * and when the JSON has no "Items" key.
     */
    @SerializedName("Items")
    @Expose
    private List<Item> items = null;

    /**
     * No args constructor for use in serialization
     */
    public AppointmentGiftCard() {
    }

    /**
     * @return The giftCard
     */
    public GiftCard getGiftCard() {
        return giftCard;
    }

    /**
     * @param giftCard The GiftCard
     */
    public void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
    }


    /**
     * @return The invoiceItemId
     */
    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    /**
     * @param invoiceItemId The InvoiceItemId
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
     * @param employee The Employee
     */
    public void setEmployee(com.cytevik.mpos.model.Employee employee) {
        this.employee = employee;
    }

    /**
     * @return The quantity
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * @param quantity The Quantity
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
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


    /**
     * @return The isBonusGiftCard
     */
    public boolean getIsBonusGiftCard() {
        return isBonusGiftCard;
    }

    /**
     * @param isBonusGiftCard The IsBonusGiftCard
     */
    public void setIsBonusGiftCard(boolean isBonusGiftCard) {
        this.isBonusGiftCard = isBonusGiftCard;
    }

    /**
     * Returns the stored list, which may be null.
     */
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested Parcelable is written with its class name; a null reference is written as a
        // null marker and comes back as null.
        dest.writeParcelable(this.giftCard, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeParcelable(this.employee, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        // The four flags follow as single bytes, and the constructor reads them back in this same
        // order; swapping two lines on only one side would silently swap the flag values.
        dest.writeByte(getByte(this.isMembershipApplied));
        dest.writeByte(getByte(this.isPackageApplied));
        dest.writeByte(getByte(this.isDiscountApplied));
        dest.writeByte(getByte(this.isBonusGiftCard));
        // A null items list is written as a size of -1, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(items);
    }

    /**
     * Encodes true as 1 and false as 0; for example, isBonusGiftCard set to true is written as
     * byte 1.
     */
    protected byte getByte(boolean bool) {
        return bool ? (byte) 1 : (byte) 0;
    }

    /**
     * Treats any nonzero byte as true, so a stored 1 reads back as true and a stored 0 as false.
     */
    protected boolean readByte(Parcel in) {
        return in.readByte() != 0;
    }

    /**
     * Must stay in step with writeToParcel; each nested Parcelable is resolved with its own
     * class's loader.
     */
    protected AppointmentGiftCard(Parcel in) {
        this.giftCard = in.readParcelable(GiftCard.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.employee = in.readParcelable(com.cytevik.mpos.model.Employee.class.getClassLoader());
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.isMembershipApplied = readByte(in);
        this.isPackageApplied = readByte(in);
        this.isDiscountApplied = readByte(in);
        this.isBonusGiftCard = readByte(in);
        // Item.CREATOR rebuilds each element, because writeTypedList stored no class names.
        this.items = in.createTypedArrayList(Item.CREATOR);
    }

    /**
     * Android calls createFromParcel to restore a card from a parcel and newArray to allocate
     * arrays of cards.
     */
    public static final Creator<AppointmentGiftCard> CREATOR = new Creator<AppointmentGiftCard>() {
        @Override
        public AppointmentGiftCard createFromParcel(Parcel source) {
            return new AppointmentGiftCard(source);
        }

        @Override
        public AppointmentGiftCard[] newArray(int size) {
            return new AppointmentGiftCard[size];
        }
    };
}
