/*
 * Shows a list of dated schedule sections, each with a formatted date header and either a
 * no-classes message or a nested vertical list of shift rows. Every bind builds a fresh
 * AvailableShiftsAdapter for the section and hands it the section's index, so row taps report both
 * indices to the shared ItemListener.
 */
package app.zalnera

import app.helpers.formatDateHeader
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roster.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import listener.ItemListener
import org.threeten.bp.LocalDate
class InstructorScheduleAdapter(
    private val context: Context,
    dataList: ArrayList<InstructorScheduleSectionDisplayData>,
    private val listener: ItemListener,
) : RecyclerView.Adapter<InstructorScheduleAdapter.SectionViewHolder>() {

    private val sections = ArrayList(dataList)

    /**
     * Replaces the contents in place; nothing here notifies the adapter, so callers must refresh
     * the view afterwards.
     */
    fun updateSections(list: ArrayList<InstructorScheduleSectionDisplayData>) {
        sections.clear()
        sections.addAll(list)
    }

    // Index of the section whose start date matches the given date, or -1.
    fun findPosition(date: LocalDate?): Int {
        // Each start date is parsed as an ISO local date; the first match wins, and a null date
        // matches nothing.
        sections.forEachIndexed { index, section ->
            if (LocalDate.parse(section.startDate) == date) return index
        }
        return -1
    }


    override fun getItemCount(): Int = sections.size

    /**
     * Throws for an index outside 0 until getItemCount.
     */
    fun getSection(position: Int) = sections[position]

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {

        val item = sections[position]
        val holder = holder.itemView
        holder.findViewById<CustomTextView>(R.id.txtSectionDate)!!.text = formatDateHeader(item.startDate)

        // A null or empty data list shows the no-classes message and hides the nested list.
        if (item.data.isNullOrEmpty()) {
            holder.findViewById<CustomTextView>(R.id.txtNoClasses)!!.visibility = View.VISIBLE
            holder.findViewById<RecyclerView>(R.id.rvSectionItems)!!.visibility = View.GONE
        } else {
            holder.findViewById<CustomTextView>(R.id.txtNoClasses)!!.visibility = View.GONE
            holder.findViewById<RecyclerView>(R.id.rvSectionItems)!!.visibility = View.VISIBLE
            holder.findViewById<RecyclerView>(R.id.rvSectionItems)!!.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            holder.findViewById<RecyclerView>(R.id.rvSectionItems)!!.setHasFixedSize(true)
            // The section position passed here is what row taps later report as the section index.
            val adapter = AvailableShiftsAdapter(
                context,
                item.data,
                position,
                listener
            )
            holder.findViewById<RecyclerView>(R.id.rvSectionItems)!!.adapter = adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder = SectionViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_instructor_schedule_section_row, parent, false)
    )


    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
