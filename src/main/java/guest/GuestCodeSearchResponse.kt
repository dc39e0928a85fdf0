package guest

import app.booking.model.MobilePhoneModel
import com.cytevik.mpos.model.ServiceError
import he.c_2

/**
 * id and code must always be given, while every other field may be absent. Errors arrive in this
 * same object.
 */
data class GuestCodeSearchResponse(
	@c_2("Id")
	var id: String,

	@c_2("Code")
	var code: String,

	@c_2("FirstName")
	var firstName: String? = null,

	@c_2("MiddleName")
	var middleName: String? = null,

	@c_2("LastName")
	var lastName: String? = null,

	@c_2("Email")
	var email: String? = null,

	@c_2("MobilePhoneModel")
	var mobilePhoneModel: MobilePhoneModel? = null,

	@c_2("Error")
	var error: ServiceError? = null
)
