/*
 * Combines a guest's total check-in count with the milestone reached (current_level) and the next
 * one (next_level). The guest id has no SerializedName annotation, so Gson matches it by property
 * name. Nested milestones are parceled inline through Milestone's own writer and reader.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MilestoneInfo(
        @SerializedName("total_check_ins")
        val totalCheckIns: Int?,

        @SerializedName("current_level")
        val achieved: Milestone?,

        @SerializedName("next_level")
        val future: Milestone?,
        var guestId: String?

):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (totalCheckIns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCheckIns)
        }
        // A nested milestone is written as a 1 flag followed by its own fields. A missing current
        // level costs a single 0, and the reader then moves straight on to the next level's flag.
        if (achieved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            achieved.writeToParcel(parcel, flags)
        }
        if (future == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            future.writeToParcel(parcel, flags)
        }
        // guestId is written last and is the only var, so it can be set after parsing. It must
        // also stay last in createFromParcel.
        parcel.writeString(guestId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MilestoneInfo> {
        override fun createFromParcel(parcel: Parcel): MilestoneInfo {
            return MilestoneInfo(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                    parcel.readInt().takeIf { it != 0 }?.let { Milestone.createFromParcel(parcel) },
                    parcel.readInt().takeIf { it != 0 }?.let { Milestone.createFromParcel(parcel)},
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MilestoneInfo?> {
            return arrayOfNulls(size)
        }
    }
}
