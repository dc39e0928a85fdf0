package io.mpos.logger

/**
 *  Define the [Level] for a [Logger]
 *
 */
enum class Level {
    /**
     * Declaration order is the severity order; Logger filters by comparing these values.
     */
    TRACE, DEBUG, INFO, WARN, ERROR;

    /**
     * First letter of the name, e.g. WARN gives "W".
     */
    val short = toString().first().toString()
}
