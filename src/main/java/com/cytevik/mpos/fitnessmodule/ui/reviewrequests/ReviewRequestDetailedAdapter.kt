/*
 * Shows a RecyclerView list of review requests with one row per volunteer, pairing the
 * instructor's avatar and name with that volunteer's. The constructor copies the given list into
 * dataList, so later adds or removals on the caller's list do not reach the adapter. Each bound
 * row sets up a drag gesture from the volunteer layout toward the instructor layout. When that
 * drag ends, the RequestItemClickListener receives a ClickItemInfo holding the session, the row
 * position and the volunteer id. getItem reads from the same copied list.
 */
package com.cytevik.mpos.fitnessmodule.ui.reviewrequests

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.InstructorDetails
import com.cytevik.mpos.fitnessmodule.data.model.common.ClickItemInfo
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.InstructorScheduleDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.OnDragActionListener
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.RequestItemClickListener
import com.cytevik.mpos.fitnessmodule.ui.common.OnDragTouchListener
import com.cytevik.mpos.fitnessmodule.utils.avatarNameText
import com.cytevik.mpos.fitnessmodule.utils.avatarText
import com.cytevik.mpos.fitnessmodule.utils.makeGone
import com.cytevik.mpos.fitnessmodule.utils.makeVisible
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_review_request_volunteers_row.view.*

class ReviewRequestDetailedAdapter(
    val mContext: Context,
    private val session: InstructorScheduleDisplayData,
    private val insDetails: InstructorDetails?,
    list: ArrayList<InstructorDetails>,
    private val listener: RequestItemClickListener
) :
    RecyclerView.Adapter<ReviewRequestDetailedAdapter.ViewHolder>() {

    // The adapter's own copy of the rows; getItemCount, onBindViewHolder and getItem all index
    // into it.
    private val dataList: ArrayList<InstructorDetails> = arrayListOf()


    // Rows reach their views through synthetic accessors on itemView, so the holder keeps no
    // fields.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        dataList.addAll(list)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_review_request_volunteers_row,
            parent, false
        )
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val opeData = dataList[position]
        with(holder.itemView) {

            // Row titles count from 1, so position 0 shows the request string followed by " 1".
            txtRequestName.text = "${mContext.getString(R.string.request)} ${position + 1}"

            // Each branch sets both views' visibility because a recycled row may still hold the
            // previous item's state. Images load with a placeholder and a circular crop.
            if (insDetails?.imgUrl != null) {
                imgAvatarIns.makeVisible()
                txtAvatarIns.makeGone()
                Glide.with(this)
                    .load(insDetails?.imgUrl)
                    .fitCenter()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(imgAvatarIns)
            }else{
                imgAvatarIns.makeGone()
                txtAvatarIns.makeVisible()
                // A null instructor or a null name falls back to an empty string for the initials.
                txtAvatarIns.text = avatarText(insDetails?.name ?: "", null)
            }

            // The volunteer gets the same image-or-initials choice, based on this row's item.
            if (opeData.imgUrl != null) {
                imgAvatarVol.makeVisible()
                txtAvatarVol.makeGone()
                Glide.with(this)
                    .load(opeData.imgUrl)
                    .fitCenter()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(imgAvatarVol)
            }else{
                imgAvatarVol.makeGone()
                txtAvatarVol.makeVisible()
                txtAvatarVol.text = avatarText(opeData.name ?: "", null)
            }

            txtNameIns.text = avatarNameText(insDetails?.name ?: "", null)
            txtNameVol.text = avatarNameText(opeData.name ?: "", null)

            val draggableView1 = layoutVol
            val draggableView2 = layoutIns
            val circleView = layoutCircleBg

            // The callback keeps this bind's position and opeData.id. It passes -1 and false as
            // fixed values on every drag end.
            val dragListener = object : OnDragActionListener{
                override fun onDragEnd(view: View?) {

                    listener.onSubmitRequest(
                        ClickItemInfo(
                        session,
                            position,
                            -1,
                            false,
                            opeData.id
                        )
                    )

                }
            }

            // The touch listener is given the volunteer layout to drag, the instructor layout as
            // the drag target, and the circle background view.
            val onTouchListener = OnDragTouchListener(view = draggableView1,
                viewEnd = draggableView2, bgView = circleView, onDragActionListener = dragListener)

            // All three layouts are made visible, and the volunteer layout is animated to the
            // circle background's x before the touch listener is attached.
            layoutCircleBg.makeVisible()
            layoutIns.makeVisible()
            layoutVol.makeVisible()
            layoutVol.animate().x(layoutCircleBg.x)
            layoutVol.setOnTouchListener(onTouchListener)

        }
    }


    // No bounds check is made, so an index outside 0 until getItemCount() throws
    // IndexOutOfBoundsException.
    fun getItem(position: Int): InstructorDetails {
        return dataList[position]
    }
}
