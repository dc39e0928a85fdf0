/*
 * Wraps a nullable list of guests for the details response.
 */
package guest

data class GuestList(
	var guests: ArrayList<Guest>? = null
)
