package com.cytevik.mpos.fitnessmodule.data.model

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so there is no no-arg constructor. Gson then builds the
 * object without running it, and a missing key leaves even a non-null field null instead of its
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
    val country: String?,

    @SerializedName("Id")
    val id: String,

    @SerializedName("LastName")
    val lastName: String?,

    @SerializedName("IsMember")
    val isMember: Int = 0,

    @SerializedName("UserName")
    val userName: String,

    @SerializedName("FirstName")
    val firstName: String?,

    @SerializedName("Address2")
    val address2: String?,

    @SerializedName("Address1")
    val address1: String?,

    @SerializedName("MiddleName")
    val middleName: String?,

    @SerializedName("MobileNumber")
    val mobileNumber: String = "",

    @SerializedName("MobilePhoneModel")
    val mobilePhoneModel: MobilePhoneModel?,

    @SerializedName("Email")
    val email: String? = "",

    @SerializedName("CenterId")
    val centerId: String,

    @SerializedName("GuestCustomDataFilled")
    val guestCustomDataFilled: String? = null
)
