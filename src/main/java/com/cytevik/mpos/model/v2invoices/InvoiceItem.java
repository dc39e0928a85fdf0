/*
 * Represents one invoice line: an id, name, duration, Price and category, plus the linked
 * appointment id, a quantity and a list of add-on ids. Gson fills the annotated fields, and
 * callers set appointmentId and quantity through setters. equals and hashCode look only at id and
 * name. Two items with the same id and name are therefore equal whatever their price or quantity,
 * which decides how they behave in sets, maps and list lookups.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceItem implements Parcelable {

    public boolean isUpdated;
    public int updatedQuantity;
    @SerializedName("Id")
    private String id;
    @SerializedName("Duration")
    private int duration;
    @SerializedName("Name")
    private String name;
    @SerializedName("Price")
    private Price price;
    @SerializedName("CategoryId")
    private String categoryId;
    private String appointmentId;
    private int quantity;
    private List<String> addonList;

    @SerializedName("Id")
    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("Name")
    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("Price")
    public void setPrice(Price price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    @SerializedName("Duration")
    public int getDuration() {
        return duration;
    }

    @SerializedName("Id")
    public String getId() {
        return id;
    }

    @SerializedName("Name")
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("Price")
    public Price getPrice() {
        return price;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        InvoiceItem that = (InvoiceItem) obj;
        // Both id and name are dereferenced directly, so each must be non-null on this object
        // before comparing. After id, name decides the result.
        if (!id.equals(that.id)) return false;
        return name.equals(that.name);
    }

    public int getQuantity() {
        return quantity;
    }

    /** The add-on's amount as the answers carry it: its sales price. */
    public double getAmount() {
        // price must already be set, or this call throws NullPointerException.
        return price.getSales();
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal items hash alike. For example, an id hash
        // of 5 and a name hash of 7 give 31 * 5 + 7 = 162.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    public InvoiceItem() {
    }

    @SerializedName("CategoryId")
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeParcelable(this.price, flags);
        dest.writeInt(this.duration);
        dest.writeString(this.categoryId);
        dest.writeString(this.appointmentId);
        dest.writeInt(this.quantity);
        // writeStringList accepts null, and createStringArrayList in the constructor then returns
        // null; otherwise it builds a new ArrayList.
        dest.writeStringList(this.addonList);
    }

    @SerializedName("Duration")
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Mirrors writeToParcel field for field: id, name, price, duration, categoryId, appointmentId,
     * quantity, addonList.
     */
    protected InvoiceItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.duration = in.readInt();
        this.categoryId = in.readString();
        this.appointmentId = in.readString();
        this.quantity = in.readInt();
        this.addonList = in.createStringArrayList();
    }

    public static final Creator<InvoiceItem> CREATOR = new Creator<InvoiceItem>() {
        @Override
        public InvoiceItem createFromParcel(Parcel source) {
            return new InvoiceItem(source);
        }

        @Override
        public InvoiceItem[] newArray(int size) {
            return new InvoiceItem[size];
        }
    };
}
