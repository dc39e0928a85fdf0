package tips

import sales.model.TipInvoice

/**
 * Both fields default to null; only syraDexInfo can change after construction.
 */
data class TipReportHolder(var syraDexInfo: DeclaredTipInfo? = null,
                           val tipInfo: List<TipInvoice>? = null)
