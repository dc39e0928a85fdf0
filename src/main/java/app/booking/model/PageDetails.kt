/*
 * Carries a page index, page size and total as three integers.
 */
package app.booking.model

data class PageDetails(
	val page: Int,
	val size: Int,
	val total: Int
)
