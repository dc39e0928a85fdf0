/*
 * Makes a notification type parcelable: writeToParcel stores it as one int, and the nested
 * Creator, exposed as the static CREATOR, reads it back.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class FitnessPushNotificationData(val notificationType : Int): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(notificationType)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, as Parcelable requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FitnessPushNotificationData> = Creator()
    }

    class Creator : Parcelable.Creator<FitnessPushNotificationData> {
        override fun createFromParcel(parcel: Parcel) = FitnessPushNotificationData(parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<FitnessPushNotificationData>(size)
    }
}
