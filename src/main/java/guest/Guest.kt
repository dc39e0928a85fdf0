package guest

import app.booking.model.MobilePhoneModel
import he.c_2

data class Guest(
	var id: String,

	@c_2("Email")
	var email: String? = null,

	@c_2("Gender")
	var gender: String? = null,

	@c_2("GuestFName")
	var guestFName: String? = null,

	@c_2("GuestLName")
	var guestLName: String? = null,

	@c_2("GuestMName")
	var guestMName: String? = null,

	@c_2("GuestCode")
	var guestCode: String? = null,

	@c_2("MobilePhoneModel")
	var mobilePhoneModel: MobilePhoneModel? = null,

	@c_2("IndicatorIconInformation")
	var indicatorIconInformation: String? = null,

	@c_2("GuestCustomDataFilled")
	var guestCustomDataFilled: String? = null,

	@c_2("CenterId")
	var centerId: String? = null,

	@c_2("IsMinors")
	var isMinor: String? = null
)
