/*
 * Holds one guest check-in entry parsed from JSON through the serialized names, and lets it pass
 * between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and createFromParcel reads them back in exactly that order. Nested Session, Membership,
 * Guest and MemPackInfo objects are written and read by their own parcel code, so any field that
 * is added or moved must change both sides together.
 */
package app.checkin

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuestCheckInHistory(
    @SerializedName("center_id")
    var centerId: String? = null,
    @SerializedName("check_in_type")
    var checkInType: Int? = null,
    @SerializedName("check_in_time")
    var checkInTime: String? = null,
    @SerializedName("session")
    var session: Session? = null,
    @SerializedName("membership")
    var membership: Membership? = null,
    @SerializedName("guest")
    var guest: Guest? = null,

    var isHaveCheckInNote: Boolean? = false,
    var notes: List<String>? = null,

    var profileUrl: String? = null,
    var memInfo: MemPackInfo? = null,
    var packInfo: MemPackInfo? = null,
    var filterMatchList: ArrayList<Int> = ArrayList()
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(centerId)
            // Each nullable Int or object is written after a presence flag: a lone 0 means null,
            // and 1 means the value follows. The reader checks this flag before it reads anything
            // more.
            if (checkInType == null) writeInt(0) else {
                writeInt(1)
                writeInt(checkInType!!)
            }
            writeString(checkInTime)
            if (session == null) writeInt(0) else {
                writeInt(1)
                session!!.writeToParcel(parcel, flags)
            }
            if (membership == null) writeInt(0) else {
                writeInt(1)
                membership!!.writeToParcel(parcel, flags)
            }
            if (guest == null) writeInt(0) else {
                writeInt(1)
                guest!!.writeToParcel(parcel, flags)
            }
            // A set Boolean takes two ints, so null writes 0, false writes 1 then 0, and true
            // writes 1 then 1.
            if (isHaveCheckInNote == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isHaveCheckInNote!!) 1 else 0)
            }
            // A null notes list comes back null through createStringArrayList, and an empty list
            // comes back empty.
            writeStringList(notes)

            writeString(profileUrl)
            if (memInfo == null) writeInt(0) else {
                writeInt(1)
                memInfo!!.writeToParcel(parcel, flags)
            }
            if (packInfo == null) writeInt(0) else {
                writeInt(1)
                packInfo!!.writeToParcel(parcel, flags)
            }
            // The list is written as its size followed by each element, so [3, 7] becomes 2, 3, 7
            // and an empty list writes only 0. The reader calls readInt that many times.
            with(filterMatchList){
                writeInt(size)
                forEach { writeInt(it) }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuestCheckInHistory> {
        override fun createFromParcel(parcel: Parcel): GuestCheckInHistory {
            with(parcel){
                return GuestCheckInHistory(
                    readString(),
                    if (parcel.readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else Session.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else Membership.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else Guest.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else readInt() != 0,
                    createStringArrayList(),

                    readString(),
                    if (readInt() == 0) null else MemPackInfo.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else MemPackInfo.CREATOR.createFromParcel(parcel),
                    ArrayList<Int>().also { list ->
                        readInt().let { count -> repeat(count) { list.add(readInt()) } }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<GuestCheckInHistory?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
