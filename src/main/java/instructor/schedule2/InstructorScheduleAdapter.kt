/*
 * Shows a vertical list of schedule days, where each row is a formatted date header above either a
 * no-sessions label or an inner list of that day's shifts. For each bound day it builds a fresh
 * AvailableShiftAdapter from the day's sessions, the day's index as section number and the shared
 * ItemListener. Clicks inside the inner list therefore report which day they belong to.
 * indexOfDate lets callers find a day's row, and updateSections swaps the whole list in place.
 */
package instructor.schedule2

import app.helpers.formatDateHeader
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.roster.InstructorScheduleDisplayData
import app.roster.InstructorScheduleSectionDisplayData
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import listeners.ItemListener
import org.threeten.bp.LocalDate
class InstructorScheduleAdapter(
    private val context: Context,
    sectionList: ArrayList<InstructorScheduleSectionDisplayData>,
    private val listener: ItemListener,
    ) :
    RecyclerView.Adapter<InstructorScheduleAdapter.SectionViewHolder>() {
    private val sections: ArrayList<InstructorScheduleSectionDisplayData>

    /**
     * Clears and refills the same list object. No notify method is called here, so rows already on
     * screen keep their old content until the adapter is told to rebind.
     */
    fun updateSections(newSections: ArrayList<InstructorScheduleSectionDisplayData>) {
        sections.clear()
        sections.addAll(newSections)
    }

    fun getSection(position: Int): InstructorScheduleSectionDisplayData {
        return sections[position]
    }

    /**
     * Linear scan that returns the first section whose startDate, converted with LocalDate.parse, equals
     * date. Returns -1 when nothing matches.
     */
    fun indexOfDate(date: LocalDate?): Int {
        for (i in sections.indices) {
            val section = sections[i]
            // A startDate that LocalDate.parse cannot read makes this call throw rather than being
            // skipped. A null date argument matches nothing, since parse never returns null.
            val sectionDate: LocalDate? = LocalDate.parse(section.startDate)
            if (sectionDate == date) {
                return i
            }
        }
        return -1
    }

    override fun onBindViewHolder(holder: SectionViewHolder, sectionIndex: Int) {
        val section = sections[sectionIndex]
        val view = holder.itemView

        // --- Date Header ---
        (view.findViewById(R.id.txtDate) as CustomTextView).text =
            formatDateHeader(section.startDate)

        // --- Sessions ---
        val sessions: ArrayList<InstructorScheduleDisplayData>? = section.data

        // Null and empty session lists are treated alike: the label is shown and the inner list
        // hidden. The else branch reverses both, because section rows are recycled.
        if (sessions.isNullOrEmpty()) {
            view.findViewById<CustomTextView>(R.id.txtNoSessions)!!.visibility =
                View.VISIBLE
            (view.findViewById(R.id.recyclerScheduleSessions) as RecyclerView).visibility =
                View.GONE
        } else {
            view.findViewById<CustomTextView>(R.id.txtNoSessions)!!.visibility =
                View.GONE
            val sessionsRecyclerView =
                view.findViewById(R.id.recyclerScheduleSessions) as RecyclerView
            sessionsRecyclerView.visibility = View.VISIBLE

            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            sessionsRecyclerView.layoutManager = layoutManager

            sessionsRecyclerView.setHasFixedSize(true)

            // A new layout manager and adapter are created on every bind. sectionIndex becomes the
            // inner adapter's section, so it ends up in every click payload.
            sessionsRecyclerView.adapter =
                AvailableShiftAdapter(context, sessions, sectionIndex, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_instructor_schedule_section_row, parent, false)
        return SectionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Copies sectionList, so the adapter owns its list and updateSections can clear it without
     * touching the caller's list.
     */
    init {
        sections = ArrayList<InstructorScheduleSectionDisplayData>(sectionList)
    }
}
