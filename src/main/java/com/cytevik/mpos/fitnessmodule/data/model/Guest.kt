/*
 * Guest contact details; every field is non-null and has no default.
 */
package com.cytevik.mpos.fitnessmodule.data.model

data class Guest(
    val email: String,
    val id: String,
    val name: String,
    val phone: String
)
