/*
 * Models one registration, with guest, session and payment details read from JSON by Gson names,
 * and passes it between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence, so the two
 * must change together. Nullable nested objects, ints, booleans and the membership list are
 * preceded by a 0/1 presence flag, while nullable strings rely on Parcel's own null handling.
 */
package app.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisteredUser(
	val id: Int,
	val delete_status: String,
	val guest: Guest,
	@SerializedName("guest_milestone_details")
	var guestMilestone: MilestoneInfo?,
	val session_id: Int,
	val indicators: String,
	val log_data: String,
	@SerializedName("payment_type")
	val paymentType: String,
	@SerializedName("payment_source")
	val paymentSource: String,
	@SerializedName("redemption_type")
	val redemptionType: String?,
	@SerializedName("registration_source")
	val registrationSource: String?,
	@SerializedName("pre_close_status")
	val preCloseStatus: Int?,
	val booked_from: String,
	val is_free: Int,
	val is_from_waitlist: Boolean,
	val status: Int,
	val invoice_id: String?,
	val notes: String,
	val sort_order: Int,
	@SerializedName("guest_pass_id")
	var guestPassId: String?,
	@SerializedName("can_mem_waive_cancel_fees")
	var canMemWaiveCancelFees: Boolean?,
	@SerializedName("user_memberships")
	var memberships: MutableList<Membership>?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Guest, MilestoneInfo and Membership objects write themselves inline into the same parcel, so
	 * their own write order becomes part of this layout.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(id)
		out.writeString(delete_status)
		guest.writeToParcel(out, flags)
		if (guestMilestone == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			guestMilestone!!.writeToParcel(out, flags)
		}
		out.writeInt(session_id)
		out.writeString(indicators)
		out.writeString(log_data)
		out.writeString(paymentType)
		out.writeString(paymentSource)
		out.writeString(redemptionType)
		out.writeString(registrationSource)
		// For example, preCloseStatus 3 is written as 1 then 3, while null is written as a single
		// 0.
		if (preCloseStatus == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(preCloseStatus)
		}
		out.writeString(booked_from)
		out.writeInt(is_free)
		out.writeInt(if (is_from_waitlist) {
			1
		} else {
			0
		})
		out.writeInt(status)
		out.writeString(invoice_id)
		out.writeString(notes)
		out.writeInt(sort_order)
		out.writeString(guestPassId)
		// This takes at most two ints: null gives 0, true gives 1, 1, and false gives 1, 0.
		if (canMemWaiveCancelFees == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (canMemWaiveCancelFees!!) {
				1
			} else {
				0
			})
		}
		// An empty list is written as 1, 0 with no elements, and it reads back as an empty list
		// rather than null.
		if (memberships == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(memberships!!.size)
			for (membership in memberships!!) {
				membership.writeToParcel(out, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<RegisteredUser> = object : Parcelable.Creator<RegisteredUser> {
			override fun createFromParcel(parcel: Parcel): RegisteredUser {
				val id = parcel.readInt()
				// The !! matches the non-null property type, because writeToParcel writes a
				// non-null string for this slot.
				val delete_status = parcel.readString()!!
				val guest = Guest.CREATOR.createFromParcel(parcel)
				val guestMilestoneDetails: MilestoneInfo? = if (parcel.readInt() == 0) {
					null
				} else {
					MilestoneInfo.CREATOR.createFromParcel(parcel)
				}
				val session_id = parcel.readInt()
				val indicators = parcel.readString()!!
				val log_data = parcel.readString()!!
				val payment_type = parcel.readString()!!
				val payment_source = parcel.readString()!!
				val redemption_type = parcel.readString()
				val registration_source = parcel.readString()
				val pre_close_status: Int? = if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt()
				}
				val booked_from = parcel.readString()!!
				val is_free = parcel.readInt()
				// Any nonzero value reads as true, which mirrors the 1/0 written for
				// is_from_waitlist.
				val is_from_waitlist = parcel.readInt() != 0
				val status = parcel.readInt()
				val invoice_id = parcel.readString()
				val notes = parcel.readString()!!
				val sort_order = parcel.readInt()
				val guestPassId = parcel.readString()
				val canMemWaiveCancelFees: Boolean? = if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt() != 0
				}
				val memberships: MutableList<Membership>? = if (parcel.readInt() == 0) {
					null
				} else {
					val size = parcel.readInt()
					// Capacity is preset to the stored size, and exactly that many memberships are
					// consumed from the parcel.
					ArrayList<Membership>(size).apply {
						repeat(size) {
							add(Membership.CREATOR.createFromParcel(parcel))
						}
					}
				}
				return RegisteredUser(
				id = id,
				delete_status = delete_status,
				guest = guest,
				guestMilestone = guestMilestoneDetails,
				session_id = session_id,
				indicators = indicators,
				log_data = log_data,
				paymentType = payment_type,
				paymentSource = payment_source,
				redemptionType = redemption_type,
				registrationSource = registration_source,
				preCloseStatus = pre_close_status,
				booked_from = booked_from,
				is_free = is_free,
				is_from_waitlist = is_from_waitlist,
				status = status,
				invoice_id = invoice_id,
				notes = notes,
				sort_order = sort_order,
				guestPassId = guestPassId,
				canMemWaiveCancelFees = canMemWaiveCancelFees,
				memberships = memberships
				)
			}

			// Returns an array of nulls with the requested length, as Parcelable.Creator requires.
			override fun newArray(size: Int): Array<RegisteredUser?> {
				return arrayOfNulls(size)
			}
		}
	}
}
