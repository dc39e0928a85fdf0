/*
 * Paging metadata; without SerializedName, JSON keys must be exactly page, size and total.
 */
package com.cytevik.mpos.fitnessmodule.data.model

data class PageDetails(
    val page: Int,
    val size: Int,
    val total: Int
)
