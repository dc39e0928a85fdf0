/*
 * Binds one calendar day cell and handles taps on it by reading and writing selection state on
 * SubstituteRequestsFragment. A tap on a current-month day that has requests moves selectedDate
 * and calendarDate to that day and switches the calendar to week mode. If that week is already
 * loaded, the list jumps to the day's header. Otherwise the week is added to selectedDates and
 * requested from the view model.
 */
package com.cytevik.mpos.fitnessmodule.ui.substituterequest

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.ViewContainer
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.utils.addAllWeekDatesForThisDate
import com.cytevik.mpos.fitnessmodule.utils.scrollToPositionHeader
import com.cytevik.mpos.fitnessmodule.utils.setCalendarMode

class DayViewContainer(private val fragment: SubstituteRequestsFragment, view: View) : ViewContainer(view) {
    /**
     * The fragment's DayBinder sets this on every bind, and the click listener reads it, so a cell
     * must be bound before it can be tapped.
     */
    lateinit var day: CalendarDay
    val textView: TextView = view.findViewById(R.id.txt_day)!!

    init {
        view.setOnClickListener {
            if (day.owner == DayOwner.THIS_MONTH) {
                if (fragment.substituteRequestDays.contains(day.date)) {
                    // Resets selectedDate to the day the list currently shows, so tapping that
                    // same day changes nothing.
                    fragment.selectedDate = fragment.calendarDate
                    if (day.date != fragment.selectedDate) {
                        val oldDate = fragment.selectedDate
                        fragment.selectedDate = day.date
                        fragment.calendarDate = fragment.selectedDate
                        // Both cells are redrawn because the binder highlights whichever day
                        // equals calendarDate.
                        fragment.requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyDateChanged(oldDate)
                        fragment.requireView().findViewById<CalendarView>(R.id.calendarView)!!.notifyDateChanged(fragment.selectedDate)
                        if (!fragment.calendarWeekMode) {
                            fragment.calendarWeekMode = true
                            fragment.requireView().findViewById<CalendarView>(R.id.calendarView)!!.setCalendarMode(fragment.calendarWeekMode, fragment.selectedDate)
                        }
                        fragment.requireView().findViewById<CalendarView>(R.id.calendarView)!!.scrollToDate(fragment.selectedDate)

                        if (fragment.selectedDates.contains(fragment.selectedDate.toString())) {
                            // Tells the next scroll callback to pull the list to selectedDate's
                            // header if the list settles elsewhere.
                            fragment.forceScroll = true
                            fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewScheduleSection)!!.scrollToPositionHeader(fragment.adapter.getDatePosition(fragment.selectedDate))
                        } else {
                            fragment.selectedDates.addAllWeekDatesForThisDate(fragment.selectedDate, fragment.substituteRequestDays, false)
                            fragment.viewModel.callGetSubstitutionRequestForWeek(fragment.context, fragment.selectedDate)
                        }
                    }
                }
            }
        }
    }
}
