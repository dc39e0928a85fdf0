/*
 * Shows a list of date sections, each inflated from item_instructor_schedule_section_row with a
 * date header and either an empty-state text or a nested vertical list driven by
 * MyRequestsAdapter. The adapter keeps its own copy of the sections. filterList swaps that copy's
 * contents, and getItem and getDatePosition look sections up by index or by date. Every nested
 * adapter receives the same click listener along with its section's index.
 */
package com.cytevik.mpos.fitnessmodule.ui.myrequest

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

class MyRequestsSectionAdapter(
    val mContext: Context,
    dataList: ArrayList<InstructorScheduleSectionDisplayData>,
    private val listener: RequestItemClickListener
): RecyclerView.Adapter<MyRequestsSectionAdapter.ViewHolder>() {
    /**
     * Copied from dataList, so later changes to the caller's list do not change what this adapter
     * holds; only filterList changes it afterwards.
     */
    private val scheduleSections: ArrayList<InstructorScheduleSectionDisplayData> =
        ArrayList(dataList.toList())

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_instructor_schedule_section_row, parent, false)
        return ViewHolder(v)
    }


    override fun getItemCount(): Int {
        return scheduleSections.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = scheduleSections[position]
        holder.itemView.txt_section_header.text = getDateHeader(data.startDate)

        // A null or empty request list shows the empty text and hides the nested list. Each branch
        // sets both views, so a recycled row never keeps the previous section's visibility.
        if (data.data == null || data.data.isNullOrEmpty()) {
            holder.itemView.txtEmpty.visibility = View.VISIBLE
            holder.itemView.rv_instructor_schedule.visibility = View.GONE
        } else {
            holder.itemView.txtEmpty.visibility = View.GONE
            holder.itemView.rv_instructor_schedule.visibility = View.VISIBLE
            val manager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            holder.itemView.rv_instructor_schedule.layoutManager = manager
            holder.itemView.rv_instructor_schedule.setHasFixedSize(true)
            // A fresh nested adapter is built on every bind, given this section's position and the
            // shared listener.
            holder.itemView.rv_instructor_schedule.adapter = MyRequestsAdapter(
                mContext,
                data.data,
                position,
                listener
            )
        }
    }

    fun getItem(position: Int): InstructorScheduleSectionDisplayData {
        return scheduleSections[position]
    }

    /**
     * Returns the index of the section whose start date equals the given date, or -1 if none does.
     */
    fun getDatePosition(selectedDate: LocalDate): Int {
        // LocalDate.parse expects ISO year-month-day text and throws if any section's startDate is
        // not in that form. The first matching index is returned.
        scheduleSections.forEachIndexed { index, data -> if (LocalDate.parse(data.startDate) == selectedDate) return index  }
        return -1
    }

    /**
     * Replaces the shown sections with the given list.
     */
    fun filterList(list: ArrayList<InstructorScheduleSectionDisplayData>) {
        scheduleSections.clear()
        // The elements are copied in, so later edits to the passed list do not reach the adapter.
        scheduleSections.addAll(list)
    }

}
