/*
 * Carries one registered student's roster row and flattens it into an Android Parcel so it can
 * pass between components. writeToParcel writes the fields in a fixed order, and the nested
 * creator reads them back in exactly that order. The two must change together, because Parcel
 * values carry no names and any reordering shifts every later read. Nullable ints, booleans, the
 * membership list and the milestone info carry a leading presence flag. Nullable strings rely on
 * Parcel's own null handling. CREATOR is the static entry point Android uses to rebuild instances.
 */
package app.roster

import android.os.Parcel
import android.os.Parcelable
import app.booking.model.Membership
import app.booking.model.MilestoneInfo

data class RegisteredStudentDisplayData(
    var id: Int,
    var guestId: String,
    val name: String,
    val imgPath: String?,
    val paymentType: String,
    val paymentSource: String,
    val redemptionType: String,
    val indicators: String,
    var waiverNotSigned: Boolean = false,
    val notes: String,
    var status: Int,
    val isWaitList: Boolean,
    val invoiceId: String?,
    val registrationSource: String?,
    val preCloseStatus: Int? = null,
    var guestPassId: String? = null,
    var isExpandable: Boolean = false,
    val canMemWaiveCancelFees: Boolean? = false,
    val memberships : MutableList<Membership>? = null,
    val milestoneInfo: MilestoneInfo? = null
) : Parcelable {
    class RegisteredStudentCreator : Parcelable.Creator<RegisteredStudentDisplayData> {
        override fun createFromParcel(source: Parcel): RegisteredStudentDisplayData {
            val id = source.readInt()
            // The !! assumes this string was written non-null; a null in this slot throws
            // NullPointerException while unparceling.
            val guestId = source.readString()!!
            val name = source.readString()!!
            val imgPath = source.readString()
            val paymentType = source.readString()!!
            val paymentSource = source.readString()!!
            val redemptionType = source.readString()!!
            val indicators = source.readString()!!
            // Booleans travel as ints: writeToParcel stores 1 for true and 0 for false, and any
            // nonzero value reads back as true.
            val waiverNotSigned = source.readInt() != 0
            val notes = source.readString()!!
            val status = source.readInt()
            val isWaitList = source.readInt() != 0
            val invoiceId = source.readString()
            val registrationSource = source.readString()
            // Reads the presence flag first and the value only when the flag is set;
            // preCloseStatus = 5 is stored as 1, 5, while null is a single 0.
            val preCloseStatus = if (source.readInt() != 0) source.readInt() else null
            val guestPassId = source.readString()
            val isExpandable = source.readInt() != 0
            // Uses two ints, a presence flag and then 0 or 1, so true is stored as 1, 1, false as
            // 1, 0 and null as a single 0.
            val canMemWaiveCancelFees =
                if (source.readInt() != 0) source.readInt() != 0 else null
            // The layout is flag, count, then each Membership in turn; a present but empty list
            // (1, 0) reads back as an empty list, not null.
            val memberships = if (source.readInt() != 0) {
                val membershipListSize = source.readInt()
                ArrayList<Membership>().apply {
                    for (i in 0 until membershipListSize) {
                        add(Membership.CREATOR.createFromParcel(source))
                    }
                }
            } else null
            // This relies on MilestoneInfo.CREATOR consuming exactly what
            // milestoneInfo.writeToParcel wrote, or every later read would be misaligned.
            val milestoneInfo = if (source.readInt() != 0)
                MilestoneInfo.CREATOR.createFromParcel(source)
            else null

            return RegisteredStudentDisplayData(
                id,
                guestId,
                name,
                imgPath,
                paymentType,
                paymentSource,
                redemptionType,
                indicators,
                waiverNotSigned,
                notes,
                status,
                isWaitList,
                invoiceId,
                registrationSource,
                preCloseStatus,
                guestPassId,
                isExpandable,
                canMemWaiveCancelFees,
                memberships,
                milestoneInfo
            )
        }

        /**
         * Gives Android a typed array to fill when it unparcels several instances; every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<RegisteredStudentDisplayData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(guestId)
        out.writeString(name)
        out.writeString(imgPath)
        out.writeString(paymentType)
        out.writeString(paymentSource)
        out.writeString(redemptionType)
        out.writeString(indicators)
        out.writeInt(if (waiverNotSigned) 1 else 0)
        out.writeString(notes)
        out.writeInt(status)
        out.writeInt(if (isWaitList) 1 else 0)
        out.writeString(invoiceId)
        out.writeString(registrationSource)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (preCloseStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(preCloseStatus)
        }
        out.writeString(guestPassId)
        out.writeInt(if (isExpandable) 1 else 0)
        if (canMemWaiveCancelFees == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canMemWaiveCancelFees) 1 else 0)
        }
        if (memberships == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements so the reader knows how many Membership records
            // to consume before moving on to the milestone flag.
            out.writeInt(memberships.size)
            memberships.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (milestoneInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            milestoneInfo.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisteredStudentDisplayData> =
            RegisteredStudentCreator()
    }
}
