/*
 * Holds the Gson-mapped reply to a refund request: a nullable error and an invoice ID.
 */
package refund

import com.google.gson.annotations.SerializedName
import com.cytevik.mpos.model.ServiceError

data class RefundResponseModelForClasses (
    @SerializedName("Error")
    var error: ServiceError? = null,
    @SerializedName("InvoiceId")
    var invoiceId: String? = null
)
