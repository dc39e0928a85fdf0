/*
 * Holds a check-in status reply that Gson fills from the keys "Error", "IsSignedIn" and
 * "IsNumberVisitsExceeded". It is Parcelable, so it can travel between Android components.
 * writeToParcel and CREATOR.createFromParcel must keep the same order: error first, then each
 * nullable boolean.
 */
package app.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cytevik.mpos.model.ServiceError

data class CenterCheckInInfoResponse(
    @SerializedName("Error")
    val error: ServiceError?,
    @SerializedName("IsSignedIn")
    var isSignedIn: Boolean? = null,
    @SerializedName("IsNumberVisitsExceeded")
    var isNumberVisitsExceeded: Boolean? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The error goes in first because createFromParcel reads it first; ServiceError must
        // itself be Parcelable for this call to compile.
        out.writeParcelable(error, flags)
        // Nullable booleans are written as a presence flag followed by the value
        val isSignedIn = this.isSignedIn
        if (isSignedIn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSignedIn) 1 else 0)
        }
        val isNumberVisitsExceeded = this.isNumberVisitsExceeded
        if (isNumberVisitsExceeded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isNumberVisitsExceeded) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CenterCheckInInfoResponse> {
        override fun createFromParcel(parcel: Parcel): CenterCheckInInfoResponse {
            // Kotlin evaluates arguments left to right, so the reads follow the write order. For
            // example, null writes only 0, true writes 1 then 1, and false writes 1 then 0. Each
            // branch reads a second int only when the first one was nonzero.
            return CenterCheckInInfoResponse(
                parcel.readParcelable(CenterCheckInInfoResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<CenterCheckInInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
