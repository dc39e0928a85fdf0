/*
 * Shows one row per notification category. Each row has the category name, its description, an
 * expandable bullet list of notification titles, and three switches for the email, push and text
 * channels. A channel's switch is checked when its status value is 1, and it is visible and
 * enabled only when the value is 1 or 2. Tapping a row flips that item's isDetailsExpand flag in
 * the shared list and rebinds the row. Tapping a switch reports the row position, a channel code
 * and the switch state to the CenterToggleListener without changing any data.
 */
package app.fitness.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import callbacks.CenterToggleListener
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.ui.custom.ZenSwitch
import notification.Preferences

class NotificationSettingsAdapter(
    private val mContext: Context,
    private val dataList: ArrayList<Preferences>,
    private val listener: CenterToggleListener
) : RecyclerView.Adapter<NotificationSettingsAdapter.SettingViewHolder>() {

    class SettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fitness_notification_settings, parent, false)
        return SettingViewHolder(view)
    }

    override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
        val currentData = dataList[position]
        val itemView = holder.itemView

        itemView.findViewById<CustomTextView>(R.id.tvCategory)!!.text = currentData.category?.name ?: ""
        itemView.findViewById<CustomTextView>(R.id.tvCategoryInfo)!!.text = currentData.category?.description ?: ""

        // Builds one bullet line per detail title and adds no newline after the last one; for
        // example, titles A and B give two bullet lines joined by a single newline.
        val notificationDetails = StringBuilder()
        currentData.notificationDetails?.forEachIndexed { index, item ->
            notificationDetails.append("\u25CF ")
            notificationDetails.append(item.title)
            notificationDetails.append(if (index == currentData.notificationDetails!!.size - 1) "" else "\n")
        }

        itemView.findViewById<CustomTextView>(R.id.tvNotificationDetailList)!!.let {
            it.text = notificationDetails.toString()
            // The detail list is shown only while the item's isDetailsExpand flag is set, so the
            // expanded state follows the data across rebinds.
            it.visibility = if (currentData.isDetailsExpand) View.VISIBLE else View.GONE
        }

        // The drop icon stays at 0 degrees when the row is expanded and is rotated 270 degrees
        // when it is collapsed.
        itemView.findViewById<AppCompatImageView>(R.id.ivDrop)!!.rotation = if (currentData.isDetailsExpand) 0f else 270f

        itemView.findViewById<ZenSwitch>(R.id.switchEmail)!!.let {
            // Only status 1 counts as checked; 2 gives an unchecked switch, and any other value,
            // including null, leaves it unchecked.
            it.isChecked = currentData.category?.status?.email == 1
            it.setOnClickListener { onFirstSwitchClick(position, itemView, it) }
        }

        itemView.findViewById<ZenSwitch>(R.id.switchPush)!!.let {
            it.isChecked = currentData.category?.status?.push == 1
            it.setOnClickListener { onSecondSwitchClick(position, itemView, it) }
        }

        itemView.findViewById<ZenSwitch>(R.id.switchSms)!!.let {
            it.isChecked = currentData.category?.status?.text == 1
            it.setOnClickListener { onThirdSwitchClick(position, itemView, it) }
        }

        // Tapping the row itself toggles the detail list; currentData is the item captured at bind
        // time.
        itemView.setOnClickListener { onRowToggled(currentData, position, it) }

        // Switches are shown and usable only for these status values
        val isVisible = listOf(1, 2)

        // INVISIBLE rather than GONE keeps the hidden switch's space in the layout, and disabling
        // it also blocks clicks on it.
        itemView.findViewById<ZenSwitch>(R.id.switchEmail)!!.apply {
            visibility = if (isVisible.contains(currentData.category?.status?.email)) View.VISIBLE else View.INVISIBLE
            isEnabled = isVisible.contains(currentData.category?.status?.email)
        }
        itemView.findViewById<ZenSwitch>(R.id.switchPush)!!.apply {
            visibility = if (isVisible.contains(currentData.category?.status?.push)) View.VISIBLE else View.INVISIBLE
            isEnabled = isVisible.contains(currentData.category?.status?.push)
        }
        itemView.findViewById<ZenSwitch>(R.id.switchSms)!!.apply {
            visibility = if (isVisible.contains(currentData.category?.status?.text)) View.VISIBLE else View.INVISIBLE
            isEnabled = isVisible.contains(currentData.category?.status?.text)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Channel codes sent to the listener are 1 for email, 0 for push and 2 for text, as set by the
     * three switch handlers.
     */
    private fun onFirstSwitchClick(position: Int, itemView: View, view: View) {
        listener.onToggle(
            position,
            1,
            itemView.findViewById<ZenSwitch>(R.id.switchEmail)!!.isChecked
        )
    }

    private fun onSecondSwitchClick(position: Int, itemView: View, view: View) {
        listener.onToggle(
            position,
            0,
            itemView.findViewById<ZenSwitch>(R.id.switchPush)!!.isChecked
        )
    }

    private fun onThirdSwitchClick(position: Int, itemView: View, view: View) {
        listener.onToggle(
            position,
            2,
            itemView.findViewById<ZenSwitch>(R.id.switchSms)!!.isChecked
        )
    }

    /**
     * Changes the shared Preferences item directly, so the expanded state is kept through
     * recycling and scrolling for as long as the same list is used.
     */
    private fun onRowToggled(itemData: Preferences, position: Int, view: View) {
        itemData.isDetailsExpand = !itemData.isDetailsExpand
        notifyItemChanged(position)
    }
}
