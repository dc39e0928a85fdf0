package com.cytevik.mpos.model.declaredtips

import com.cytevik.mpos.model.reports.Tip

/**
 * Both fields default to null, so an empty holder is valid.
 */
data class TipReportHolder(var syraDexInfo: SyraDexInfo? = null,
                           var tipInfo: List<Tip>? = null)
