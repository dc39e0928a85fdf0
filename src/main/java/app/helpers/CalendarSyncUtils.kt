/*
 * Mirrors an instructor's class sessions from the fitness API into the device calendar as events
 * with a 60-minute alert. startSync drives the flow on a background coroutine: it picks a calendar
 * through findPrimaryCalendarId, loads sessions for a window from 3 days before to 10 days after
 * today (UTC), and counts the events already written by this code in that window. Events count as
 * written here only when their title starts with eventTitlePrefix, so fetchEvents,
 * deleteEventsInRange, readEventCursor and insertSessionEvents must all see the same prefix. When
 * anything differs, every such event in the window is deleted and all sessions are inserted again.
 * Shared state is the syncInProgress flag, the "fitness_sync_to_calendar" preference and the
 * stored last-updated marker.
 */
package app.helpers

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import app.booking.model.Center
import app.booking.model.Session
import app.model.SyncSchedulesData
import com.cytevik.mpos.R
import com.cytevik.mpos.util.AppLog
import com.cytevik.mpos.util.CommonUtils
import com.cytevik.mpos.util.SharedPrefUtils
import fitness.data.api.FitnessApiRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.session.AppSession
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import java.util.TimeZone
import androidx.core.content.ContextCompat

object CalendarSyncUtils {
    /**
     * Read again on every access, falling back to a fixed name when the organization name is null,
     * so the prefix used to find and delete events is whatever the session holds at that moment.
     */
    private val brandName: String get() {
        return AppSession.getInstance().preferences.organizationName ?: "Lumora"
    }

    /**
     * This prefix is how synced events are told apart from the user's own events. Queries match it
     * with LIKE "prefix%", and readEventCursor checks it again with startsWith.
     */
    private val eventTitlePrefix: String get() {
        return "${brandName}: "
    }

    /**
     * Set to true only after startSync has found a calendar, and cleared in startSync's finally
     * block.
     */
    private var syncInProgress: Boolean = false

    fun getIsSyncing(): Boolean {
        return syncInProgress
    }

    fun setIsSyncing(isSyncing: Boolean) {
        syncInProgress = isSyncing
    }

