/*
 * Shows a list of date sections, each with a date header and either an empty-state text or a
 * nested list of requests. Each bind builds a fresh SubstituteRequestsAdapter from the section's
 * items and passes the section's index as `sectionPosition`, so a click can be traced to both its
 * section and its row. `getDatePosition` finds the section for a date, and `filterList` replaces
 * the sections in place.
 */
package com.cytevik.mpos.fitnessmodule.ui.substituterequest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import com.cytevik.mpos.fitnessmodule.utils.getDateHeader
import kotlinx.android.synthetic.main.item_instructor_schedule_section_row.view.*

import org.threeten.bp.LocalDate

class SubstituteRequestsSectionAdapter(
    val mContext: Context,
    dataList: ArrayList<InstructorScheduleSectionDisplayData>,
    private val listener: RequestItemClickListener
) :
    RecyclerView.Adapter<SubstituteRequestsSectionAdapter.ViewHolder>() {

    private val instructorScheduleSection = ArrayList(dataList)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_instructor_schedule_section_row, parent, false)
        )
    }

    override fun getItemCount(): Int = instructorScheduleSection.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.itemView.run {
            val data = instructorScheduleSection[position]
            txt_section_header.text = getDateHeader(data.startDate)

            // A null or empty item list shows the empty text and hides the nested list.
            if (data.data.isNullOrEmpty()) {
                txtEmpty.visibility = View.VISIBLE
                rv_instructor_schedule.visibility = View.GONE
            } else {
                txtEmpty.visibility = View.GONE
                rv_instructor_schedule.visibility = View.VISIBLE
                // A new layout manager and child adapter are made on every bind. The nested list
                // therefore always reflects the section's items at bind time.
                val linearLayoutManager = LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.VERTICAL, false
                )
                rv_instructor_schedule.layoutManager = linearLayoutManager
                rv_instructor_schedule.setHasFixedSize(true)
                val instructorScheduleAdapter =
                    SubstituteRequestsAdapter(mContext, data.data, position, listener)
                rv_instructor_schedule.adapter = instructorScheduleAdapter
            }
        }

    fun getItem(position: Int): InstructorScheduleSectionDisplayData =
        instructorScheduleSection[position]

    /**
     * This is a linear scan that returns the first section whose `startDate` parses to the same
     * day as `selectedDate`, or -1 if none does. The parse uses the default ISO format, so a date
     * written another way makes it throw.
     */
    fun getDatePosition(
        selectedDate: LocalDate
    ): Int {
        instructorScheduleSection.forEachIndexed { index, item ->
            if (LocalDate.parse(item.startDate) == selectedDate) return index
        }
        return -1
    }

    /**
     * The list is cleared and refilled; this method sends no change notification to the
     * RecyclerView itself.
     */
    fun filterList(list: ArrayList<InstructorScheduleSectionDisplayData>) {
        instructorScheduleSection.clear()
        instructorScheduleSection.addAll(list)
    }
}
