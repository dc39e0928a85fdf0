/*
 * Locale, region, timezone and optional line length for receipt formatting.
 */
package io.mpos.shared.processors.payworks.services.response.dto.util

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Jackson omits null properties, so a null maxReceiptLineLength is left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ReceiptHttpOptions(
        val locale: String,
        val region: String,
        val timezone: String,
        val maxReceiptLineLength: Int?
)
