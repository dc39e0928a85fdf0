/*
 * Holds the views of one day cell in the review-requests calendar and turns a tap on a
 * current-month day that has requests into a date selection on the owning fragment. On a new date
 * it redraws the old and new cells, switches to week mode and scrolls the calendar. It then either
 * scrolls the list to that date's loaded section or records the week's dates and asks the view
 * model for that week's requests.
 */
package com.cytevik.mpos.fitnessmodule.ui.reviewrequests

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

class ReviewRequestsDayViewContainer(fragment: ReviewRequestsFragment, view: View) : ViewContainer(view) {

    // The fragment's DayBinder.bind assigns this before the cell is shown, and the click listener
    // reads it.
    lateinit var day: CalendarDay // Will be set when this container is bound.

    val textView: TextView = view.findViewById(R.id.txt_day)!!
    val indicatorDots: TextView = view.findViewById(R.id.indicatorDots)!!

    init {
        view.setOnClickListener {
            // Taps on days of neighbouring months, or on days without review requests, do nothing.
            if (day.owner == DayOwner.THIS_MONTH && fragment.reviewRequestsDays.contains(day.date)) {
                // Starts from the date the calendar currently highlights, which list scrolling may
                // have moved, so the comparison and oldDate refer to the highlighted cell.
                fragment.selectedDate = fragment.calendarDate
                if (day.date != fragment.selectedDate) {
                    val oldDate = fragment.selectedDate
                    fragment.selectedDate = day.date
                    fragment.calendarDate = fragment.selectedDate
                    // Both cells must be redrawn because the binder highlights only the day equal
                    // to calendarDate.
                    fragment.calendarView.notifyDateChanged(oldDate)
                    fragment.calendarView.notifyDateChanged(fragment.selectedDate)

                    if (!fragment.calendarWeekMode) {
                        fragment.calendarWeekMode = true
                        fragment.calendarView.setCalendarMode(fragment.calendarWeekMode, fragment.selectedDate)
                    }

                    fragment.calendarView.scrollToDate(fragment.selectedDate)
                    // selectedDates holds LocalDate.toString values (yyyy-MM-dd) of weeks already
                    // fetched. If the date is there, its section is already in the adapter and
                    // only a scroll is needed.
                    if (fragment.selectedDates.contains(fragment.selectedDate.toString())) {
                        // Tells the list scroll listener to jump back to the selected header if
                        // the scroll lands on another section.
                        fragment.forceScroll = true
                        fragment.recyclerViewScheduleSection.scrollToPositionHeader(fragment.adapter.getDatePosition(fragment.selectedDate))
                    } else {
                        // The week is not loaded yet, so its dates are recorded first. The week
                        // response then builds sections for them.
                        fragment.selectedDates.addAllWeekDatesForThisDate(fragment.selectedDate, fragment.reviewRequestsDays)
                        fragment.viewModel.callGetReviewRequestsForWeek(fragment.context, fragment.selectedDate)
                    }
                }
            }
        }
    }
}
