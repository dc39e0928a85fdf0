/*
 * Holds one date's declared tip amount, display text and integer status.
 */
package com.cytevik.mpos.model.declaredtips

data class CurrentDate(
	val declared_date: String,
	val declared_tip: Float,
	val display_date: String,
	val status: Int
)
