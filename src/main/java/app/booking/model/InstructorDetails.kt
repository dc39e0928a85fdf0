/*
 * Packs an integer id and three nullable strings into a Parcelable. Equality and hashing cover all
 * four fields, including the private instructorId.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable

class InstructorDetails(
        val id: Int,
        private val instructorId: String?,
        val name: String?,
        val imgUrl: String?
) : Parcelable {
    /**
     * The int id goes first through writeInt, followed by three strings. createFromParcel must
     * read one int and then three strings in this order, or the values shift by one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(instructorId)
        out.writeString(name)
        out.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstructorDetails) return false
        if (id != other.id) return false
        if (instructorId != other.instructorId) return false
        if (name != other.name) return false
        if (imgUrl != other.imgUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, id 5 with all three strings null gives 5 * 31 * 31 * 31 = 148955.
        var result = id.hashCode()
        result = 31 * result + (instructorId?.hashCode()?:0)
        result = 31 * result + (name?.hashCode()?:0)
        result = 31 * result + (imgUrl?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "InstructorDetails(id=$id, instructorId=$instructorId, name=$name, imgUrl=$imgUrl)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructorDetails> = InstructorDetailsCreator()
    }

    class InstructorDetailsCreator : Parcelable.Creator<InstructorDetails> {
        /**
         * No casts are needed because the three string properties are nullable, so a null written
         * to the parcel comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): InstructorDetails {
            return InstructorDetails(parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<InstructorDetails?> {
            return arrayOfNulls(size)
        }

    }
}
