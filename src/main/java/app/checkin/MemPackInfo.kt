/*
 * Holds a status code, an expiry date string and a list of item strings, and parcels them so that
 * createFromParcel reads them back in the order they were written.
 */
package app.checkin

import android.os.Parcel
import android.os.Parcelable

data class MemPackInfo(
    var status: Int? = null,
    var expireDate: String? = null,
    var items: ArrayList<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null status writes a lone 0 flag; otherwise 1 comes before the value, so status 5 is
        // written as 1, 5.
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(expireDate)
        parcel.writeStringList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MemPackInfo> {
        override fun createFromParcel(parcel: Parcel): MemPackInfo {
            return MemPackInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<MemPackInfo?> {
            return arrayOfNulls(size)
        }
    }
}
