/*
 * Gson model of a center location; only id is required, the other fields default to null, and
 * zip_code maps to zipCode.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class Center(
    val id: String,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
     val country: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val name: String? = null,
    @SerializedName("zip_code")
    val zipCode: String? = null
)
