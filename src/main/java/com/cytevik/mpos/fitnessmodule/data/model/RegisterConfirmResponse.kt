/*
 * Registration confirmation reply; JSON key registrations fills guestRegistrations, which stays
 * null when absent, beside a nullable error.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class RegisterConfirmResponse(
    @SerializedName("error")
    val error: Error?,

    @SerializedName("registrations")
    val guestRegistrations: List<GuestRegistrations>? = null
)
