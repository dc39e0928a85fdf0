/*
 * Pairs an AddOn with a checked flag and makes both Parcelable, so the pair can be put in an
 * Intent or Bundle.
 */
package com.cytevik.mpos.screens.bookingwizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.model.v2invoices.AddOn;

public class AddOnDisplayModel implements Parcelable {
    private boolean isChecked;
    private AddOn addOn;

    public AddOn getAddOn() {
        return addOn;
    }

    public void setAddOn(AddOn addOn) {
        this.addOn = addOn;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public AddOnDisplayModel() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them: the flag byte first, then
     * the AddOn. Changing one order without the other corrupts the read. Any nonzero byte reads as
     * checked, so a written 1 comes back true and a 0 comes back false.
     */
    protected AddOnDisplayModel(Parcel in) {
        isChecked = in.readByte() != 0;
        addOn = in.readParcelable(AddOn.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeParcelable(addOn, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddOnDisplayModel> CREATOR = new Creator<AddOnDisplayModel>() {
        @Override
        public AddOnDisplayModel createFromParcel(Parcel in) {
            return new AddOnDisplayModel(in);
        }

        @Override
        public AddOnDisplayModel[] newArray(int size) {
            return new AddOnDisplayModel[size];
        }
    };
}
