/*
 * Copies a Parcelable by writing it into a pooled Parcel and reading it back, so the result is a
 * new instance rebuilt from the written data.
 */
package app.addons;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static Parcelable copyParcelable(Parcelable value) {
        // The value's own class loader is used, so a null value fails here.
        return copyParcelableWithLoader(value, value.getClass().getClassLoader());
    }

    public static Parcelable copyParcelableWithLoader(Parcelable value, ClassLoader loader) {
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.writeParcelable(value, 0);
            // Rewinding to the start is required; otherwise the read begins after the written
            // data.
            parcel.setDataPosition(0);
            return parcel.readParcelable(loader);
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }
        }
    }
}
