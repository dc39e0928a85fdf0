/*
 * Shows a schedule as a list of date sections, where each row has a date header and either an
 * empty-state text or a nested vertical list backed by InstructorScheduleAdapter. The adapter
 * keeps its own list of sections; filterList replaces that list's contents in place, and
 * getDatePosition scans it to find the row for a given date.
 */
package com.cytevik.mpos.fitnessmodule.ui.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.fitnessmodule.utils.getDateHeader
import kotlinx.android.synthetic.main.item_instructor_schedule_section_row.view.*
import org.threeten.bp.LocalDate

class InstructorScheduleSectionAdapter(val mContext: Context, dataList: ArrayList<InstructorScheduleSectionDisplayData>) : RecyclerView.Adapter<InstructorScheduleSectionAdapter.ViewHolder>() {
    private var instructorScheduleSection = ArrayList<InstructorScheduleSectionDisplayData>()

    init {
        // Copies the caller's elements into a new ArrayList, so the clear and addAll calls in
        // filterList never change the list the caller passed in.
        instructorScheduleSection = ArrayList(dataList)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_instructor_schedule_section_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return instructorScheduleSection.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val instructorScheduleSectionDisplayData = instructorScheduleSection[position]
        with(holder.itemView) {  with(instructorScheduleSectionDisplayData) {
            txt_section_header.text = getDateHeader(startDate)
            // A section whose data is null or empty shows only the empty text, and the nested list
            // is hidden instead of being given an empty adapter.
            if(data.isNullOrEmpty()) {
                txtEmpty.visibility = View.VISIBLE
                rv_instructor_schedule.visibility = View.GONE
            } else {
                txtEmpty.visibility = View.GONE
                rv_instructor_schedule.visibility = View.VISIBLE

                // A new layout manager and InstructorScheduleAdapter are built on every bind, so a
                // recycled row never keeps the previous section's sessions.
                val linearLayoutManagerVertical = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                rv_instructor_schedule.layoutManager = linearLayoutManagerVertical
                rv_instructor_schedule.setHasFixedSize(true)
                val adapter = InstructorScheduleAdapter(mContext, data)
                rv_instructor_schedule.adapter = adapter
            }
        }
        }
    }

    fun getItem(position: Int): InstructorScheduleSectionDisplayData {
        return instructorScheduleSection.get(position)
    }

    fun getDatePosition(selectedDate: LocalDate): Int {
        var i = 0
        instructorScheduleSection.forEach {
            val instructorScheduleSectionData = it
            // LocalDate.parse expects ISO year-month-day text and throws on anything else; the
            // first matching section wins, and -1 means no section has that date.
            if (LocalDate.parse(instructorScheduleSectionData.startDate) == selectedDate) {
                return i
            }
            i += 1
        }
        return -1
    }


    /**
     * Keeps the same list object and replaces its contents; an empty list leaves the adapter with
     * no rows.
     */
    fun filterList(list: ArrayList<InstructorScheduleSectionDisplayData>) {
        instructorScheduleSection.clear()
        instructorScheduleSection.addAll(list)
    }

}
