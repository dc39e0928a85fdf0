package app.format

import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import kotlinx.serialization.SerialFormat

/**
 * Asks every registered [KotlinxSerializationExtensionProvider] to handle [format] and returns the
 * non-null [KotlinxSerializationExtension]s in provider order.
 */
fun convertTo(format: SerialFormat): List<KotlinxSerializationExtension> {
    // Providers returning null are dropped, so no handlers gives an empty list.
    return providers.mapNotNull { it.extension(format) }
}
