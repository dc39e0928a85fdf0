/*
 * Phone number parsed by Gson from capitalised JSON keys into nullable camelCase properties.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class MobilePhoneModel(
    @SerializedName("CountryId")
    val countryId: Int?,

    @SerializedName("DisplayNumber")
    val displayNumber: String?,

    @SerializedName("Number")
    val number: String?
)
