/*
 * Holds kiosk settings parsed by Gson: minute windows before and after for check-in and classes,
 * brand image and messages, a redirect message and an auto timeout.
 */
package app.common.model

import com.google.gson.annotations.SerializedName

/**
 * The last two properties have no SerializedName, so Gson matches them by their camelCase names.
 */
data class NorvaToSettings(
    @SerializedName("CheckinBeforeMins")
    var checkInBeforeMins: Int? = null,
    @SerializedName("CheckinAfterMins")
    var checkInAfterMins: Int? = null,
    @SerializedName("ClassesBeforeMins")
    var classesBeforeMins: Int? = null,
    @SerializedName("ClassesAfterMins")
    var classesAfterMins: Int? = null,
    @SerializedName("BrandImage")
    var brandImage: String? = null,
    @SerializedName("BrandMessage")
    var brandMessage: String? = null,
    @SerializedName("RedirectMessage")
    var redirectMessage: String? = null,
    @SerializedName("AutoTimeOut")
    var autoTimeOut: Int? = null,
    var norvaToEnabled: Boolean? = null,
    var guestLabel: String? = null,
)
