/*
 * Service line that code can build and change. It has the same JSON keys and parcel layout as
 * PackageServiceItem, plus setters for every field, so a line can be assembled in code before it
 * is serialized or parcelled. Getters cover only id, name and type.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceLineItem implements Parcelable {

    public static final Creator<ServiceLineItem> CREATOR = new Creator<ServiceLineItem>() {
        @Override
        public ServiceLineItem createFromParcel(Parcel in) {
            return new ServiceLineItem(in);
        }

        @Override
        public ServiceLineItem[] newArray(int size) {
            return new ServiceLineItem[size];
        }
    };
    @Expose
    @SerializedName("Type")
    private int type;

    @Expose
    @SerializedName("Id")
    private String id;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Quantity")
    private int quantity;

    @Expose
    @SerializedName("Order")
    private int order;

    @Expose
    @SerializedName("Service")
    private Service service;

    @Expose
    @SerializedName("PackageServicePK")
    private int packageServicePK;


    public ServiceLineItem() {
    }

    /**
     * Reads int, string, string, int, int, the Service parcelable and an int, the order
     * writeToParcel uses. A mismatch would shift every later field.
     */
    protected ServiceLineItem(Parcel in) {
        type = in.readInt();
        id = in.readString();
        name = in.readString();
        quantity = in.readInt();
        order = in.readInt();
        service = in.readParcelable(Service.class.getClassLoader());
        packageServicePK = in.readInt();
    }

    /**
     * Type and order are plain ints with no range check; whatever is set is written to JSON and to
     * the parcel unchanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPackageServicePK(int packageServicePK) {
        this.packageServicePK = packageServicePK;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Uses the same layout as PackageServiceItem.writeToParcel. The two classes have separate
     * creators, so a parcel must be read back with the class that wrote it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeInt(quantity);
        parcel.writeInt(order);
        parcel.writeParcelable(service, i);
        parcel.writeInt(packageServicePK);
    }

    public void setService(Service service) {
        this.service = service;
    }
}
