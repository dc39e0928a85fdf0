package com.cytevik.mpos.screens.appointmentdetail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Helpers for Parcelable objects
 *
 */
public class ParcelableHelper {

    /**
     * Does a deep copy of the Parcelable object by marshalling the object into a Parcel and then
     * immediately unmarshalling it.
     *
     * @param object the object to be parceled and unparceled.
     * @return The constructed parcelable. Note that this will be a copy of the passed in parceable
     */
    public static Parcelable immediateDeepCopy(Parcelable object) {
        // Resolves against the object's own class loader so the copy can be rebuilt as the same
        // class; a null object throws here.
        return immediateDeepCopy(object, object.getClass().getClassLoader());
    }

    /**
     * Does a deep copy of the Parcelable object by marshalling the object into a Parcel and then
     * immediately unmarshalling it.
     *
     * @param object      the object to be parceled and unparceled.
     * @param classLoader ClassLoader to resolve against
     * @return The constructed parcelable. Note that this will be a copy of the passed in parceable
     */
    public static Parcelable immediateDeepCopy(Parcelable object, ClassLoader classLoader) {
        Parcel parcel = null;
        try {
            parcel = Parcel.obtain();
            parcel.writeParcelable(object, 0);
            // Rewind to the start, or readParcelable would begin after the data just written.
            parcel.setDataPosition(0);
            return parcel.readParcelable(classLoader);
        } finally {
            if (parcel != null) {
                parcel.recycle();
            }
        }
    }
}
