/*
 * Registration payload for a guest; add_to_all defaults to 0, waitlist to false.
 */
package com.cytevik.mpos.fitnessmodule.data.model.requestobject

data class RegisterGuestRequestBody(
    val guest_id: String,
    val session_id: Int,
    val center_id: String,
    val add_to_all: Int = 0,
    val waitlist: Boolean = false
)
