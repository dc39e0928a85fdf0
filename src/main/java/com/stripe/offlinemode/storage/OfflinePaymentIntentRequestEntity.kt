/*
 * Holds one stored offline payment intent request: its ids, account, request type, a deletion
 * flag, and an encrypted payload with its IV and creation time. It implements OfflineEntity.
 * Equality and hashing are written by hand so the two ByteArray fields are compared by content.
 */
package com.stripe.offlinemode.storage

import com.stripe.proto.model.offline_mode.OfflinePaymentIntentRequest
import java.util.Date

/**
 * Construction throws IllegalArgumentException when offlineId and paymentIntentId are both null or
 * empty, because paymentId requires one of them. For example, offlineId "" and paymentIntentId
 * "pi_1" give paymentId "pi_1".
 */
data class OfflinePaymentIntentRequestEntity(
    val offlineId: String?,
    val connectionId: Long,
    val paymentIntentId: String?,
    override val accountId: String,
    val type: OfflinePaymentIntentRequest.PaymentIntentRequestType,
    val deleted: Boolean,
    override val encryptedData: ByteArray,
    override val encryptionIv: ByteArray,
    override val created: Date,
    override var id: Long = 0,
) : OfflineEntity {

    // paymentId is a non-null value that combines both types of payment ids
    val paymentId: String =
        requireNotNull(offlineId?.ifEmpty { null } ?: paymentIntentId?.ifEmpty { null })

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfflinePaymentIntentRequestEntity) return false

        if (offlineId != other.offlineId) return false
        if (connectionId != other.connectionId) return false
        if (paymentIntentId != other.paymentIntentId) return false
        if (accountId != other.accountId) return false
        if (type != other.type) return false
        if (deleted != other.deleted) return false
        // Array equals would compare references, so two entities loaded separately with the same
        // bytes would otherwise be unequal.
        if (!encryptedData.contentEquals(other.encryptedData)) return false
        if (!encryptionIv.contentEquals(other.encryptionIv)) return false
        if (created != other.created) return false
        if (id != other.id) return false
        if (paymentId != other.paymentId) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a null offlineId is
        // accepted here.
        var result = offlineId.hashCode()
        result = 31 * result + connectionId.hashCode()
        result = 31 * result + paymentIntentId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + deleted.hashCode()
        // contentHashCode matches the contentEquals checks, which keeps equal entities at equal
        // hashes.
        result = 31 * result + encryptedData.contentHashCode()
        result = 31 * result + encryptionIv.contentHashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + paymentId.hashCode()
        return result
    }
}
