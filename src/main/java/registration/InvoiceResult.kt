package registration

import com.cytevik.mpos.model.ServiceError

/**
 * Answer to a registration request; only its error block is read.
 */
data class InvoiceResult(
        val error: ServiceError?)