    /**
     * Returns true only when both the read and the write calendar permissions are granted.
     */
    public fun hasCalendarPermission(activity: Activity): Boolean {
        val readCalendar =
            ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_CALENDAR)
        val writeCalendar =
            ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_CALENDAR)

        return readCalendar == PackageManager.PERMISSION_GRANTED && writeCalendar == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Joins the center's name, address1, address2, city, country and zip code with ", " in that
     * order. A field is added only when nonBlankOrNull yields a value for it. Returns an empty
     * string when the session or its center is null; for example, a center with only a name
     * "Studio A" and a city "Springfield" gives "Studio A, Springfield".
     */
    private fun buildAddress(session: Session?): String {
        val stringBuilder = StringBuilder()

        val center: Center? = session?.centerObj

        with(center) {

            if (this != null) {
                if (name?.nonBlankOrNull() != null) stringBuilder.append(name)
                if (address1?.nonBlankOrNull() != null) stringBuilder.append(", ").append(
                    address1
                )
                if (address2?.nonBlankOrNull() != null) stringBuilder.append(", ").append(
                    address2
                )
                if (city?.nonBlankOrNull() != null) stringBuilder.append(", ").append(city)
                if (country?.nonBlankOrNull() != null) stringBuilder.append(", ").append(country)
                if (zipCode?.nonBlankOrNull() != null) stringBuilder.append(", ").append(zipCode)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Skips sessions with statusId 1. Sessions without a start, end or name, or whose times fail
     * to parse, become null and are dropped without being counted, so count covers only the
     * sessions that reached insertEvent. Example: 5 sessions, one with status 1 and one without an
     * end time, give count 3; if only 2 inserts succeed, the method returns false.
     */
    private fun insertSessionEvents(context: Context, calendarId: Int, sessions: List<Session>?): Boolean {
        var count = 0
        val addedResult = sessions
            ?.filter { it.statusId == null || it.statusId != 1 }
            ?.mapNotNull { session ->

                val title = "${eventTitlePrefix}${session.name}"

                // The description holds the virtual class link first and then the session
                // description, each added only when present.
                var description = ""

                if (session.instructorVirtualLink?.nonBlankOrNull() != null)
                    description += "Class link: ${session.instructorVirtualLink} \n\n"

                if (session.description?.nonBlankOrNull() != null)
                    description += session.description

                val address = buildAddress(session)

                if (session.startTimeUTC != null && session.endTimeUTC != null && session.name != null) {

                    session.startTimeUTC.parseToMillis()
                        ?.let { startMs ->
                            session.endTimeUTC.parseToMillis()
                                ?.let { endMs ->
                                    count++
                                    SyncSchedulesData(startMs, endMs, title, description, address)
                                        .run {
                                            // insertEvent catches its own exceptions and reports
                                            // failure as false, so one bad session does not stop
                                            // the others.
                                            val eventAdded = insertEvent(context, calendarId, this)
                                            logSync("Class Info $title -> ${session.startTimeUTC} -- ${session.endTimeUTC} eventAdded: $eventAdded")
                                            eventAdded
                                        }
                                }
                        }
                } else
                    null
            } ?: emptyList()

        // addedResult holds one Boolean for each attempted insert.
        val addedCount = addedResult.count { it }
        val addedNotCount = addedResult.count { !it }

        logSync("SYNC INFO count $count and addedCount $addedCount addedNotCount $addedNotCount \n $addedResult ")

        // With no attempted inserts this is 0 == 0, which is true. When it is false, startSync
        // does not store the last-updated marker, so the next run syncs again.
        return addedCount == count
    }

    /**
     * Returns null without querying when calendar sync is turned off in preferences. Otherwise it
     * returns the lowest _ID among visible primary calendars, or, if there are none, the lowest
     * _ID among all visible calendars. It also returns null when no row is found.
     */
    private fun findPrimaryCalendarId(context: Context): Int? {
        return when (SharedPrefUtils.getBoolean("fitness_sync_to_calendar", false)) {
            true -> {
                val projection = arrayOf(
                    CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.CALENDAR_DISPLAY_NAME
                )

                var cursor: Cursor? = context.contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    projection,
                    "${CalendarContract.Calendars.VISIBLE} = 1 AND ${CalendarContract.Calendars.IS_PRIMARY}=1",
                    null,
                    "${CalendarContract.Calendars._ID} ASC"
                )


                var primaryCalendarId: Int? = null

                // Fall back to any visible calendar when no primary one is found
                if ((cursor?.count ?: 0) <= 0) {
                    cursor?.close()
                    cursor = context.contentResolver.query(
                        CalendarContract.Calendars.CONTENT_URI,
                        projection,
                        "${CalendarContract.Calendars.VISIBLE} = 1",
                        null,
                        "${CalendarContract.Calendars._ID} ASC"
                    )
                }

                cursor?.run {
                    // Check if the cursor contains any results
                    if (moveToFirst()) {
                        val calIdIndex = getColumnIndex(CalendarContract.Calendars._ID)
                        val calNameIndex =
                            getColumnIndex(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)

                        // Rows are sorted by _ID ascending, so the first row holds the smallest
                        // id. The loop below only logs every row.
                        primaryCalendarId = getInt(calIdIndex)

                        do {
                            logSync("PRIMARY CAL LIST ID: ${getInt(calIdIndex)} NAME: ${getString(calNameIndex)}")
                        } while (moveToNext())
                    }
                }

                // Close the cursor

                cursor?.close()

                primaryCalendarId
            }

            else -> null
        }

    }

    /**
     * Start and end are stored as epoch milliseconds with the event time zone set to UTC. Returns
     * true only when the event insert gives back a Uri. Any exception, such as one caused by a
     * missing permission, is logged and turns into false.
     */
    private fun insertEvent(context: Context, calendarId: Int, data: SyncSchedulesData): Boolean {
        try {
            val cr: ContentResolver = context.contentResolver
            val values = ContentValues()

            values.put(CalendarContract.Events.DTSTART, data.startTimeMs)
            values.put(CalendarContract.Events.DTEND, data.endTimeMs)
            values.put(
                CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getTimeZone("UTC").id
            )
            values.put(CalendarContract.Events.TITLE, data.title)
            values.put(CalendarContract.Events.DESCRIPTION, data.description)
            values.put(CalendarContract.Events.EVENT_LOCATION, data.location ?: "")
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId)

            cr.insert(CalendarContract.Events.CONTENT_URI, values)?.let { uri ->
                val eventID = uri.lastPathSegment

                // Add a reminder for the event
                val reminderUri: Uri =
                    CalendarContract.Reminders.CONTENT_URI
                val reminderValues = ContentValues()
                // The last path segment of the returned Uri is the new event's row id, which links
                // the reminder to the event.
                reminderValues.put(CalendarContract.Reminders.EVENT_ID, eventID)
                reminderValues.put(CalendarContract.Reminders.MINUTES, 60)
                reminderValues.put(
                    CalendarContract.Reminders.METHOD,
                    CalendarContract.Reminders.METHOD_ALERT
                )
                // The result of the reminder insert is not checked, so the event counts as added
                // even if its reminder fails.
                cr.insert(reminderUri, reminderValues)

                logSync("Event & Reminder Added: $eventID for ${data.title}")
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logSync("Error While adding Event : ${e.message}")
        }
        return false
    }

    /**
     * The cursor must already be on its first row, because the do-while reads the current row
     * before it moves on. Column indices come from positions in the projection, which match the
     * cursor's columns only because the query used the same projection array.
     */
    private fun readEventCursor(
        list: ArrayList<SyncSchedulesData>,
        cursor: Cursor,
        projection: Array<String>
    ) {
        do {
            val dateStart: Long? = projection.indexOf(CalendarContract.Events.DTSTART)
                .let { index -> if (cursor.isNull(index)) null else cursor.getLong(index) }

            val dateEnd: Long? = projection.indexOf(CalendarContract.Events.DTEND)
                .let { index -> if (cursor.isNull(index)) null else cursor.getLong(index) }

            val title: String? = projection.indexOf(CalendarContract.Events.TITLE)
                .let { index -> if (cursor.isNull(index)) null else cursor.getString(index) }

            val description = projection.indexOf(CalendarContract.Events.DESCRIPTION)
                .let { index -> if (cursor.isNull(index)) null else cursor.getString(index) }

            val eventLocation = projection.indexOf(CalendarContract.Events.EVENT_LOCATION)
                .let { index -> if (cursor.isNull(index)) null else cursor.getString(index) }
                ?: ""

            // Rows missing a start, end or title are skipped, and so are titles that do not start
            // with the exact prefix. SQLite's LIKE ignores ASCII case, so it can match titles that
            // this case-sensitive check rejects.
            if (dateStart != null && dateEnd != null && title != null && title.startsWith(
                    eventTitlePrefix
                )
            )
                list.add(
                    SyncSchedulesData(
                        startTimeMs = dateStart,
                        endTimeMs = dateEnd,
                        title = title,
                        description = description ?: "",
                        location = eventLocation
                    )
                )

            logSync("FETCH EVENTS #1--> $title $eventLocation --> $dateStart --> $dateEnd")
        } while (cursor.moveToNext())
    }

    /**
     * Returns an empty list when either bound is null or when the query throws. Otherwise it
     * returns the events in this calendar whose DTSTART falls within the bounds (both ends
     * included), whose title matches the prefix and which are not marked deleted.
     */
    private fun fetchEvents(
        context: Context,
        calendarId: Int,
        startTimeMs: Long?,
        endTimeMs: Long?
    ): List<SyncSchedulesData> {
        val list: ArrayList<SyncSchedulesData> = ArrayList()
        if (startTimeMs != null && endTimeMs != null) {

            try {
                val where = "(  ( ${CalendarContract.Events.CALENDAR_ID} = ? ) AND ( ${CalendarContract.Events.DTSTART} >= ? ) AND ( ${CalendarContract.Events.DTSTART} <= ? ) AND (${CalendarContract.Events.TITLE} LIKE ? ) AND ( ${CalendarContract.Events.DELETED}  != 1)    )"
                val selectionArgs: Array<String> = arrayOf<String>(
                    calendarId.toString(), "$startTimeMs", "$endTimeMs", "$eventTitlePrefix%"
                )

                val projection = arrayOf(
                    CalendarContract.Events.DTSTART,
                    CalendarContract.Events.DTEND,
                    CalendarContract.Events.TITLE,
                    CalendarContract.Events.DESCRIPTION,
                    CalendarContract.Events.EVENT_LOCATION,
                    CalendarContract.Events.ORIGINAL_ID
                )

                val cursor: Cursor? = context.contentResolver.query(
                    CalendarContract.Events.CONTENT_URI, projection,
                    where, selectionArgs, null
                )


                cursor?.run {
                    // Check if the cursor contains any results
                    if (moveToFirst())
                        // moveToFirst is checked first because readEventCursor needs a current
                        // row.
                        readEventCursor(list = list, cursor = this, projection = projection)
                }
                // Close the cursor
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
                logSync("Error while fetching : ${e.message}")
            }
        }

        return list
    }

    private fun deleteEventsInRange(context: Context, calendarId: Int, startTimeMs: Long?, endTimeMs: Long?) {
        if (startTimeMs != null && endTimeMs != null) {
            try {
                // As in fetchEvents, the upper bound here applies to DTSTART, so every event
                // counted by fetchEvents is also deleted.
                val where =
                    "(  ( ${CalendarContract.Events.CALENDAR_ID} = ? ) AND ( ${CalendarContract.Events.DTSTART} >= ? ) AND ( ${CalendarContract.Events.DTSTART} <= ? ) AND ( ${CalendarContract.Events.TITLE} LIKE ? ) AND ( ${CalendarContract.Events.DELETED}  != 1)    )"
                val selectionArgs: Array<String> = arrayOf<String>(
                    calendarId.toString(), "$startTimeMs", "$endTimeMs", "$eventTitlePrefix%"
                )
                // The row count is only logged. If an exception occurs it is logged too, and
                // startSync goes on to insert in either case.
                val deleted = context.contentResolver.delete(
                    CalendarContract.Events.CONTENT_URI,
                    where, selectionArgs
                )
                logSync("Deleted events count: $deleted")
            } catch (e: Exception) {
                e.printStackTrace()
                logSync("Error While deleting Events : ${e.message}")
            }
        }
    }

    /**
     * Returns false when the session has no timestamp. Otherwise it returns true when the stored
     * marker is null or blank, or when the session's timestamp is greater in plain string order.
     * That order matches time order only when both values share one fixed-width format. With no
     * marker stored, every session that has a timestamp counts as modified.
     */
    private fun isModifiedSince(session: Session, date: String?): Boolean {
        session.sessionLastUpdatedAtUtc?.takeIf {
            date?.nonBlankOrNull() == null || it > date
        } ?: return false
        return true
    }

    /**
     * Turning this preference off makes findPrimaryCalendarId return null, so startSync shows the
     * prompt to enable sync.
     */
    fun disableCalendarSync() =
        SharedPrefUtils.putBoolean("fitness_sync_to_calendar", false)

    fun enableCalendarSync() =
        SharedPrefUtils.putBoolean("fitness_sync_to_calendar", true)

    /**
     * Launched on GlobalScope, so the work is not tied to any lifecycle and holds onto the context
     * until it finishes. A null calendar id has two causes, and each one gets its own message:
     * sync is disabled, or no visible calendar exists.
     */
    fun startSync(context: Context) {
        GlobalScope.launch {
            try {
                val calendarId = findPrimaryCalendarId(context)
                if (calendarId == null) {
                    val message = if (!SharedPrefUtils.getBoolean("fitness_sync_to_calendar", false))
                        context.getString(R.string.request_enable_sync_to_calendar)
                    else
                        context.getString(R.string.device_calendar_not_configured)
                    // The coroutine does not run on the main thread, so the dialog is posted to
                    // the main looper.
                    Handler(Looper.getMainLooper()).post { CommonUtils.showAlertDialog(context, message, null) }
                    // Returning here still runs the finally block, which logs the end and clears
                    // the syncing flag.
                    return@launch
                }

                setIsSyncing(true)
                logSync("Sync - START")
                // The window covers the start of the day 3 days before today through the end of
                // the day 10 days after it, in UTC. Both strings are later parsed with "yyyy-MM-dd
                // HH:mm:ss", so the day-boundary helpers must produce that format.
                val startDate = LocalDate.now(ZoneOffset.UTC).minusDays(3L)
                val startTime = startDate.toStartOfDayString()
                val endDate = LocalDate.now(ZoneOffset.UTC).plusDays(10L)
                val endTime = endDate.toEndOfDayString()

                val response = FitnessApiRepository().getInstructorSchedules(startTime, endTime, true)

                // A null response also passes this check, but then sessions is null and nothing is
                // synced.
                if (response?.error == null) {
                    // Sessions without a last-updated timestamp are left out here, so they are
                    // never written to the calendar.
                    val sessions = response?.sessions?.filter {
                        (it.statusId == null || it.statusId != 1)
                                && it.sessionLastUpdatedAtUtc != null
                    }

                    // Fills in each session's center and, when it is missing, its name from the
                    // lookup lists in the same response. buildAddress and the event title depend
                    // on these values.
                    sessions?.forEach {
                        it.centerObj =
                            response?.centers?.find { center -> center.id == it.centerId }

                        it.name = it.name ?: response?.classes?.find { classItem ->
                            classItem.id == it.classId
                        }?.name
                    }

                    val sessionLastUpdatedOn: String? =
                        SharedPrefUtils.getString("fitness_sync_to_calendar_session_last_updated_on", null)

                    val updatedCount =
                        sessions?.count { isModifiedSince(it, sessionLastUpdatedOn) }
                            ?: 0

                    val startMs =
                        startTime.parseToMillis("yyyy-MM-dd HH:mm:ss")
                    val endMs =
                        endTime.parseToMillis("yyyy-MM-dd HH:mm:ss")

                    val localEvents =
                        fetchEvents(context, calendarId, startMs, endMs)

                    logSync(
                        "META INFO ---------------------\nUpdated count: $updatedCount\nsessionLastUpdatedOn: $sessionLastUpdatedOn\nStart MS: $startMs\nEnd MS: $endMs \nLocal event Count: ${localEvents.size}\nAPI session count: ${sessions?.size ?: 0}"
                    )

                    // If there is a modification or there is a mismatch between local events and total sessions count than sync
                    if (sessions != null && (updatedCount > 0 || localEvents.size != sessions.size)) {
                        // A sync replaces everything: all prefixed events in the window are
                        // deleted before every session is inserted. Example: 4 sessions and 4
                        // local events with no newer timestamps cause no changes; if one session
                        // is cancelled, 3 sessions no longer match the 4 events, and the window is
                        // rewritten.
                        deleteEventsInRange(context, calendarId, startMs, endMs)
                        if (insertSessionEvents(context, calendarId, sessions)) {
                            // The marker is the greatest timestamp, in string order, across all
                            // sessions in the response, including the ones filtered out. It is
                            // saved only when every insert succeeded.
                            val lastUpdateSessionTime =
                                response?.sessions?.sortedByDescending { it.sessionLastUpdatedAtUtc }
                                    ?.firstOrNull()?.sessionLastUpdatedAtUtc

                            SharedPrefUtils.putString(
                                "fitness_sync_to_calendar_session_last_updated_on",
                                lastUpdateSessionTime
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logSync(e.message.toString())
            } finally {
                logSync("Sync - END")
                setIsSyncing(false)
            }
        }
    }

    /**
     * Every sync message is written at error level with a fixed tag text in front.
     */
    private fun logSync(s: String) {
        AppLog.error("TAG Cal Sync $s")
    }
}
