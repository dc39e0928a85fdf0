/*
 * Enumerates the two engine choices, MEDIA_PLAYER and LOW_LATENCY.
 */
package player

enum class PlayerEngine {
    MEDIA_PLAYER,
    LOW_LATENCY
}
