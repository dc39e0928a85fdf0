package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so there is a no-arg constructor. Gson then builds the
 * object by running it, and a missing key leaves the field at its
 * default.
 */
data class GuestsItem(

    @SerializedName("Gender")
    val gender: Int = 0,

    @SerializedName("Code")
    val code: String = "",

    @SerializedName("CenterName")
    val centerName: String = "",

    @SerializedName("Country")
    val country: String? = null,

    @SerializedName("Id")
    val id: String = "",

    @SerializedName("LastName")
    val lastName: String? = null,

    @SerializedName("IsMember")
    val isMember: Int = 0,

    @SerializedName("UserName")
    val userName: String = "",

    @SerializedName("FirstName")
    val firstName: String? = null,

    @SerializedName("Address2")
    val address2: String? = null,

    @SerializedName("Address1")
    val address1: String? = null,

    @SerializedName("MiddleName")
    val middleName: String? = null,

    @SerializedName("MobileNumber")
    val mobileNumber: String = "",

    @SerializedName("MobilePhoneModel")
    val mobilePhoneModel: MobilePhoneModel? = null,

    @SerializedName("Email")
    val email: String? = "",

    @SerializedName("CenterId")
    val centerId: String = "",

    @SerializedName("GuestCustomDataFilled")
    val guestCustomDataFilled: String? = null
)
