/*
 * Null-tolerant extension helpers that convert booking errors to ApiError, check milestone data,
 * and treat blank strings as absent.
 */
package app.helpers

import app.booking.model.Error
import app.booking.model.MilestoneInfo
import app.model.ApiError

/**
 * The as? cast keeps code only when it is an Int; otherwise it becomes null.
 */
fun Error?.toResultInfo(): ApiError =
    ApiError(code = this?.code as? Int, message = this?.message)

fun MilestoneInfo?.requireDetailOrNull(): MilestoneInfo? =
    this?.takeIf { it.achieved != null }

/**
 * Returns the receiver only when instructorId is the signed-in user and the receiver is non-blank.
 * Otherwise it returns null.
 */
fun String?.getCenterIdForInstructor(instructorId: String): String? =
    if (instructorId == CheckInHelper.getCurrentUserName() && this != null) this.nonBlankOrNull() else null

/**
 * Returns false when the milestone, achieved or requiredCheckIns is null. Otherwise it returns
 * true only when totalCheckIns equals requiredCheckIns.
 */
fun MilestoneInfo?.isPaymentMatching(): Boolean =
    this?.let { milestone ->
        milestone.achieved?.requiredCheckIns?.let { requiredCheckIns ->
            milestone.totalCheckIns == requiredCheckIns
        }
    } ?: false

/**
 * A null error gives false.
 */
fun Error?.isNotNotFound(): Boolean =
    this != null && code != 404

fun String?.hasNonBlankValue(): Boolean =
    this?.nonBlankOrNull() != null

fun String.nonBlankOrNull(): String? =
    takeUnless { it.isBlank() }
