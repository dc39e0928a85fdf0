/*
 * Holds a membership cancel reason's id and name, filled by Gson through the serialized names and
 * passed between Android components as a Parcelable. writeToParcel and CancelReasonCreator must
 * agree on the order: a 0/1 flag, then the id only when the flag is 1, then the name.
 */
package app.booking.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
data class MembershipCancelReason(
    @SerializedName("cancel_reason_id")
    val cancelReasonId: Int? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id writes only the 0 flag, so the reader sees 0 and does not read a second int.
        if (cancelReasonId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cancelReasonId)
        }
        out.writeString(name)
    }

    class CancelReasonCreator : Parcelable.Creator<MembershipCancelReason> {
        override fun createFromParcel(parcel: Parcel): MembershipCancelReason {
            return MembershipCancelReason(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MembershipCancelReason?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipCancelReason> = CancelReasonCreator()
    }
}
