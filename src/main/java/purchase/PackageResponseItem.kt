/*
 * Describes one user package entry read by Gson, with snake_case JSON keys mapped to fields
 * through @SerializedName. It nests PackageInfo2 for the package and DateRange for the date, so
 * equality and hashing here rely on those classes' own equals and hashCode. Only status, _package
 * and date can be read from outside; within this class, the other fields are used only by equals,
 * hashCode and toString.
 */
package purchase

import com.google.gson.annotations.SerializedName

class PackageResponseItem {
    @SerializedName("user_package_id")
    private val userPackageId: String? = null

    @SerializedName("user_package_state")
    private val userPackageState: Int? = null

    val status: Int? = null

    /**
     * Gson fills this from the JSON key package, which is a hard keyword in Kotlin.
     */
    @SerializedName("package")
    val _package: PackageInfo2? = null

    val date: DateRange? = null

    @SerializedName("lookup_package_user_id")
    private val lookupPackageUserId: String? = null

    @SerializedName("start_validity_at_first_redemption")
    private val startValidityAtFirstRedemption: Boolean? = null

    @SerializedName("never_expires")
    private val neverExpires: Boolean? = null

    @SerializedName("has_first_redemption")
    private val hasFirstRedemption: Boolean? = null

    @SerializedName("expiration_days")
    private val expirationDays: Int? = null

    @SerializedName("purchase_price")
    private val purchasePrice: Int? = null

    /**
     * Compares all eleven fields, so two items match only when their nested _package and date
     * values also match field by field under PackageInfo2 and DateRange equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageResponseItem) return false

        if (userPackageId != other.userPackageId) return false
        if (userPackageState != other.userPackageState) return false
        if (status != other.status) return false
        if (_package != other._package) return false
        if (date != other.date) return false
        if (lookupPackageUserId != other.lookupPackageUserId) return false
        if (startValidityAtFirstRedemption != other.startValidityAtFirstRedemption) return false
        if (neverExpires != other.neverExpires) return false
        if (hasFirstRedemption != other.hasFirstRedemption) return false
        if (expirationDays != other.expirationDays) return false
        if (purchasePrice != other.purchasePrice) return false

        return true
    }

    /**
     * Uses the same eleven fields as equals, so equal items hash equally; each null adds 0, so an
     * item whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = userPackageId?.hashCode() ?: 0
        result = 31 * result + (userPackageState?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (_package?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (lookupPackageUserId?.hashCode() ?: 0)
        result = 31 * result + (startValidityAtFirstRedemption?.hashCode() ?: 0)
        result = 31 * result + (neverExpires?.hashCode() ?: 0)
        result = 31 * result + (hasFirstRedemption?.hashCode() ?: 0)
        result = 31 * result + (expirationDays?.hashCode() ?: 0)
        result = 31 * result + (purchasePrice?.hashCode() ?: 0)
        return result
    }

    /**
     * The nested values print through their own toString, so the output shows them as Package(...)
     * and Date(...).
     */
    override fun toString(): String {
        return "PackageResponseItem(" +
                "userPackageId=$userPackageId, " +
                "userPackageState=$userPackageState, " +
                "status=$status, " +
                "_package=$_package, " +
                "date=$date, " +
                "lookupPackageUserId=$lookupPackageUserId, " +
                "startValidityAtFirstRedemption=$startValidityAtFirstRedemption, " +
                "neverExpires=$neverExpires, " +
                "hasFirstRedemption=$hasFirstRedemption, " +
                "expirationDays=$expirationDays, " +
                "purchasePrice=$purchasePrice)"
    }

}
