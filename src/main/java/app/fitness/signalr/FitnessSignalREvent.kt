/*
 * Pairs an event name with an untyped payload that stays private.
 */
package app.fitness.signalr

data class FitnessSignalREvent(
    val eventName: String,
    private val data: Any?
)
