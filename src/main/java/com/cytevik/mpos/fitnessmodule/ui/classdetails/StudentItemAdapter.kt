/*
 * Shows the students registered for a class as RecyclerView rows, each with a name, payment info,
 * avatar or initials, a waiver indicator and a check-in button or a status label. The display
 * details come from FitnessAppUtils helpers keyed on the item's status, payment source and
 * redemption type, waiver flag and center id. A button tap goes to StudentItemClickListener:
 * status 3 asks for confirmation and then undoes the check-in, an unsigned waiver opens the form
 * when the center allows it, and any other enabled case checks the student in. Tapping the row
 * flips the item's isExpandable flag and rebinds that row. The adapter keeps the caller's
 * ArrayList reference, so changes the caller makes need matching notify calls.
 */
package com.cytevik.mpos.fitnessmodule.ui.classdetails

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.cytevik.mpos.R
import com.cytevik.mpos.fitnessmodule.data.model.displaydata.RegisteredStudentDisplayData
import com.cytevik.mpos.fitnessmodule.ui.base.listeners.StudentItemClickListener
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils2
import com.cytevik.mpos.fitnessmodule.utils.FitnessAppUtils3
import com.cytevik.mpos.fitnessmodule.utils.avatarText
import com.cytevik.mpos.fitnessmodule.utils.canViewOrEditGuestCustomData
import com.cytevik.mpos.fitnessmodule.utils.setTextColorRes
import com.cytevik.mpos.fitnessmodule.utils.showConfirmationDialog
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_student_in_class_list_row.view.*

class StudentItemAdapter(
    val mContext: Context,
    private val mList: ArrayList<RegisteredStudentDisplayData>,
    private val mCenterId: String?,
    val listener: StudentItemClickListener
) :
    RecyclerView.Adapter<StudentItemAdapter.ViewHolder>() {

    // Adds nothing to the base holder. Views are reached through synthetic properties on itemView.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_student_in_class_list_row, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = mList.size

    // Every visibility and text is assigned on each bind because rows are recycled, and state left
    // from another item would otherwise show through.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mList[position]

        with(holder.itemView) {
            txtName.text = item.name
            val studentPaymentTypeView =
                FitnessAppUtils3.getStudentPaymentTypeView(item.paymentSource, item.redemptionType)
            txtInfo.text = studentPaymentTypeView.info
            // An expanded row shows all of the payment info, while a collapsed row cuts it to one
            // line.
            txtInfo.maxLines = if (item.isExpandable) Int.MAX_VALUE else 1
            txtInfo.setTextColorRes(studentPaymentTypeView.textColor)
            imgIndicatorPayment.visibility =
                if (studentPaymentTypeView.visible) View.VISIBLE else View.GONE
            imgIndicatorPayment.setImageResource(studentPaymentTypeView.icon)
            // waiverNotSigned is a nullable Boolean, so a null value hides the indicator just as
            // false does.
            imgIndicatorNotes.visibility = if (item.waiverNotSigned == true) View.VISIBLE else View.GONE
            TooltipCompat.setTooltipText(imgIndicatorPayment, studentPaymentTypeView.detailInfo)
            TooltipCompat.setTooltipText(imgIndicatorNotes, "Guest custom form not filled")
            txtNotes.text = item.notes!!.trim().toString()
            // A row with an image path loads it circle-cropped with a default placeholder. A row
            // without one shows text built from the name instead.
            if (item.imgPath != null) {
                imgAvatar.visibility = View.VISIBLE
                txtAvatar.visibility = View.GONE
                Glide.with(this@with)
                    .load(item.imgPath)
                    .fitCenter()
                    .placeholder(R.drawable.avatar_img_default)
                    .apply(RequestOptions().circleCrop())
                    .into(imgAvatar)
            } else {
                imgAvatar.visibility = View.GONE
                txtAvatar.visibility = View.VISIBLE
                txtAvatar.text = avatarText(item.name, null)
            }
            // This one flag decides between the button and the label. It also gates the click
            // handler, because the listener is attached in both cases.
            val isCheckinCheckoutEnabled =
                FitnessAppUtils.studentCheckInCheckOutVisibility(item.status)
            layoutBtnCheckIn.visibility = if (isCheckinCheckoutEnabled) View.VISIBLE else View.GONE
            txtLabel.visibility = if (isCheckinCheckoutEnabled) View.GONE else View.VISIBLE
            // The label text is set even when the label is hidden.
            txtLabel.text = FitnessAppUtils.getStudentRegistrationStatus(mContext, item.status)
            // The button's background, icon, text and color depend together on the status, the
            // waiver flag and the center.
            val registeredStatusForView = FitnessAppUtils2.getRegisteredStatusForView(item.status, item.waiverNotSigned, mCenterId)
            layoutBtnCheckIn.background =
                ContextCompat.getDrawable(mContext, registeredStatusForView.bgDrawable)
            imgCheckInMode.setImageResource(registeredStatusForView.icon)
            txtCheckInMode.text = mContext.getString(registeredStatusForView.statusText)
            txtCheckInMode.setTextColorRes(registeredStatusForView.textColor)
            layoutBtnCheckIn.setOnClickListener {
                if (isCheckinCheckoutEnabled) {
                    // Status 3 means already checked in: ask before undoing
                    if(item.status == 3){
                        (mContext as? Activity)?.showConfirmationDialog(
                            title = mContext.getString(R.string.confirmation),
                            message = mContext.getString(R.string.msg_undo_check_in),
                            postAction = {
                                listener.onUndoCheckIn(item, position)
                            }
                        )
                    }
                    else{
                        // An unsigned waiver leads to the form only when
                        // canViewOrEditGuestCustomData allows it for this center. If it does not,
                        // the tap falls through to a normal check-in.
                        if(item.waiverNotSigned == true && canViewOrEditGuestCustomData(mCenterId)){
                            listener.fillWaiverForm(item, position)
                        }
                        else{
                            // The listener receives the position captured when this row was bound.
                            listener.onCheckIn(item, position)
                        }
                    }
                }
            }
        }
        holder.itemView.setOnClickListener {
            // The flag lives on the list item itself, so the expanded state survives recycling and
            // scrolling.
            item.isExpandable = !item.isExpandable
            // Rebinds only this row, and the new bind applies the new maxLines.
            notifyItemChanged(position)
        }
    }
}
