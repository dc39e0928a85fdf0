/*
 * Holds a membership freeze reason (id, name, description, active flag, center id, price), filled
 * by Gson and passed between components as a Parcelable. Each nullable non-string field is written
 * as a 0/1 presence flag followed by its value only when present, while strings are written
 * directly. FreezeReasonCreator reads in exactly the order writeToParcel writes, so a new field
 * must take the same slot on both sides.
 */
package app.booking.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class MembershipFreezeReason(
    @SerializedName("freeze_reason_center_id")
    val freezeReasonCenterId: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val active: Boolean? = null,
    @SerializedName("center_id")
    val centerId: String? = null,
    val price: Double? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (freezeReasonCenterId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(freezeReasonCenterId)
        }
        out.writeString(name)
        out.writeString(description)
        if (active == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean travels as an int: true is written as 1 then 1, false as 1 then 0, and
            // the reader turns any non-zero value back into true.
            out.writeInt(if (active) 1 else 0)
        }
        out.writeString(centerId)
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class FreezeReasonCreator : Parcelable.Creator<MembershipFreezeReason> {
        override fun createFromParcel(parcel: Parcel): MembershipFreezeReason {
            return MembershipFreezeReason(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<MembershipFreezeReason?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipFreezeReason> = FreezeReasonCreator()
    }
}
