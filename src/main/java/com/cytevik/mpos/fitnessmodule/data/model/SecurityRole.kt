/*
 * Holds a security role name read from the JSON key Name.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

data class SecurityRole(
	@SerializedName("Name")
	val name: String
)
