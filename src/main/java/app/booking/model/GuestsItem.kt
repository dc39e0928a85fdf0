/*
 * Models one guest record read through Gson @SerializedName keys, mixing private fields with
 * public properties that have private setters. equals and hashCode cover the same seventeen
 * fields, so they stay consistent with each other. toString prints every field, private ones
 * included.
 */
package app.booking.model

import com.google.gson.annotations.SerializedName

class GuestsItem {
    /**
     * Every field has an initializer and the class has a no-argument constructor, so JSON keys
     * that are absent keep these defaults: 0 for the ints, "" for the non-null strings and null
     * for the rest.
     */
    @SerializedName("Gender")
    private var gender: Int = 0

    @SerializedName("Code")
    private var code: String = ""

    @SerializedName("CenterName")
    private var centerName: String = ""

    @SerializedName("Country")
    private var country: String? = null

    /**
     * Id is non-null and is hashed without a null check, unlike the nullable name parts below.
     */
    @SerializedName("Id")
    var id: String = ""
        private set

    @SerializedName("LastName")
    var lastName: String? = null
        private set

    @SerializedName("IsMember")
    private var isMember: Int = 0

    @SerializedName("UserName")
    private var userName: String = ""

    @SerializedName("FirstName")
    var firstName: String? = null
        private set

    @SerializedName("Address2")
    private var address2: String? = null

    @SerializedName("Address1")
    private var address1: String? = null

    @SerializedName("MiddleName")
    var middleName: String? = null
        private set

    @SerializedName("MobileNumber")
    private var mobileNumber: String = ""

    /**
     * Compared and hashed through MobilePhoneModel's own equals and hashCode.
     */
    @SerializedName("MobilePhoneModel")
    var mobilePhoneModel: MobilePhoneModel? = null
        private set

    @SerializedName("Email")
    var email: String? = null
        private set

    @SerializedName("CenterId")
    private var centerId: String = ""

    @SerializedName("GuestCustomDataFilled")
    var guestCustomDataFilled: String? = null
        private set

    /**
     * Any single differing field makes two items unequal, private ones such as the address lines
     * or centerName included. Two records with the same Id but different contact details therefore
     * do not compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestsItem) return false
        if (gender != other.gender) return false
        if (code != other.code) return false
        if (centerName != other.centerName) return false
        if (country != other.country) return false
        if (id != other.id) return false
        if (lastName != other.lastName) return false
        if (isMember != other.isMember) return false
        if (userName != other.userName) return false
        if (firstName != other.firstName) return false
        if (address2 != other.address2) return false
        if (address1 != other.address1) return false
        if (middleName != other.middleName) return false
        if (mobileNumber != other.mobileNumber) return false
        if (mobilePhoneModel != other.mobilePhoneModel) return false
        if (email != other.email) return false
        if (centerId != other.centerId) return false
        if (guestCustomDataFilled != other.guestCustomDataFilled) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 before adding the next field, so field order
     * changes the hash, and a null field adds 0. For example, gender 1 and an empty code give 31 *
     * 1 + 0 = 31. A field added to equals needs a matching line here.
     */
    override fun hashCode(): Int {
        var result = gender.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + centerName.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (lastName?.hashCode()?:0)
        result = 31 * result + isMember.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + (firstName?.hashCode()?:0)
        result = 31 * result + (address2?.hashCode() ?: 0)
        result = 31 * result + (address1?.hashCode() ?: 0)
        result = 31 * result + (middleName?.hashCode()?:0)
        result = 31 * result + mobileNumber.hashCode()
        result = 31 * result + (mobilePhoneModel?.hashCode()?:0)
        result = 31 * result + (email?.hashCode()?:0)
        result = 31 * result + centerId.hashCode()
        result = 31 * result + (guestCustomDataFilled?.hashCode()?:0)
        return result
    }

    override fun toString(): String {
        return "GuestsItem(gender=$gender, code=$code, centerName=$centerName, country=$country, id=$id, lastName=$lastName, isMember=$isMember, userName=$userName, firstName=$firstName, address2=$address2, address1=$address1, middleName=$middleName, mobileNumber=$mobileNumber, mobilePhoneModel=$mobilePhoneModel, email=$email, centerId=$centerId, guestCustomDataFilled=$guestCustomDataFilled)"
    }


}
