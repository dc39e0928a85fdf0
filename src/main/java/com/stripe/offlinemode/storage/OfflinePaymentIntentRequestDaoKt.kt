package com.stripe.offlinemode.storage

import androidx.annotation.VisibleForTesting

/**
 * This will update the record with same DB row id with the paymentIntentId, type, and encrypted data.
 */
@VisibleForTesting
internal suspend fun OfflinePaymentIntentRequestDao.update(offlinePayment: OfflinePaymentIntentRequestEntity) {
    // The row is found by id, accountId and offlineId, so changing any of these on the entity
    // means no row is found. The deleted and created_timestamp columns stay as they are.
    this.updatePaymentIntentId(
        id = offlinePayment.id,
        accountId = offlinePayment.accountId,
        offlineId = offlinePayment.offlineId,
        connectionId = offlinePayment.connectionId,
        type = offlinePayment.type,
        paymentIntentId = offlinePayment.paymentIntentId,
        encryptedData = offlinePayment.encryptedData,
        encryptionIv = offlinePayment.encryptionIv
    )
}
