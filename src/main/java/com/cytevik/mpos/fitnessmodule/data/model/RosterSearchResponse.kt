/*
 * Holds roster search results mapped from capitalized JSON keys.
 */
package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * guests and error may be null, so check both before reading the list.
 */
data class RosterSearchResponse(

    @SerializedName("Guests")
    val guests: List<GuestsItem>?,

    @SerializedName("Total")
    val total: Int = 0,

    @SerializedName("HasMoreRows")
    val hasMoreRows: Boolean = false,

    @SerializedName("Error")
    val error: Error?
)
