/*
 * Binds roster search rows into list items and hands back the guest the user picks. It reads the
 * list that the fragment fills and does not copy it. Each row shows the name, the contact lines,
 * and either a circular photo or initials. A tap publishes the chosen item on RxBus, hides the
 * keyboard and goes back.
 */
package roster.search

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.helpers.UiUtils.hideKeyboard
import app.helpers.yogaInitials
import app.roster.RosterSearchDisplayData
import com.cytevik.mpos.fitnessmodule.utils.rx.RxBus
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.cytevik.mpos.util.GlideHelper
import com.bumptech.glide.request.RequestOptions
class RosterSearchItemAdapter(
    private val mContext: Context,
    private val mList: ArrayList<RosterSearchDisplayData>,
    private val guestFormSignInSkipEnabled: Int?
) : RecyclerView.Adapter<RosterSearchItemAdapter.RosterItemViewHolder>() {

    override fun onBindViewHolder(holder: RosterItemViewHolder, position: Int) {
        val item = mList[position]
        with(holder.itemView) {
            findViewById<CustomTextView>(R.id.guestNameText)!!.text = item.firstName + " " + item.lastName
            // Shows the mobile number alone, the email alone, or the mobile then the email on a
            // new line; for example, mobile "555" and email "a@b" give "555\na@b", and neither
            // gives an empty line.
            findViewById<CustomTextView>(R.id.guestContactText)!!.text = if (TextUtils.isEmpty(item.mobileNo)) {
                item.email ?: ""
            } else {
                item.mobileNo + if (TextUtils.isEmpty(item.email)) "" else "\n" + item.email
            }

            // Both views' visibility is set in each branch because holders are recycled, and a row
            // reused from an image row must hide the avatar again.
            if (item.imagePath != null) {
                findViewById<AppCompatImageView>(R.id.guestAvatarImage)!!.visibility = View.VISIBLE
                findViewById<CustomTextView>(R.id.guestInitialsText)!!.visibility = View.GONE
                GlideHelper.with(this)
                    .load(item.imagePath)
                    .centerCrop()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(findViewById<AppCompatImageView>(R.id.guestAvatarImage)!!)
            } else {
                findViewById<AppCompatImageView>(R.id.guestAvatarImage)!!.visibility = View.GONE
                findViewById<CustomTextView>(R.id.guestInitialsText)!!.apply {
                    visibility = View.VISIBLE
                    text = yogaInitials(item.firstName, item.lastName)
                }
            }
        }

        holder.itemView.setOnClickListener {
            // The tap does nothing when the adapter's context is not an Activity.
            val activity = mContext as? Activity ?: return@setOnClickListener
            // The flag is written onto the list's own item before it is published, so the entry in
            // the list changes as well.
            item.waiverFormCenterOption = guestFormSignInSkipEnabled ?: 0
            RxBus.publish(item)
            activity.hideKeyboard()
            // Going back after publishing lets the screen that receives the item on RxBus take
            // over.
            activity.onBackPressed()
        }
    }

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RosterItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_roster_search_row, parent, false)
        return RosterItemViewHolder(view)
    }

    class RosterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
