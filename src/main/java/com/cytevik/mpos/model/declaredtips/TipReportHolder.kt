/*
 * Mutable holder, both fields null by default, of one declared tip and a tip invoice list.
 */
package com.cytevik.mpos.model.declaredtips

import sales.model.TipInvoice

data class TipReportHolder(var declaredTipInfo: DeclaredTipInfo? = null,
                           var tipInfo: List<TipInvoice>? = null)
