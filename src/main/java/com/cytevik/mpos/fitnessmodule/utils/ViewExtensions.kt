/*
 * Extension helpers for fitness-module views: colour and drawable lookups from resources,
 * switching touch input on a window on or off, visibility shortcuts, and a calendar that switches
 * between a one-row week strip and a six-row month grid. applyConfig sizes the day cells from the
 * screen width and leaves the calendar in the week layout. setCalendarMode then animates between
 * the two layouts, working out both heights from the calendar's current dayHeight, such as the one
 * applyConfig sets.
 */
package com.cytevik.mpos.fitnessmodule.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.utils.yearMonth
import com.cytevik.mpos.R
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColor(context.getColorCompat(color))
fun View.setBgDrawable(@DrawableRes drawable: Int) =
    setBackground(ContextCompat.getDrawable(context, drawable))

/**
 * Passing FLAG_NOT_TOUCHABLE as both the value and the mask sets only that bit and leaves the
 * other window flags as they were; while it is set, the window ignores touch input.
 */
fun Window.touchEnable(isEnabled: Boolean) {
    if (isEnabled) {
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
        setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }
}

/**
 * Week height is one dayHeight and month height is six, so a dayHeight of 107 gives 107 and 642
 * px. The month-mode row settings are applied when the animation starts, so the six rows exist
 * while the view grows. The week-mode settings are applied only when it ends, after the shrink,
 * and the calendar then smooth-scrolls to selectedDate. In month mode it instead jumps to the
 * month that contains selectedDate.
 */
fun CalendarView.setCalendarMode(isWeekMode: Boolean, selectedDate: LocalDate) {
    val dayHeight = dayHeight
    val monthHeight = dayHeight * 6
    val startHeight = if (isWeekMode) monthHeight else dayHeight
    val endHeight = if (isWeekMode) dayHeight else monthHeight
    val animator = ValueAnimator.ofInt(startHeight, endHeight)
    animator.addUpdateListener {
        // Applies the target height on every animation frame
        val params = layoutParams
        params.height = endHeight
        layoutParams = params
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (!isWeekMode) {
                inDateStyle = InDateStyle.ALL_MONTHS
                maxRowCount = 6
                hasBoundaries = true
            }
        }

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}

    })
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            if (isWeekMode) {
                inDateStyle = InDateStyle.FIRST_MONTH
                maxRowCount = 1
                hasBoundaries = false
                smoothScrollToDate(selectedDate)
            } else {
                scrollToMonth(selectedDate.yearMonth)
            }
        }

        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {}

    })
    // The duration is in milliseconds, so the switch looks almost instant.
    animator.duration = 25
    animator.start()
}

fun CalendarView.applyConfig(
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
    // Each day cell is one seventh of the screen width and 70% as tall, so a screen 1080 px wide
    // gives cells 154 px wide and 107 px high.
    val screenWidth = (displayMetrics.widthPixels * 1.0).toInt()
    val width = screenWidth / 7

    dayWidth = width
    dayHeight = (width * 0.7).toInt()

    // Setup runs before scrollToDate so the month range exists to scroll within. The three
    // settings after it put the calendar into the same single-row week layout that
    // setCalendarMode(true) ends in.
    setup(startMonth, endMonth, firstDate)
    scrollToDate(selectDate)
    inDateStyle = InDateStyle.FIRST_MONTH
    maxRowCount = 1
    hasBoundaries = false
}

/**
 * Picks the selected or default drawable and text colour together, so the background and the text
 * always match isSelected.
 */
fun AppCompatButton.filterColor(isSelected: Boolean) {
    background = ContextCompat.getDrawable(
        context!!,
        if (isSelected) R.drawable.filter_item_selected else R.drawable.filter_item_default
    )
    setTextColorRes(R.color.fm_filter_text_selected.takeIf { isSelected }
        ?: R.color.fm_filter_text_default)
}


fun View.makeVisible() {
    this.visibility = View.VISIBLE
}

fun View.makeGone() {
    this.visibility = View.GONE
}

fun View.makeInVisible() {
    this.visibility = View.INVISIBLE
}
