package registration

import app.booking.model.Error

/**
 * Answer to a class registration action; only its error block is read.
 */
data class ActionResult(
        val error: Error?)
