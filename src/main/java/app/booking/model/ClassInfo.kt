/*
 * Gson fills one class record from JSON; every field may be null, and the enable_virtual_links and
 * show_in_catalog values are held as Int.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

data class ClassInfo(
        val id: Int?,
        val name: String?,
        @SerializedName("image_paths")
        val imgPath:ImagePath?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("enable_virtual_links")
        val  enableVirtualLinks:Int?,
        @SerializedName("show_in_catalog")
        val    showInCatalog:Int?)
