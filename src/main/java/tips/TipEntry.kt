/*
 * Holds a center id, date and tip amount, all kept private.
 */
package tips

class TipEntry(private val center_id: String, private val date: String, private val amount: Double)
