/*
 * Serializable record of one declared tip: date, amount and status code.
 */
package tips

import java.io.Serializable

data class DeclaredTipInfo(
        val date: String,
        val amount: Double,
        val status: Int) : Serializable
