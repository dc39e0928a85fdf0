package app.model

import app.roster.ZalneRaDisplayData

/**
 * Both fields default to null, so an empty instance can be built.
 */
data class FitnessEventDetails(var actionType: String? = null, var sessionObj: ZalneRaDisplayData? = null)
