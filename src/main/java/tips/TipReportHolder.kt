/*
 * Pairs one declared tip with its tip invoices; either may be null.
 */
package tips

import sales.model.TipInvoice

data class TipReportHolder(var declaredTipInfo: DeclaredTipInfo? = null,
                           val tipInfo: List<TipInvoice>? = null)
