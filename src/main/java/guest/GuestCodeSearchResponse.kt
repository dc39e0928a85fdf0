/*
 * Gson model of a guest code lookup result: a required id and code, an optional name, email and
 * phone, and an optional error.
 */
package guest

import app.booking.model.MobilePhoneModel
import com.cytevik.mpos.model.ServiceError
import com.google.gson.annotations.SerializedName
data class GuestCodeSearchResponse(
	@SerializedName("Id")
	var id: String,

	@SerializedName("Code")
	var code: String,

	@SerializedName("FirstName")
	var firstName: String? = null,

	@SerializedName("MiddleName")
	var middleName: String? = null,

	@SerializedName("LastName")
	var lastName: String? = null,

	@SerializedName("Email")
	var email: String? = null,

	@SerializedName("MobilePhoneModel")
	var mobilePhoneModel: MobilePhoneModel? = null,

	@SerializedName("Error")
	var error: ServiceError? = null
)
