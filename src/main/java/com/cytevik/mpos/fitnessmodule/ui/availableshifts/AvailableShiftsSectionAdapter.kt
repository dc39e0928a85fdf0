/*
 * Shows one row per date section, with a date header and either an empty message or a nested
 * vertical list of that section's shifts. Each nested list gets a fresh AvailableShiftsAdapter
 * that holds the section index. Click events from inner rows therefore reach the shared listener
 * with both positions. getDatePosition maps a selected date to its section index, and filterList
 * replaces the held sections in place.
 */
package com.cytevik.mpos.fitnessmodule.ui.availableshifts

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

class AvailableShiftsSectionAdapter(
    val mContext: Context, dataList: ArrayList<InstructorScheduleSectionDisplayData>,
    private val listener : RequestItemClickListener
) :
    RecyclerView.Adapter<AvailableShiftsSectionAdapter.ViewHolder>()
{

    /**
     * Copied, so the caller's list is not shared; filterList is the way to change the content.
     */
    private val instructorScheduleSection: ArrayList<InstructorScheduleSectionDisplayData> = ArrayList(dataList)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_instructor_schedule_section_row, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return instructorScheduleSection.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        instructorScheduleSection[position].run {
            with(holder.itemView) {
                txt_section_header.text = getDateHeader(this@run.startDate)
                // A null or empty data list shows txtEmpty and hides the nested list.
                if (this@run.data == null || this@run.data.isNullOrEmpty()) {
                    txtEmpty.visibility = View.VISIBLE
                    rv_instructor_schedule.visibility = View.GONE
                } else {
                    txtEmpty.visibility = View.GONE
                    rv_instructor_schedule.visibility = View.VISIBLE

                    // prep the adapter
                    val rvLayoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
                    rv_instructor_schedule.layoutManager = rvLayoutManager
                    rv_instructor_schedule.setHasFixedSize(true)
                    // The outer position becomes the inner adapter's sectionPosition.
                    val adapter = AvailableShiftsAdapter(mContext, this@run.data, position, listener)
                    rv_instructor_schedule.adapter = adapter
                }
            }
        }
    }

    fun getItem(position: Int): InstructorScheduleSectionDisplayData {
        return instructorScheduleSection[position]
    }

    fun getDatePosition(selectedDate: LocalDate): Int {
        var pos = -1
        for (date in instructorScheduleSection.withIndex()) {
            // startDate is parsed in ISO local-date form, and a string in another form throws. The
            // first match wins: if the second of three sections matches, the result is 1. No match
            // returns -1.
            if (LocalDate.parse(date.value.startDate) == selectedDate) {
                pos = date.index
                break
            }
        }
        return pos
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun filterList(list: ArrayList<InstructorScheduleSectionDisplayData>) {
        /**
         * Clearing first, then adding, makes the held list a copy of the contents of list.
         */
        instructorScheduleSection.clear()
        instructorScheduleSection.addAll(list)
    }
}
