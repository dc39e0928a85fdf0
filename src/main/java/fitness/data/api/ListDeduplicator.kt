/*
 * Removes duplicates in place from each list of a schedules response, keying sessions, centers,
 * classes, requests and instructors by id and session dates by date.
 */
package fitness.data.api

import app.booking.model.InstructorSchedulesResponse

object ListDeduplicator {
    fun deduplicate(data: InstructorSchedulesResponse?) = deduplicateAll(data)
    private fun deduplicateAll(response: InstructorSchedulesResponse?) {
        response ?: return
        with(response){
            sessions = sessions.distinctOn { it.id }
            sessionByDates = sessionByDates.distinctOn { it?.date }
            centers = centers.distinctOn { it.id }
            classes = classes.distinctOn { it.id }
            requests = requests.distinctOn { it.id }
            instructors = instructors.distinctOn { it?.id }
        }
    }

    /**
     * distinctBy keeps the first item for each key, so earlier pages win; a null list stays null.
     */
    private fun <T, K> ArrayList<T>?.distinctOn(key: (T) -> K?): ArrayList<T>? =
        this?.distinctBy(key)?.let { ArrayList(it) }
}
