/*
 * Shows each center preference as a row with its name and one notification switch, and reports
 * taps on that switch to a CenterToggleListener. The adapter only reads the list it was given. The
 * owner of that list updates its entries and calls the notify methods. Each rebind then sets the
 * switch again from notificationEnabled.
 */
package app.fitness.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callbacks.CenterToggleListener
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenSwitch
import notification.CenterPreference

class NotificationCentersAdapter(
    private val mContext: Context,
    private val dataList: ArrayList<CenterPreference>,
    private val listener: CenterToggleListener
) : RecyclerView.Adapter<NotificationCentersAdapter.CenterViewHolder>() {

    class CenterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CenterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fitness_notification_centers, parent, false)
        return CenterViewHolder(view)
    }

    override fun onBindViewHolder(holder: CenterViewHolder, position: Int) {
        val currentData = dataList[position]
        val itemView = holder.itemView

        itemView.findViewById<CustomTextView>(R.id.tvCenterNames)!!.text =
            currentData.centerName ?: ""

        // The checked state comes only from the data, so a recycled row never keeps the switch
        // state of another center.
        itemView.findViewById<ZenSwitch>(R.id.switchNotify)!!.let {
            it.isChecked = currentData.notificationEnabled
            // The listener is set again on every bind, so the position it captures always matches
            // the row now shown in this holder.
            it.setOnClickListener { onToggleClick(position, itemView, it) }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Passes the row position, a fixed switch code of 3 and the switch's checked state as read at
     * click time.
     */
    private fun onToggleClick(position: Int, itemView: View, view: View) {
        // The second argument tells the listener which switch was toggled
        listener.onToggle(
            position,
            3,
            itemView.findViewById<ZenSwitch>(R.id.switchNotify)!!.isChecked
        )
    }
}
