// Stand-in of kizitonwose CalendarView 1.x, which no registry serves: a RecyclerView of month
// pages laid out as the library lays them (weeks of seven day cells, from firstDayOfWeek; with
// maxRowCount under six, each page shows that many weeks). Each cell is inflated from
// dayViewResource (the cv_dayViewResource attribute, where the app declares it) and made and
// filled by dayBinder. Only the members the app uses are here.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Rebuilds its month pages whenever setup or a layout setter runs, and makes fresh cells on every
 * page bind. Out-dates always fill each month's last week, as with the library's default
 * end-of-row out-date style.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource: Int = 0
    var dayWidth: Int = 0
    var dayHeight: Int = 0
    var dayBinder: DayBinder<*>? = null
        set(value) { field = value; pagesChanged() }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    var inDateStyle: InDateStyle = InDateStyle.ALL_MONTHS
        set(value) { field = value; pagesChanged() }
    /**
     * Out-of-range values are clamped here (0 becomes 1, 9 becomes 6), unlike the library, which
     * throws for a count outside 1 to 6.
     */
    var maxRowCount: Int = 6
        set(value) { field = value.coerceIn(1, 6); pagesChanged() }
    /**
     * Setting this only triggers a rebuild, because page building never reads it, so false still
     * gives month-bounded pages. In the library, false lays the weeks out across month boundaries.
     */
    var hasBoundaries: Boolean = true
        set(value) { field = value; pagesChanged() }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
    private var pages: List<CalendarMonth> = emptyList()
    private val pageAdapter = PageAdapter()

    init {
        if (attrs != null) {
            val attr = context.resources.getIdentifier("cv_dayViewResource", "attr", context.packageName)
            if (attr != 0) {
                val array = context.obtainStyledAttributes(attrs, intArrayOf(attr))
                dayViewResource = array.getResourceId(0, 0)
                array.recycle()
            }
        }
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = pageAdapter
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrolled()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        pagesChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        val index = pages.indexOfFirst { it.yearMonth == month }
        if (index >= 0) {
            scrollToPosition(index)
            notifyMonthScrolled(index)
        }
    }

    fun scrollToDate(date: LocalDate) {
        val index = pageOf(date)
        if (index >= 0) {
            scrollToPosition(index)
            notifyMonthScrolled(index)
        }
    }

    fun smoothScrollToDate(date: LocalDate) {
        val index = pageOf(date)
        if (index >= 0) smoothScrollToPosition(index)
    }

    fun notifyDateChanged(date: LocalDate) {
        pages.forEachIndexed { index, page ->
            if (page.weekDays.any { week -> week.any { it.date == date } }) pageAdapter.notifyItemChanged(index)
        }
    }

    fun notifyCalendarChanged() {
        pageAdapter.notifyDataSetChanged()
    }

    private fun pageOf(date: LocalDate): Int = pages.indexOfFirst { page ->
        page.weekDays.any { week -> week.any { it.date == date && it.owner == DayOwner.THIS_MONTH } }
    }

    private fun notifyMonthScrolled(index: Int = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()) {
        if (index in pages.indices) monthScrollListener?.invoke(pages[index])
    }

    private fun pagesChanged() {
        val start = startMonth ?: return
        val end = endMonth ?: return
        val result = ArrayList<CalendarMonth>()
        var month = start
        var first = true
        while (!month.isAfter(end)) {
            val weeks = weeksOf(month, withInDates = inDateStyle == InDateStyle.ALL_MONTHS ||
                (inDateStyle == InDateStyle.FIRST_MONTH && first))
            if (maxRowCount >= 6) result.add(CalendarMonth(month, weeks))
            else weeks.chunked(maxRowCount).forEach { result.add(CalendarMonth(month, it)) }
            month = month.plusMonths(1)
            first = false
        }
        pages = result
        pageAdapter.notifyDataSetChanged()
    }

    /** The month's weeks, each seven days from firstDayOfWeek; days outside it are in- or out-dates. */
    private fun weeksOf(month: YearMonth, withInDates: Boolean): List<List<CalendarDay>> {
        val firstDate = month.atDay(1)
        val shift = (firstDate.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        var date = firstDate.minusDays(shift.toLong())
        val weeks = ArrayList<List<CalendarDay>>()
        while (!date.isAfter(month.atEndOfMonth())) {
            val week = (0 until 7).map { date.plusDays(it.toLong()) }.map { day ->
                val owner = when {
                    day.isBefore(firstDate) -> DayOwner.PREVIOUS_MONTH
                    day.isAfter(month.atEndOfMonth()) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                CalendarDay(day, owner)
            }
            weeks.add(if (withInDates) week else week.filter { it.owner != DayOwner.PREVIOUS_MONTH })
            date = date.plusDays(7)
        }
        return weeks
    }

    private inner class PageHolder(val page: LinearLayout) : ViewHolder(page)

    private inner class PageAdapter : Adapter<PageHolder>() {
        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val page = LinearLayout(parent.context)
            page.orientation = LinearLayout.VERTICAL
            page.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return PageHolder(page)
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            holder.page.removeAllViews()
            val binder = dayBinder as DayBinder<ViewContainer>? ?: return
            val inflater = LayoutInflater.from(holder.page.context)
            for (week in pages[position].weekDays) {
                val row = LinearLayout(holder.page.context)
                row.orientation = LinearLayout.HORIZONTAL
                for (day in week) {
                    val cell = if (dayViewResource != 0) inflater.inflate(dayViewResource, row, false) else View(row.context)
                    val width = if (dayWidth > 0) dayWidth else LinearLayout.LayoutParams.WRAP_CONTENT
                    val height = if (dayHeight > 0) dayHeight else LinearLayout.LayoutParams.WRAP_CONTENT
                    cell.layoutParams = LinearLayout.LayoutParams(width, height, if (dayWidth > 0) 0f else 1f)
                    row.addView(cell)
                    // Calls create for every cell on each bind, because the cells are inflated
                    // anew. The library makes a container once per cell view and reuses it when it
                    // binds again.
                    binder.bind(binder.create(cell), day)
                }
                holder.page.addView(row)
            }
        }
    }
}
