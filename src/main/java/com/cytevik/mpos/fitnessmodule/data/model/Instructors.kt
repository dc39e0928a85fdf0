/*
 * Gson model of one instructor; JSON key image_paths fills imgPath, and the other keys match
 * property names.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class Instructors(
    val id: String,
    val name: String?,
    val description: String?,
    @SerializedName("image_paths")
    val imgPath: ImagePath? = null
)
