/*
 * Serializable record of a tip amount and integer status for one date string.
 */
package com.cytevik.mpos.model.declaredtips

import java.io.Serializable

data class DeclaredTipInfo(val date: String, val amount: Float, val status: Int) : Serializable
