/*
 * Gson-parsed response whose registrations list, error, occupancy count and session are each
 * nullable, so callers must check them before use.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class StudentListResponse(@SerializedName("registrations") val registeredUsers: List<RegisteredUser>?,
                               @SerializedName("error") val error: Error?,
                               @SerializedName("occupancy") val occupancy: Int?,
                               @SerializedName("session") val session: Session?)
