package app.format

import java.util.ServiceLoader

/** All [FormatProvider] implementations registered through [ServiceLoader]. */
internal val providers: List<FormatProvider> =
    ServiceLoader.load(FormatProvider::class.java, FormatProvider::class.java.classLoader).toList()
