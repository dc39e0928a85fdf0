/*
 * Registration id with an integer status code, both required.
 */
package com.cytevik.mpos.fitnessmodule.data.model

data class GuestRegistrations(
    val id: Int,
    val status: Int
)
