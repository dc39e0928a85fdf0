/*
 * Describes an instructor that Gson builds from JSON, with the image_paths key mapped to imgPath,
 * and that Android can pass between components as a Parcelable. writeToParcel and createFromParcel
 * must handle the fields in the same order: id, name, description, then a presence flag and the
 * nested ImagePath.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Instructor (
    val id: String,
    val name: String?,
    val description: String?,
    @SerializedName("image_paths")
    val imgPath: ImagePath?
):Parcelable{
    companion object CREATOR : Parcelable.Creator<Instructor> {
        override fun createFromParcel(parcel: Parcel): Instructor {
            // The !! depends on writeToParcel always writing the non-null id, so reading a parcel
            // laid out another way can throw here.
            return Instructor(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { ImagePath.CREATOR.createFromParcel(parcel) },
            )
        }

        override fun newArray(size: Int): Array<Instructor?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        // A 0 marks a missing image; otherwise a 1 comes before the ImagePath's own fields, which
        // the reader parses only after a nonzero flag.
        if (imgPath == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imgPath.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
