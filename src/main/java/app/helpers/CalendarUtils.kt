/*
 * Kotlin extension helpers for Android views that size and animate a calendar between a one-row
 * week strip and a six-row month grid, plus shortcuts for visibility, colours, backgrounds and
 * window touch. setupCalendar sizes day cells from the screen width and leaves the calendar in
 * one-row mode. animateCalendarMode later switches between that mode and the six-row mode using
 * the dayHeight that setupCalendar stored, so setup has to run first.
 */
package app.helpers

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.kizitonwose.calendarview.CalendarView
import com.cytevik.mpos.R
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.DayOfWeek
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.utils.yearMonth

fun CalendarView.setupCalendar(
    context: Context,
    startMonth: YearMonth,
    endMonth: YearMonth,
    firstDate: DayOfWeek,
    selectDate: LocalDate
) {
    val displayMetrics = DisplayMetrics()
    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
        displayMetrics
    )

    // Day cells split the full screen width into seven columns and are 70% as tall as they are
    // wide; a 1080 px screen gives dayWidth 154 and dayHeight (107.8).toInt() = 107.
    val deviceWidth = (displayMetrics.widthPixels * 1.0).toInt()
    val deviceRatio = 0.7
    val dayWidth = deviceWidth / 7
    val dayHeight = (dayWidth * deviceRatio).toInt()

    this.dayWidth = dayWidth
    this.dayHeight = dayHeight
    this.setup(startMonth, endMonth, firstDate)
    this.scrollToDate(selectDate)
    // Collapsed week-strip state is one row, first-month in-dates and no month boundaries;
    // animateCalendarMode restores exactly these three values when it collapses.
    this.inDateStyle = InDateStyle.FIRST_MONTH
    this.maxRowCount = 1
    this.hasBoundaries = false
}

fun AppCompatButton.setFilterButtonState(selected: Boolean) {
    background = ContextCompat.getDrawable(
        context,
        if (selected) R.drawable.filter_item_selected else R.drawable.filter_item_default
    )
    setTextColorRes(if (selected) R.color.fm_filter_text_selected else R.color.fm_filter_text_default)
}

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.setBackgroundResource(@DrawableRes res: Int) {
    this.background = ContextCompat.getDrawable(this.context, res)
}

/**
 * Both heights are multiples of dayHeight: with a dayHeight of 107, collapsing runs from 642 to
 * 107 and expanding runs from 107 to 642, over 25 ms.
 */
fun CalendarView.animateCalendarMode(collapse: Boolean, selectedDate: LocalDate) {
    val sixRowDayHeight = dayHeight * 6
    val singleRowDayHeight = dayHeight
    val start = if (collapse) sixRowDayHeight else singleRowDayHeight
    val end = if (collapse) singleRowDayHeight else sixRowDayHeight

    val animator = ValueAnimator.ofInt(start, end)
    animator.addUpdateListener { setCalendarHeight(end, it) }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}

        // Expanding switches to six-row month mode as soon as the animation starts, so the grid
        // has rows to show while it grows.
        override fun onAnimationStart(animation: Animator) {
            if (!collapse) {
                inDateStyle = InDateStyle.ALL_MONTHS
                maxRowCount = 6
                hasBoundaries = true
            }
        }
    })

    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        // Collapsing waits until the end to drop back to one row and then scrolls to the selected
        // date's week; expanding only scrolls to that date's month.
        override fun onAnimationEnd(animation: Animator) {
            if (collapse) {
                inDateStyle = InDateStyle.FIRST_MONTH
                maxRowCount = 1
                hasBoundaries = false
                smoothScrollToDate(selectedDate)
            } else {
                scrollToMonth(selectedDate.yearMonth)
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
    animator.duration = 25
    animator.start()
}

private fun CalendarView.setCalendarHeight(height: Int, it: ValueAnimator) {
    val layoutParams = this.layoutParams as ViewGroup.LayoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(context.getColorCompat(color))
}

/**
 * Passing true clears FLAG_NOT_TOUCHABLE; passing false sets it, so the window stops receiving
 * touch events.
 */
fun Window.setSecureMode(isSecureMode: Boolean) {
    if (isSecureMode) {
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
        setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
