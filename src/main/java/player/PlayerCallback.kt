/*
 * Functional interface with one method, so a lambda can implement run().
 */
package player

internal fun interface PlayerCallback {
    fun run()
}
