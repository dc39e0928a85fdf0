package app.format

import io.ktor.serialization.kotlinx.KotlinxSerializationExtensionProvider
import java.util.ServiceLoader

/** All [KotlinxSerializationExtensionProvider] implementations registered through [ServiceLoader]. */
internal val providers: List<KotlinxSerializationExtensionProvider> =
    ServiceLoader.load(KotlinxSerializationExtensionProvider::class.java, KotlinxSerializationExtensionProvider::class.java.classLoader).toList()
