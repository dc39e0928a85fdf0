/*
 * Holds one guest's booking on a session, parsed from JSON and linked to its Guest object and
 * session_id.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * Snake_case properties match their JSON keys by name, and only the three payment fields are
 * renamed; only redemptionType and invoice_id are declared nullable.
 */
data class RegisteredUser(
    val id: Int,
    val delete_status: String,
    val guest: Guest,
    val session_id: Int,
    val indicators: String,
    val log_data: String,
    @SerializedName("payment_type") val paymentType:String,
    @SerializedName("payment_source")  val paymentSource:String,

    @SerializedName("redemption_type") val redemptionType:String?,
    val booked_from: String,
    val is_free: Int,
    val is_from_waitlist: Boolean,
    val status: Int,
    val invoice_id: String?,
    val notes: String,
    val sort_order: Int
)
