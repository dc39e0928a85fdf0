/*
 * Describes one event by start and end times in milliseconds, title, description, optional
 * location and id.
 */
package app.model

data class SyncSchedulesData(
    var startTimeMs: Long,
    var endTimeMs: Long,
    var title: String,
    var description: String,
    var location: String? = null,
    var eventId: Int? = null
)
