/*
 * Shows the schedule as one row per date section, each row holding its own nested list of shifts.
 * onBindViewHolder writes the formatted date header and then shows either an unavailable message
 * or a vertical RecyclerView backed by a fresh AvailableShiftsAdapter. It passes along the row
 * position and the shared ItemListener, so shift taps reach one listener tagged with their
 * section. replaceSections, indexOfDate and getSection let callers swap the sections and find them
 * by date or position.
 */
package instructor.schedule

import app.helpers.formatDateHeader
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.listener.ItemListener
import app.roster.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.R
import kotlinx.android.synthetic.main.item_instructor_schedule_section_row.view.*
import org.threeten.bp.LocalDate

class InstructorScheduleAdapter(
    private val mContext: Context,
    dataList: ArrayList<InstructorScheduleSectionDisplayData>,
    private val listener: ItemListener
) :
    RecyclerView.Adapter<InstructorScheduleAdapter.SectionViewHolder>() {
    private val scheduleSections = ArrayList(dataList)

    /**
     * Swaps the contents in place without notifying the adapter, so the visible rows refresh only
     * after the caller issues a notify call.
     */
    fun replaceSections(list: ArrayList<InstructorScheduleSectionDisplayData>){
        scheduleSections.clear()
        scheduleSections.addAll(list)
    }

    /**
     * Each section's startDate goes through LocalDate.parse, so every startDate must be ISO
     * local-date text or this throws. Returns the first matching index, or -1 when no section has
     * that date.
     */
    fun indexOfDate(date: LocalDate):Int{
       return scheduleSections.indexOfFirst {
            LocalDate.parse(it.startDate) == date
        }
    }

    fun getSection(position: Int):InstructorScheduleSectionDisplayData = scheduleSections[position]

    override fun getItemCount(): Int {
        return scheduleSections.size

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_instructor_schedule_section_row, parent, false)
        return SectionViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: SectionViewHolder,
        position: Int
    ) {
        val section = scheduleSections[position]
        holder.itemView.run {
            txtSectionTitle.text = formatDateHeader(section.startDate)
            val shifts = section.data
            // A null or empty shift list shows txtUnavailable instead of the nested list. Both
            // views are set in each branch because a recycled row may still be in the other state.
            if (shifts.isNullOrEmpty()) {
                txtUnavailable.visibility = View.VISIBLE
                rvShifts.visibility = View.GONE
            } else {
                txtUnavailable.visibility = View.GONE
                rvShifts.visibility = View.VISIBLE
                // A new layout manager and adapter are created on every bind, so the nested list
                // always reflects this section's shifts; position becomes the nested adapter's
                // sectionIndex.
                rvShifts.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                rvShifts.setHasFixedSize(true)
                rvShifts.adapter =
                    AvailableShiftsAdapter(mContext, shifts, position, listener)
            }
        }
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
