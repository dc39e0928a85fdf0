package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of a package or gift card on an invoice, parcelled with it. No field of it is read yet.
 */
public class Item implements Parcelable {

    public Item() {
    }

    protected Item(Parcel in) {
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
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
