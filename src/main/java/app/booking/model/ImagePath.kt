/*
 * Holds five nullable strings named by pixel size and passes them through a Parcel. Only px100 can
 * be read from outside the class.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable

class ImagePath(
        val px100: String?,
        private val px200: String?,
        private val px400: String?,
        private val px64: String?,
        private val px800: String?
) : Parcelable {
    /**
     * The write order is px100, px200, px400, px64, px800, with px64 fourth rather than first.
     * createFromParcel passes its reads to the constructor in this same positional order, so
     * reordering either side would silently swap the sizes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(px100)
        out.writeString(px200)
        out.writeString(px400)
        out.writeString(px64)
        out.writeString(px800)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePath) return false
        if (px100 != other.px100) return false
        if (px200 != other.px200) return false
        if (px400 != other.px400) return false
        if (px64 != other.px64) return false
        if (px800 != other.px800) return false
        return true
    }

    override fun hashCode(): Int {
        var result = px100?.hashCode()?:0
        result = 31 * result + (px200?.hashCode() ?: 0)
        result = 31 * result + (px400?.hashCode() ?: 0)
        result = 31 * result + (px64?.hashCode() ?: 0)
        result = 31 * result + (px800?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImagePath(px100=$px100, px200=$px200, px400=$px400, px64=$px64, px800=$px800)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImagePath> = ImagePathCreator()
    }

    class ImagePathCreator : Parcelable.Creator<ImagePath> {
        /**
         * Parcel.readString returns null for a string that was written as null, so null sizes
         * survive the round trip without casts.
         */
        override fun createFromParcel(parcel: Parcel): ImagePath {
            return ImagePath(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ImagePath?> {
            return arrayOfNulls(size)
        }
    }
}
