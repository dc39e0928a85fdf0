/*
 * Describes an instructor that carries an is_primary flag. Gson maps name, description and
 * imagePaths by their property names because they have no annotations. The fields are parceled in
 * declaration order, with presence flags for the nullable Boolean and the ImagePath.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultipleInstructor(
    @SerializedName("id")
    var id:String? = null,

    @SerializedName("is_primary")
    var isPrimary: Boolean? = null,

    var name: String? = null,

    var description: String? = null,

    var imagePaths: ImagePath? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The nullable Boolean takes two ints: a presence flag, then 1 for true or 0 for false.
        // Null is written as a single 0, and the reader turns the second int back into a Boolean
        // with != 0.
        if (isPrimary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPrimary == true) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(description)

        if (imagePaths==null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            imagePaths?.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultipleInstructor> {
        override fun createFromParcel(parcel: Parcel): MultipleInstructor {
            // Mirrors writeToParcel field by field, so changing the order in one method breaks
            // reading unless the other changes with it.
            return MultipleInstructor(
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let {ImagePath.CREATOR.createFromParcel(parcel)})
        }

        override fun newArray(size: Int): Array<MultipleInstructor?> {
            return arrayOfNulls(size)
        }
    }
}
