package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product of a package's product-type item, parcelled with it. No field of it is read yet.
 */
public class PackagesProduct implements Parcelable {

    public PackagesProduct() {
    }

    protected PackagesProduct(Parcel in) {
    }

    public static final Creator<PackagesProduct> CREATOR = new Creator<PackagesProduct>() {
        @Override
        public PackagesProduct createFromParcel(Parcel in) {
            return new PackagesProduct(in);
        }

        @Override
        public PackagesProduct[] newArray(int size) {
            return new PackagesProduct[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
