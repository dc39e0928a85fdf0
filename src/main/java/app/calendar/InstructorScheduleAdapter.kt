/*
 * Shows a vertical list of date sections, each row holding a formatted date header and then either
 * a "no classes" label or a nested class list run by ReviewRequestAdapter. The adapter reads from
 * its own copy of the section list, which setSections replaces. findSectionIndex maps a date to a
 * row position, and getSection returns a row's data. Each nested adapter receives its section's
 * position and the shared listener, so a callback from a class row also reports which section it
 * belongs to.
 */
package app.calendar

import app.helpers.formatDateHeader
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemListener
import app.roster.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import org.threeten.bp.LocalDate
class InstructorScheduleAdapter(
    mContext: Context,
    dataList: ArrayList<InstructorScheduleSectionDisplayData>,
    private val listener: ItemListener
) : RecyclerView.Adapter<InstructorScheduleAdapter.SectionHolder>() {

    /**
     * The holder keeps only the row view, and onBindViewHolder looks up child views by id on every
     * bind.
     */
    class SectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val context = mContext
    /**
     * Copied, so later changes to the caller's list do not alter the rows; only setSections
     * changes this list.
     */
    private val sections: ArrayList<InstructorScheduleSectionDisplayData> = ArrayList(dataList)

    /**
     * Clears and refills the same list object that getItemCount and onBindViewHolder read.
     */
    fun setSections(list: ArrayList<InstructorScheduleSectionDisplayData>) {
        sections.clear()
        sections.addAll(list)
    }

    /**
     * This is a linear scan that returns the first section whose startDate, after conversion with
     * LocalDate.parse, equals date. It returns -1 when no section matches, including when there are no
     * sections.
     */
    fun findSectionIndex(date: LocalDate): Int {
        for (i in sections.indices) {
            // startDate must be an ISO-8601 local date string, or LocalDate.parse throws
            // DateTimeParseException, which this loop lets propagate.
            val sectionDate = LocalDate.parse(sections[i].startDate)
            if (sectionDate == date) return i
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_instructor_schedule_section_row, parent, false)
        return SectionHolder(itemView)
    }

    override fun getItemCount(): Int = sections.size

    /**
     * No bounds check: a position outside 0 until getItemCount throws IndexOutOfBoundsException.
     */
    fun getSection(position: Int): InstructorScheduleSectionDisplayData = sections[position]

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        val section = sections[position]
        val view = holder.itemView

        view.findViewById<CustomTextView>(R.id.txtSectionDate)!!.text =
            formatDateHeader(section.startDate)

        val dataList = section.data
        // A null list and an empty list both show the empty label and hide the nested list.
        if (dataList.isNullOrEmpty()) {
            view.findViewById<CustomTextView>(R.id.txtNoClasses)!!.visibility = View.VISIBLE
            view.findViewById<RecyclerView>(R.id.rvClasses)!!.visibility = View.GONE
        } else {
            view.findViewById<CustomTextView>(R.id.txtNoClasses)!!.visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.rvClasses)!!.visibility = View.VISIBLE

            // A new layout manager and adapter are set on every bind, because a recycled row may
            // still show another section's classes.
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            view.findViewById<RecyclerView>(R.id.rvClasses)!!.layoutManager = layoutManager
            view.findViewById<RecyclerView>(R.id.rvClasses)!!.setHasFixedSize(true)

            // position becomes the nested adapter's sectionIndex, which ItemClickListener passes
            // back through onApprove.
            val adapter = ReviewRequestAdapter(context, dataList, position, listener)
            view.findViewById<RecyclerView>(R.id.rvClasses)!!.adapter = adapter
        }
    }
}
