/*
 * Describes one milestone level and the number of check-ins it requires, and parcels its nullable
 * fields in declaration order.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Milestone(

    val id:Int?,

    val name:String?,

    val level: Int?,

    @SerializedName("required_check_ins")
    val requiredCheckIns: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Each nullable Int is written as a presence flag, followed by the value only when it is
        // present. For id 3, name Gold, a null level and 10 required check-ins, the parcel holds
        // 1, 3, the string, 0, then 1, 10.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        if (requiredCheckIns == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requiredCheckIns)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Milestone> {
        override fun createFromParcel(parcel: Parcel): Milestone {

            // The reader must follow exactly the order writeToParcel used, so adding or moving a
            // field means changing both methods together.
            return Milestone(
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<Milestone?> {
            return arrayOfNulls(size)
        }
    }
}
