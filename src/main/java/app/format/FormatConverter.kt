package app.format

import app.dataformat.DataFormat

/**
 * Asks every registered [FormatProvider] to handle [format] and returns the
 * non-null [FormatResult]s in provider order.
 */
fun convertTo(format: DataFormat): List<FormatResult> {
    // Providers returning null are dropped, so no handlers gives an empty list.
    return providers.mapNotNull { it.convert(format) }
}
