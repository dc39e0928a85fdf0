/*
 * Shows a list of instructors in RecyclerView rows, each with the name and either a circular photo
 * or initials. onCreateViewHolder inflates the row layout and the holder looks up its three views
 * once, so onBindViewHolder only fills them. A photo is loaded only when
 * instructor.imagePaths?.px100 is non-null; otherwise initials are built from the name. The item
 * count always follows the size of the supplied list.
 */
package lorvotec

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.booking.model.MultipleInstructor
import app.helpers.yogaInitials
import app.helpers.hide
import app.helpers.show
import com.cytevik.mpos.R
import com.cytevik.mpos.ui.custom.CustomTextView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
class MultipleInstructorsAdapter(
    private val context: Context,
    private val filterItems: List<MultipleInstructor>
) : RecyclerView.Adapter<MultipleInstructorsAdapter.InstructorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_class_multiple_ins_info, parent, false)
        return InstructorViewHolder(view)
    }

    override fun onBindViewHolder(holder: InstructorViewHolder, position: Int) {
        val instructor = filterItems[position]
        // A null name becomes an empty string, so both the label and the initials get a non-null
        // value.
        val fullName = instructor.name ?: ""
        holder.nameText.text = fullName

        val url = instructor.imagePaths?.px100

        if (url != null) {
            // Each branch sets the visibility of both views, because a recycled holder may still
            // show the other branch's view.
            holder.avatarImage.show()
            holder.avatarText.hide()

            val options = RequestOptions().centerCrop().circleCrop().placeholder(R.drawable.avatar_img_default)
            Glide.with(context)
                .load(url)
                .apply(options)
                .into(holder.avatarImage)
        } else {
            holder.avatarImage.hide()
            holder.avatarText.show()

            holder.avatarText.text = yogaInitials(fullName, null)
        }
    }

    override fun getItemCount(): Int = filterItems.size

    class InstructorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! makes a missing view id fail when the holder is created, not later when a row is
         * bound.
         */
        val avatarText: TextView = itemView.findViewById<CustomTextView>(R.id.txtAvatar)!!
        val avatarImage: ImageView = itemView.findViewById<AppCompatImageView>(R.id.imgAvatar)!!
        val nameText: TextView = itemView.findViewById<CustomTextView>(R.id.txt_name)!!
    }
}
