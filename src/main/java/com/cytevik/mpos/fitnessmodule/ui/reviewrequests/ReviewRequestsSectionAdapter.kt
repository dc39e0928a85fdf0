/*
 * Shows review requests grouped into date sections. Each row holds a date header and a nested
 * vertical list that ReviewRequestsAdapter builds from that section's items, or an empty-state
 * text when the section has none. The adapter keeps its own copy of the sections, which filterList
 * replaces and getItem and getDatePosition read by index.
 */
package com.cytevik.mpos.fitnessmodule.ui.reviewrequests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import com.cytevik.mpos.fitnessmodule.utils.getDateHeader

import kotlinx.android.synthetic.main.item_instructor_schedule_section_row.view.*

import org.threeten.bp.LocalDate

class ReviewRequestsSectionAdapter(
    val mContext: Context,
    dataList: ArrayList<InstructorScheduleSectionDisplayData>,
    private val listener: RequestItemClickListener
) :
    RecyclerView.Adapter<ReviewRequestsSectionAdapter.ViewHolder>() {
    /**
     * Copied from dataList, so later changes to the caller's list do not change what the adapter
     * shows. filterList mutates only this copy.
     */
    private var instructorScheduleSection: ArrayList<InstructorScheduleSectionDisplayData> =
        ArrayList(dataList)

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_instructor_schedule_section_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return instructorScheduleSection.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val instructorScheduleSectionData = instructorScheduleSection[position]
        holder.itemView.apply {
            val txtHeader = findViewById<TextView>(R.id.txt_section_header)
            txtHeader.text = getDateHeader(instructorScheduleSectionData.startDate)
            // A section whose data is null or empty shows txtEmpty and hides the nested list, so
            // no child adapter is created for it.
            if (instructorScheduleSectionData.data.isNullOrEmpty()) {
                txtEmpty.visibility = View.VISIBLE
                rv_instructor_schedule.visibility = View.GONE
            } else {
                txtEmpty.visibility = View.GONE
                rv_instructor_schedule.visibility = View.VISIBLE
                // A new layout manager and child adapter are built on every bind, so a recycled
                // row never keeps the previous section's items. The child adapter also receives
                // this section's position and the shared click listener.
                val llm = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                rv_instructor_schedule.layoutManager = llm
                rv_instructor_schedule.setHasFixedSize(true)
                val instrcutorScheduleAdapter = ReviewRequestsAdapter(
                    mContext,
                    instructorScheduleSectionData.data!!,
                    position,
                    listener
                )
                rv_instructor_schedule.adapter = instrcutorScheduleAdapter
            }
        }
    }

    fun getItem(position: Int): InstructorScheduleSectionDisplayData {
        return instructorScheduleSection[position]
    }

    /**
     * Returns the index of the first section whose startDate, parsed as an ISO-8601 local date,
     * equals selectedDate, or -1 when none match. A startDate not in that form makes
     * LocalDate.parse throw.
     */
    fun getDatePosition(selectedDate: LocalDate): Int {
        instructorScheduleSection.forEachIndexed { index, instructorScheduleSectionDisplayData ->
            if (LocalDate.parse(instructorScheduleSectionDisplayData.startDate) == selectedDate) {
                return index
            }
        }
        return -1
    }

    /**
     * Replaces the sections in place without notifying the RecyclerView, so this call alone does
     * not refresh rows already on screen.
     */
    fun filterList(list: ArrayList<InstructorScheduleSectionDisplayData>) {
        instructorScheduleSection.clear()
        instructorScheduleSection.addAll(list)
    }
}
