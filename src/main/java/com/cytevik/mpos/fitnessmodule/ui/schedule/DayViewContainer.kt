/*
 * Handles taps on one day cell of the instructor schedule calendar. A tap counts only on a day of
 * the shown month that has sessions. That day becomes the fragment's selected and calendar date,
 * and both the old and new cells are redrawn. The calendar is forced into week mode and scrolled
 * to the day. Then the schedule list either jumps to that date's section, when its week is already
 * loaded, or marks the week as loaded and asks the view model to fetch it. The container reads and
 * writes the fragment's selection fields directly, so those fields must be set up before any click
 * arrives.
 */
package com.cytevik.mpos.fitnessmodule.ui.schedule

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.utils.addAllWeekDatesForThisDate
import com.cytevik.mpos.fitnessmodule.utils.scrollToPositionHeader
import com.cytevik.mpos.fitnessmodule.utils.setCalendarMode
import kotlinx.android.synthetic.main.fragment_instructor_schedule.*

class DayViewContainer(private val fragment: InstructorScheduleFragment, view: View) : ViewContainer(view) {
    // Set by the fragment's DayBinder.bind each time the cell is reused; a click before the first
    // bind would throw because the field is lateinit.
    lateinit var day: CalendarDay
    val textView: TextView = view.findViewById(R.id.txt_day)!!
    init {
        view.setOnClickListener {
            if (day.owner == DayOwner.THIS_MONTH) {
                if (fragment.instructorScheduleDays.contains(day.date)) {
                    // Resyncs selectedDate to the date the list scroll last highlighted, so the
                    // comparison below is made against what the calendar currently shows.
                    fragment.selectedDate = fragment.calendarDate
                    if (day.date != fragment.selectedDate) {
                        val oldDate = fragment.selectedDate
                        fragment.selectedDate = day.date
                        fragment.calendarDate = fragment.selectedDate
                        // Both dates are notified so the binder clears the old highlight and
                        // paints the new one.
                        fragment.calendarView.notifyDateChanged(oldDate)
                        fragment.calendarView.notifyDateChanged(fragment.selectedDate)

                        // A tap from month mode always collapses the calendar to the week that
                        // holds the tapped day.
                        if (!fragment.calendarWeekMode) {
                            fragment.calendarWeekMode = true
                            fragment.calendarView.setCalendarMode(
                                fragment.calendarWeekMode,
                                fragment.selectedDate
                            )
                        }
                        fragment.calendarView.scrollToDate(fragment.selectedDate)
                        // selectedDates holds the ISO strings of every date whose week was already
                        // fetched, so only the list scroll is needed.
                        if (fragment.selectedDates.contains(fragment.selectedDate.toString())) {
                            fragment.forceScroll = true
                            fragment.recyclerViewScheduleSection.scrollToPositionHeader(
                                fragment.adapter.getDatePosition(fragment.selectedDate)
                            )
                        } else {
                            // The week's dates are recorded before the fetch, so a later tap on
                            // another day of that week takes the scroll branch instead of fetching
                            // again.
                            fragment.selectedDates.addAllWeekDatesForThisDate(
                                fragment.selectedDate,
                                fragment.instructorScheduleDays
                            )
                            fragment.viewModel.callInstructorSchedulesForWeek(
                                fragment.context,
                                fragment.selectedDate
                            )
                        }
                    }
                }
            }
        }
    }
}
