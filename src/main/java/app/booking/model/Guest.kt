/*
 * Carries a guest's email, id, name and phone as a Parcelable. writeToParcel and GuestCreator must
 * handle the four strings in the same order, because a Parcel stores values by position and not by
 * name.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable

class Guest(
        private val email: String,
        val id: String,
        val name: String,
        private val phone: String
) : Parcelable {
    /**
     * Writes email, id, name and phone in that order, and createFromParcel reads them back by
     * position in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(id)
        out.writeString(name)
        out.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Guest) return false
        if (email != other.email) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (phone != other.phone) return false
        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + phone.hashCode()
        return result
    }

    override fun toString(): String {
        return "Guest(email=$email, id=$id, name=$name, phone=$phone)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Guest> = GuestCreator()
    }

    class GuestCreator : Parcelable.Creator<Guest> {
        /**
         * Each cast expects a non-null string. That holds for parcels written by writeToParcel,
         * because all four properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): Guest {
            return Guest(parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<Guest?> {
            return arrayOfNulls(size)
        }
    }
}
