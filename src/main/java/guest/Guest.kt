/*
 * Gson model of a guest record, with JSON keys mapped by SerializedName and every field but id
 * nullable with a null default.
 */
package guest

import app.booking.model.MobilePhoneModel
import com.google.gson.annotations.SerializedName
data class Guest(
	var id: String,

	@SerializedName("Email")
	var email: String? = null,

	@SerializedName("Gender")
	var gender: String? = null,

	@SerializedName("GuestFName")
	var guestFName: String? = null,

	@SerializedName("GuestLName")
	var guestLName: String? = null,

	@SerializedName("GuestMName")
	var guestMName: String? = null,

	@SerializedName("GuestCode")
	var guestCode: String? = null,

	@SerializedName("MobilePhoneModel")
	var mobilePhoneModel: MobilePhoneModel? = null,

	@SerializedName("IndicatorIconInformation")
	var indicatorIconInformation: String? = null,

	@SerializedName("GuestCustomDataFilled")
	var guestCustomDataFilled: String? = null,

	@SerializedName("CenterId")
	var centerId: String? = null,

	@SerializedName("IsMinors")
	var isMinor: String? = null
)
