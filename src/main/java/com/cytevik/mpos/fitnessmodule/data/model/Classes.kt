/*
 * Gson model of a class with a nullable id; image_paths and enable_virtual_links map to camel-case
 * fields.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class Classes(
    val id: Int?,
    val name: String? = null,
    @SerializedName("image_paths")
    val imgPath: ImagePath? =null,
    @SerializedName("description")
    val description: String? =null,
    @SerializedName("enable_virtual_links")
    var enableVirtualLinks : Int? = null

)
