/*
 * Check-in result holding an optional Error from this package.
 */
package com.cytevik.mpos.fitnessmodule.data.model

data class CheckInResponse(

	val error: Error?
)
