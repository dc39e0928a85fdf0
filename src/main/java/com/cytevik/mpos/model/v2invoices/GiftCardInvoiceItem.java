/*
 * Represents a gift card line on an invoice: the card, the employee credited, quantity, price,
 * four applied or bonus flags, and a list of sub-items. Gson maps it from JSON by the serialized
 * names. As a Parcelable it is written and read field by field in one fixed order, with the two
 * protected helpers turning each boolean into one byte and back.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.Employee;

import java.util.List;

public class GiftCardInvoiceItem implements Parcelable {

    @Expose
    @SerializedName("GiftCard")
    private GiftCard giftCard;

    @Expose
    @SerializedName("InvoiceItemId")
    private String invoiceItemId;

    @Expose
    @SerializedName("Employee")
    private Employee employee;

    @Expose
    @SerializedName("Quantity")
    private int quantity;

    @Expose
    @SerializedName("Price")
    private Price price;

    @Expose
    @SerializedName("IsMembershipApplied")
    private boolean isMembershipApplied;

    @Expose
    @SerializedName("IsPackageApplied")
    private boolean isPackageApplied;

    @Expose
    @SerializedName("IsDiscountApplied")
    private boolean isDiscountApplied;

    @Expose
    @SerializedName("IsBonusGiftCard")
    private boolean isBonusGiftCard;

    @Expose
    @SerializedName("Items")
    private List<Item> items = null;

    public GiftCardInvoiceItem() {
    }

    public Employee getEmployee() {
        return employee;
    }

    public GiftCard getGiftCard() {
        return giftCard;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Price getPrice() {
        return price;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setGiftCard(GiftCard giftCard) {
        this.giftCard = giftCard;
    }

    /**
     * Maps true to 1 and false to 0. readBoolean treats any nonzero byte as true, so the two must
     * stay paired for every boolean field.
     */
    protected byte toByte(boolean bool) {
        return (byte) (bool ? 1 : 0);
    }

    protected boolean readBoolean(Parcel in) {
        return in.readByte() != 0;
    }

    /**
     * The order here is card, id, employee, quantity, price, the four flags, then items, and the
     * Parcel constructor reads exactly that. Moving one write without its matching read shifts
     * every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.giftCard, flags);
        dest.writeString(this.invoiceItemId);
        dest.writeParcelable(this.employee, flags);
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.price, flags);
        dest.writeByte(toByte(this.isMembershipApplied));
        dest.writeByte(toByte(this.isPackageApplied));
        dest.writeByte(toByte(this.isDiscountApplied));
        dest.writeByte(toByte(this.isBonusGiftCard));
        dest.writeTypedList(this.items);
    }

    /**
     * Nested objects are each read with their own class's loader.
     */
    protected GiftCardInvoiceItem(Parcel in) {
        this.giftCard = in.readParcelable(GiftCard.class.getClassLoader());
        this.invoiceItemId = in.readString();
        this.employee = in.readParcelable(Employee.class.getClassLoader());
        this.quantity = in.readInt();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.isMembershipApplied = readBoolean(in);
        this.isPackageApplied = readBoolean(in);
        this.isDiscountApplied = readBoolean(in);
        this.isBonusGiftCard = readBoolean(in);
        this.items = in.createTypedArrayList(Item.CREATOR);
    }

    public static final Parcelable.Creator<GiftCardInvoiceItem> CREATOR = new Parcelable.Creator<GiftCardInvoiceItem>() {
        @Override
        public GiftCardInvoiceItem createFromParcel(Parcel source) {
            return new GiftCardInvoiceItem(source);
        }

        @Override
        public GiftCardInvoiceItem[] newArray(int size) {
            return new GiftCardInvoiceItem[size];
        }
    };
}
