/*
 * Shows schedule sections as rows, each with a formatted date header and either a nested list of
 * that section's classes or a no-classes message. Every bind that has classes builds a fresh
 * vertical layout manager and a new InstructorScheduleAdapter over the section's data. Callers can
 * replace the whole section list and find a section's position by date.
 */
package app.timetable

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
import org.threeten.bp.LocalDate
class InstructorScheduleSectionAdapter(
    private val context: Context,
    dataList: ArrayList<InstructorScheduleSectionDisplayData>,
) : RecyclerView.Adapter<InstructorScheduleSectionAdapter.SectionViewHolder>() {

    private val sections: ArrayList<InstructorScheduleSectionDisplayData> = ArrayList(dataList)

    /**
     * Replaces the contents in place without notifying the adapter, so the caller must call a
     * notify method before the RecyclerView shows the change.
     */
    public fun updateSections(list: ArrayList<InstructorScheduleSectionDisplayData>) {
        sections.clear()
        sections.addAll(list)
    }

    /**
     * Parses each section's startDate with LocalDate.parse on every call and returns the index of
     * the first match, or -1 if none matches; a startDate that does not parse makes it throw.
     */
    fun findSectionIndex(date: LocalDate): Int =
        sections.indexOfFirst { LocalDate.parse(it.startDate) == date }

    public override fun getItemCount(): Int {
        return sections.size
    }

    fun getSection(position: Int): InstructorScheduleSectionDisplayData = sections[position]

    public override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sections[position]

        holder.itemView.findViewById<CustomTextView>(R.id.txtSectionDate)!!.text = formatDateHeader(section.startDate)

        // Null or empty data shows the message and hides the nested list, returning before any
        // adapter is built.
        if (section.data.isNullOrEmpty()) {
            holder.itemView.findViewById<CustomTextView>(R.id.txtNoClasses)!!.visibility = View.VISIBLE
            holder.itemView.findViewById<RecyclerView>(R.id.rvSectionClasses)!!.visibility = View.GONE
            return
        }

        holder.itemView.findViewById<CustomTextView>(R.id.txtNoClasses)!!.visibility = View.GONE
        holder.itemView.findViewById<RecyclerView>(R.id.rvSectionClasses)!!.visibility = View.VISIBLE

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        holder.itemView.findViewById<RecyclerView>(R.id.rvSectionClasses)!!.layoutManager = layoutManager
        holder.itemView.findViewById<RecyclerView>(R.id.rvSectionClasses)!!.setHasFixedSize(true)
        // A new adapter on every bind, so a recycled holder's nested list shows this section's
        // classes and not those of the section it showed before.
        val adapter = InstructorScheduleAdapter(context, section.data)
        holder.itemView.findViewById<RecyclerView>(R.id.rvSectionClasses)!!.adapter = adapter
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_instructor_schedule_section_row,
            parent,
            false,
        )
        return SectionViewHolder(view)
    }

    public class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
