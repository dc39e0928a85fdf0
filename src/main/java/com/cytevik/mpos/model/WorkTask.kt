/*
 * Holds a work task parsed by Gson from JSON keys. It is Serializable so it can be passed between
 * components.
 */
package com.cytevik.mpos.model

import com.google.gson.annotations.SerializedName

/**
 * Work task data model
 */


data class WorkTask(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("is_associated")
    val isAssociated: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("rate")
    val rate: Int? = null
) : java.io.Serializable {
    /**
     * Returns only the name, or an empty string when the name is null.
     */
    override fun toString(): String {
        return this.name ?: ""
    }
}
