/*
 * Gathers a refund request for Gson, nesting lists of item lines and payment lines beside the
 * annotated IDs.
 */
package refund

import com.google.gson.annotations.SerializedName

/**
 * Both list properties lack annotations, so their keys follow the Gson field naming policy.
 */
data class RefundRequestModelForClasses(
        @SerializedName("CenterId")
        var centerId: String? = null,
        @SerializedName("InvoiceId")
        var invoiceId: String? = null,
        @SerializedName("EmployeeId")
        var employeeId: String? = null,
        @SerializedName("CashRegisterId")
        var cashRegisterId: String? = null,
        var itemsRefundInfo: List<ItemsRefundInfo>? = null,
        var paymentsRefundInfo: List<PaymentsRefundInfo>? = null

)
