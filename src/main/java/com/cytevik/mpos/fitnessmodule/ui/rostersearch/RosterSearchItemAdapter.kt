/*
 * Shows roster search results as clickable rows, each with a full name, contact info and either a
 * remote avatar image or initials. Tapping a row copies the sign-in skip setting onto the item,
 * publishes it on RxBus, hides the keyboard and backs out of the hosting Activity, so whatever
 * screen subscribes to RxBus receives the chosen person.
 */
package com.cytevik.mpos.fitnessmodule.ui.rostersearch

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RosterSearchDisplayData
import com.cytevik.mpos.fitnessmodule.utils.DeviceUtils
import com.cytevik.mpos.fitnessmodule.utils.avatarText
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.bumptech.glide.Glide

/**
 * A null guestFormSignInSkipEnabled is treated as false when a row is tapped.
 */
class RosterSearchItemAdapter(val mContext: Context, private val mList: ArrayList<RosterSearchDisplayData>, private val guestFormSignInSkipEnabled: Boolean?) : RecyclerView.Adapter<RosterSearchItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_roster_search_row, parent, false))

    override fun getItemCount() = mList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = mList[position]
        holder.itemView.apply {
            findViewById<TextView>(R.id.txtName)!!.text = "${itemData.firstName} ${itemData.lastName}"
            // With no mobile number the row shows only the email, or an empty string if that is
            // null too; otherwise it shows the mobile number, plus a newline and the email when
            // one exists, e.g. "555" and "a@b" give "555\na@b".
            findViewById<TextView>(R.id.txtInfo)!!.text = if (TextUtils.isEmpty(itemData.mobileNo)) {
                itemData.email?:""
            } else {
                itemData.mobileNo + if (!TextUtils.isEmpty(itemData.email)) "\n" + itemData.email else ""
            }
            // Each branch sets the visibility of both avatar views because recycled holders keep
            // the state of the row they showed before.
            if (itemData.imagePath != null) {
                findViewById<AppCompatImageView>(R.id.imgAvatar)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtAvatar)!!.visibility = View.GONE
                // Glide shows the default avatar drawable while loading and crops the loaded image
                // to a circle.
                Glide.with(this)
                        .load(itemData.imagePath)
                        .fitCenter()
                        .placeholder(R.drawable.avatar_img_default)
                        .apply(RequestOptions().circleCrop())
                        .into(
                                findViewById(R.id.imgAvatar)
                        )
            } else {
                findViewById<AppCompatImageView>(R.id.imgAvatar)!!.visibility = View.GONE
                findViewById<TextView>(R.id.txtAvatar)!!.visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtAvatar)!!.text = avatarText(itemData.firstName, itemData.lastName)
            }

            // The listener is set again on every bind so it captures this position's itemData
            // rather than a recycled row's.
            holder.itemView.setOnClickListener {
                mContext.let {
                    // If the context is not an Activity, a tap does nothing.
                    if (it is Activity) {
                        // The flag is written onto the shared list item before publishing so
                        // subscribers read it from the published object.
                        itemData.waiverFormSkipEnabled = guestFormSignInSkipEnabled ?: false
                        RxBus.publish(itemData)
                        with(DeviceUtils) { it.hideKeyboard() }
                        it.onBackPressed()
                    }
                }

            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
