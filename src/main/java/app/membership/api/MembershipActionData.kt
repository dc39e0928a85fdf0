/*
 * Carries the data for a membership action between Android components as a Parcelable. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them: action, four
 * strings, two nested Parcelables, then the freeze and cancel reason lists. Each list is written
 * as a 1 or 0 presence flag, followed by its size and each item's body when it is present.
 */
package app.membership.api

import android.os.Parcel
import android.os.Parcelable
import app.booking.model2.MembershipCancelReason
import app.booking.model2.MembershipFreezeReason
import app.booking.model2.UserMembership
import app.membership.model.MembershipDetails

data class MembershipActionData(
    var action: Int = 5,
    var guestId: String,
    var guestName: String?,
    var membershipId: String,
    var membershipName: String,
    var guestMembership: UserMembership? = null,
    var guestMembershipDetails: MembershipDetails? = null,
    var freezeReasons: List<MembershipFreezeReason>? = null,
    var cancelReasons: List<MembershipCancelReason>? = null
) : Parcelable {

    /**
     * Sets action to 5 and every string to an empty string, including the nullable guestName.
     */
    constructor() : this(5, "", "", "", "")

    /**
     * The !! reads throw if the parcel holds null for guestId, membershipId or membershipName;
     * writeToParcel cannot write null there, because those properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(MembershipActionData::class.java.classLoader),
        parcel.readParcelable(MembershipActionData::class.java.classLoader),
        if (parcel.readInt() != 0) {

            // The size is read only after a non-zero flag. Example: two freeze reasons are written
            // as 1, 2, then two bodies; an empty list is written as 1, 0 and comes back empty
            // rather than null.
            val size = parcel.readInt()
            ArrayList<MembershipFreezeReason>(size).apply {
                for (i in 0 until size) {
                    // Items are rebuilt directly through the creator because writeToParcel writes
                    // their bodies without a class name.
                    this.add(MembershipFreezeReason.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<MembershipCancelReason>(size).apply {
                for (i in 0 until size) {
                    this.add(MembershipCancelReason.CREATOR.createFromParcel(parcel))
                }
            }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(action)
        parcel.writeString(guestId)
        parcel.writeString(guestName)
        parcel.writeString(membershipId)
        parcel.writeString(membershipName)
        // writeParcelable records the class name, which readParcelable resolves with the given
        // class loader; a null value reads back as null.
        parcel.writeParcelable(guestMembership, flags)
        parcel.writeParcelable(guestMembershipDetails, flags)
        if(freezeReasons != null) {
            parcel.writeInt(1)
            parcel.writeInt(freezeReasons?.size ?: 0)
            freezeReasons?.forEach { freezeReason ->
                freezeReason.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        if(cancelReasons != null) {
            parcel.writeInt(1)
            parcel.writeInt(cancelReasons?.size ?: 0)
            cancelReasons?.forEach { cancelReason ->
                cancelReason.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembershipActionData> {
        override fun createFromParcel(parcel: Parcel): MembershipActionData {
            return MembershipActionData(parcel)
        }

        override fun newArray(size: Int): Array<MembershipActionData?> {
            return arrayOfNulls(size)
        }
    }

}
