/*
 * Declares the Room queries over offline_payment_intent that insert, update, page through, watch
 * and remove stored offline payment intent requests. Several reads filter out rows whose deleted
 * flag is 1, and several removals set that flag instead of removing the row, which
 * restoreSoftDeletedPayments reverses for a whole account. Methods returning a Flow are observable
 * queries that Room re-runs when the table changes; the rest are suspend functions for one-shot
 * calls.
 */
package com.stripe.offlinemode.storage

import androidx.annotation.VisibleForTesting
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.stripe.proto.model.offline_mode.OfflinePaymentIntentRequest

import java.util.Date

/**
 * Data access object for the `offline_payment_intent` table.
 */
@VisibleForTesting
@Dao
internal interface OfflinePaymentIntentRequestDao {

    @Insert
    suspend fun insert(offlinePayment: OfflinePaymentIntentRequestEntity): Long

    /**
     * The WHERE needs id, account_id and offline_id all to match; since = is never true against
     * NULL in SQL, a null offlineId updates no row.
     */
    @Query("UPDATE offline_payment_intent SET payment_intent_id=:paymentIntentId, connection_id=:connectionId, type=:type, data_blob=:encryptedData, iv_blob=:encryptionIv WHERE account_id=:accountId AND offline_id=:offlineId AND id=:id")
    suspend fun updatePaymentIntentId(id: Long, accountId: String, offlineId: String?, connectionId: Long, type: OfflinePaymentIntentRequest.PaymentIntentRequestType, paymentIntentId: String?, encryptedData: ByteArray, encryptionIv: ByteArray)

    /**
     * Pages newest first: limit 20 with offset 20 returns the 21st to 40th most recent live rows
     * of the account.
     */
    @Query("SELECT * FROM offline_payment_intent WHERE account_id = :accountId AND deleted != 1 ORDER BY id DESC LIMIT :limit OFFSET :offset")
    suspend fun getAll(limit: Int, offset: Int = 0, accountId: String): List<OfflinePaymentIntentRequestEntity>

    /**
     * Emits the oldest live row of that type for the account, or null once none is left.
     */
    @Query("SELECT * FROM offline_payment_intent WHERE type = '${OfflineMode.OFFLINE_ID_TYPE}' AND account_id = :accountId AND deleted != 1 ORDER BY id ASC LIMIT 1")
    fun fetchNextPaymentToForward(accountId: String): kotlinx.coroutines.flow.Flow<OfflinePaymentIntentRequestEntity?>

    /**
     * Soft delete all offline payment intents of the same account as the specified row, with a row ID up to and including the specified parameter.
     *
     * @param rowId The row to delete up to and including.
     */
    @Query("UPDATE offline_payment_intent SET deleted = 1 WHERE type = 'offline_id' AND account_id = (SELECT account_id FROM offline_payment_intent WHERE id = :rowId) AND id <= :rowId")
    suspend fun deleteByRowId(rowId: Long)

    /**
     * Soft delete all offline payment intentRequests without an offline ID created before the specified date.
     *
     * @param date Payments created before this date are soft deleted.
     */
    @Query("UPDATE offline_payment_intent SET deleted = 1 WHERE account_id = :accountId AND offline_id IS NULL AND created_timestamp < :date")
    suspend fun deleteOrphanedPayments(accountId: String, date: Date)

    /**
     * A hard delete across all accounts; LIKE treats % and _ in the argument as wildcards and, in
     * SQLite, matches ASCII letters case-insensitively.
     */
    @Query("DELETE FROM offline_payment_intent WHERE (payment_intent_id LIKE :offlineOrPaymentIntentId OR offline_id LIKE :offlineOrPaymentIntentId)")
    suspend fun deleteByOfflineOrPaymentIntentId(offlineOrPaymentIntentId: String)

    /**
     * Returns the number of rows flagged; not limited to one account.
     */
    @Query("UPDATE offline_payment_intent SET deleted = 1 WHERE payment_intent_id IN (:paymentIds)")
    suspend fun softDeleteByPaymentId(paymentIds: Array<String>): Int

    @Delete
    suspend fun delete(offlinePayment: OfflinePaymentIntentRequestEntity)

    @Query("SELECT * FROM offline_payment_intent WHERE account_id = :accountId AND deleted != 1 ORDER BY id ASC")
    fun getByAccountId(accountId: String): kotlinx.coroutines.flow.Flow<List<OfflinePaymentIntentRequestEntity>?>

    /**
     * MAX over no rows yields NULL, so the flow emits null when the account has no live rows.
     */
    @Query("SELECT MAX(id) FROM offline_payment_intent WHERE account_id = :accountId AND deleted != 1")
    fun getMostRecentRowId(accountId: String): kotlinx.coroutines.flow.Flow<Long?>

    @Query("SELECT * FROM offline_payment_intent WHERE account_id = :accountId " +
        "AND offline_id is not null " +
        "AND payment_intent_id is null " +
        "AND deleted != 1 " +
        "ORDER BY created_timestamp ASC")
    /**
     * Oldest created first; selects live rows that have an offline ID but no payment intent ID
     * yet.
     */
    fun fetchUnProcessedOfflinePayments(accountId: String): kotlinx.coroutines.flow.Flow<List<OfflinePaymentIntentRequestEntity>?>

    @Insert
    suspend fun insertAll(vararg paymentIntentRequest: OfflinePaymentIntentRequestEntity): List<Long>

    /**
     * One entry per live row, so a connection id repeats when several payments share it.
     */
    @Query("SELECT connection_id FROM offline_payment_intent WHERE account_id = :accountId AND deleted != 1")
    suspend fun getConnectionIds(accountId: String): List<Long?>

    /**
     * Unlike most reads here, this also matches soft-deleted rows and any account.
     */
    @Query("SELECT * FROM offline_payment_intent WHERE offline_id=:offlineId and type=:type limit 1")
    suspend fun getByOfflineIdAndType(
        offlineId: String,
        type: OfflinePaymentIntentRequest.PaymentIntentRequestType
    ): OfflinePaymentIntentRequestEntity?

    /**
     * Reverses all soft deletes for the given account.
     */
    @Query("UPDATE offline_payment_intent SET deleted = 0 WHERE account_id = :accountId")
    suspend fun restoreSoftDeletedPayments(accountId: String)

    /**
     * Also ignores the deleted flag and account; returns null when no row matches or the matched
     * row has no payment_intent_id.
     */
    @Query("SELECT payment_intent_id from offline_payment_intent where offline_id = :offlineId")
    suspend fun getPaymentIntentIdForOfflineId(offlineId: String): String?

    /**
     * Checks if there are more payments after the specified row ID for the given account.
     */
    @Query("SELECT COUNT(*) > 0 FROM offline_payment_intent WHERE account_id = :accountId AND deleted != 1 AND id > :rowId AND (offline_id IS NULL OR offline_id != :offlineId)")
    suspend fun hasMorePaymentsAfter(accountId: String, rowId: Long, offlineId: String): Boolean
}
