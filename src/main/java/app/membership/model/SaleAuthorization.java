package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The authorization of a sale line, parcelled with the line. No field of it is read yet.
 */
public class SaleAuthorization implements Parcelable {

    public SaleAuthorization() {
    }

    protected SaleAuthorization(Parcel in) {
    }

    public static final Creator<SaleAuthorization> CREATOR = new Creator<SaleAuthorization>() {
        @Override
        public SaleAuthorization createFromParcel(Parcel in) {
            return new SaleAuthorization(in);
        }

        @Override
        public SaleAuthorization[] newArray(int size) {
            return new SaleAuthorization[size];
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
