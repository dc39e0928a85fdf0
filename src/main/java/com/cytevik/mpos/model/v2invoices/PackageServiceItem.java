/*
 * Read-only service entry inside a package: a type, id, name, quantity, order number, the nested
 * Service and an int PackageServicePK, all from PascalCase JSON. It shares its JSON keys and
 * parcel layout field for field with ServiceLineItem. It offers only getters, so its values come
 * from Gson or a parcel.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageServiceItem implements Parcelable {

    public static final Creator<PackageServiceItem> CREATOR = new Creator<PackageServiceItem>() {
        @Override
        public PackageServiceItem createFromParcel(Parcel in) {
            return new PackageServiceItem(in);
        }

        @Override
        public PackageServiceItem[] newArray(int size) {
            return new PackageServiceItem[size];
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


    public PackageServiceItem() {
    }

    /**
     * Reads int, string, string, int, int, parcelable, int. writeToParcel must keep that order,
     * and the nested Service is rebuilt with its own class loader.
     */
    protected PackageServiceItem(Parcel in) {
        type = in.readInt();
        id = in.readString();
        name = in.readString();
        quantity = in.readInt();
        order = in.readInt();
        service = in.readParcelable(Service.class.getClassLoader());
        packageServicePK = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPackageServicePK() {
        return packageServicePK;
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Service getService() {
        return service;
    }

    public int getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    /**
     * The Service is written through writeParcelable, so a null service is stored as a null marker
     * and read back as null.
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
}
