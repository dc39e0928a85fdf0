/*
 * Enumerates the three release modes: RELEASE, LOOP and STOP.
 */
package player

enum class ReleaseMode {
    RELEASE,
    LOOP,
    STOP,
}
