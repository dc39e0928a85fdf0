/*
 * Holds request counts per status, each nullable in case its JSON key is missing.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * approved and volunteered are var, so they can be changed after parsing; the other counts stay
 * fixed.
 */
data class RequestsCount(

    @SerializedName("requested")
    val requested: Int?,
    @SerializedName("approved")
    var approved: Int?,
    @SerializedName("volunteered")
    var volunteered: Int?,
    @SerializedName("expired")
    val expired: Int?,
    @SerializedName("withdrawn")
    val withdrawn: Int?,
    @SerializedName("declined")
    val declined: Int?
)
